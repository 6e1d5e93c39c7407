package com.priritro.sandeep;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int purple_200 = 2131034869;
        public static int purple_500 = 2131034870;
        public static int purple_700 = 2131034871;
        public static int teal_200 = 2131034884;
        public static int teal_700 = 2131034885;
        public static int white = 2131034890;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 2131099792;
    }

    public static final class drawable {
        private drawable() {}

        public static int appicon = 2131165304;
        public static int bookerror = 2131165307;
        public static int brokenicon = 2131165308;
        public static int brokenroboticon = 2131165309;
        public static int button_cornerstyle_blue = 2131165318;
        public static int button_cornerstyle_one = 2131165319;
        public static int button_cornerstyle_three = 2131165320;
        public static int button_cornerstyle_two = 2131165321;
        public static int button_cornerstyle_whatsgreen = 2131165322;
        public static int edit_corner = 2131165328;
        public static int emailsandy = 2131165329;
        public static int ic_launcher_background = 2131165340;
        public static int ic_launcher_foreground = 2131165341;
        public static int pulogobanner = 2131165422;
        public static int sandeepkumartechlogo = 2131165423;
        public static int slideimage1 = 2131165424;
        public static int slideimage2 = 2131165425;
        public static int slideimage3 = 2131165426;
        public static int slideimage4 = 2131165427;
        public static int slideimage5 = 2131165428;
        public static int slideimage6 = 2131165429;
        public static int splashfile = 2131165430;
        public static int underline_red = 2131165434;
        public static int whatsappsandy = 2131165435;
    }

    public static final class id {
        private id() {}

        public static int First2Fragment = 2131230725;
        public static int FirstFragment = 2131230726;
        public static int Second2Fragment = 2131230734;
        public static int SecondFragment = 2131230735;
        public static int accdeleteContainer = 2131230738;
        public static int action_First2Fragment_to_Second2Fragment = 2131230776;
        public static int action_FirstFragment_to_SecondFragment = 2131230777;
        public static int action_Second2Fragment_to_First2Fragment = 2131230778;
        public static int action_SecondFragment_to_FirstFragment = 2131230779;
        public static int activeAccContainerA = 2131230798;
        public static int activeAccContainerB = 2131230799;
        public static int activeAccDeleteLast = 2131230800;
        public static int bookContainer = 2131230827;
        public static int buttonContainer = 2131230833;
        public static int buttonLogin = 2131230834;
        public static int buttonLogout = 2131230835;
        public static int button_first = 2131230837;
        public static int button_second = 2131230838;
        public static int constraintLOL1 = 2131230865;
        public static int editText1 = 2131230914;
        public static int editTextPassword_Is_Re = 2131230915;
        public static int editTextUser_Is_Em = 2131230916;
        public static int end = 2131230921;
        public static int imageView = 2131230967;
        public static int imageView2 = 2131230968;
        public static int imageViewBrokenIcon = 2131230969;
        public static int imageViewSandeepLogo = 2131230970;
        public static int justWork = 2131230983;
        public static int nav_graph = 2131231057;
        public static int nav_graph2 = 2131231058;
        public static int nav_host_fragment_content_main = 2131231060;
        public static int progressBar = 2131231115;
        public static int progressBarCool = 2131231116;
        public static int pucalendar_imageview = 2131231119;
        public static int secondact_merged = 2131231152;
        public static int signupContainer = 2131231162;
        public static int splashScreen_image = 2131231176;
        public static int start = 2131231187;
        public static int subject_spinner = 2131231195;
        public static int subject_spinner2 = 2131231196;
        public static int textBottom3 = 2131231216;
        public static int textBottomByeCl = 2131231217;
        public static int textBottomTerms = 2131231218;
        public static int textBrouByBla = 2131231219;
        public static int textDescr1 = 2131231220;
        public static int textEmail = 2131231221;
        public static int textExpiredScrolling1 = 2131231223;
        public static int textGetHelpAA = 2131231224;
        public static int textPName = 2131231225;
        public static int textTemp = 2131231229;
        public static int textViewScrolling1 = 2131231231;
        public static int textViewScrolling2 = 2131231232;
        public static int textViewScrolling5 = 2131231233;
        public static int textview_first = 2131231243;
        public static int textview_second = 2131231244;
        public static int thirdact_merged = 2131231245;
        public static int viewAgree = 2131231268;
        public static int viewBook = 2131231269;
        public static int viewMainBookUI = 2131231270;
        public static int viewSyll = 2131231271;
        public static int viewUpdPlaySt = 2131231272;
        public static int webview1 = 2131231281;
        public static int webview2 = 2131231282;
        public static int webviewFF = 2131231283;
        public static int webviewQQ = 2131231284;
    }

    public static final class layout {
        private layout() {}

        public static int activity_accdeletea = 2131427356;
        public static int activity_accdeleteb = 2131427357;
        public static int activity_accdeletec = 2131427358;
        public static int activity_activateacca = 2131427359;
        public static int activity_activateaccb = 2131427360;
        public static int activity_booksmainui = 2131427361;
        public static int activity_fifth = 2131427362;
        public static int activity_fourth_ch = 2131427363;
        public static int activity_fourth_cw = 2131427364;
        public static int activity_fourth_eh = 2131427365;
        public static int activity_fourth_ew = 2131427366;
        public static int activity_fourth_mh = 2131427367;
        public static int activity_fourth_mw = 2131427368;
        public static int activity_fullbviewer = 2131427369;
        public static int activity_loading = 2131427370;
        public static int activity_main = 2131427371;
        public static int activity_oldsyllabusviewer = 2131427372;
        public static int activity_privacyterms_ch = 2131427373;
        public static int activity_privacyterms_cw = 2131427374;
        public static int activity_privacyterms_eh = 2131427375;
        public static int activity_privacyterms_ew = 2131427376;
        public static int activity_privacyterms_mh = 2131427377;
        public static int activity_privacyterms_mw = 2131427378;
        public static int activity_pucalendar = 2131427379;
        public static int activity_quickbprvviewer = 2131427380;
        public static int activity_second_ch = 2131427381;
        public static int activity_second_cw = 2131427382;
        public static int activity_second_eh = 2131427383;
        public static int activity_second_ew = 2131427384;
        public static int activity_second_mh = 2131427385;
        public static int activity_second_mw = 2131427386;
        public static int activity_signup = 2131427387;
        public static int activity_signupa = 2131427388;
        public static int activity_sixth_ch = 2131427389;
        public static int activity_sixth_cw = 2131427390;
        public static int activity_sixth_eh = 2131427391;
        public static int activity_sixth_ew = 2131427392;
        public static int activity_sixth_mh = 2131427393;
        public static int activity_sixth_mw = 2131427394;
        public static int activity_syllabusviewer = 2131427395;
        public static int activity_third_ch = 2131427396;
        public static int activity_third_cw = 2131427397;
        public static int activity_third_eh = 2131427398;
        public static int activity_third_ew = 2131427399;
        public static int activity_third_mh = 2131427400;
        public static int activity_third_mw = 2131427401;
        public static int activity_unapp_ch = 2131427402;
        public static int activity_unapp_cw = 2131427403;
        public static int activity_unapp_eh = 2131427404;
        public static int activity_unapp_ew = 2131427405;
        public static int activity_unapp_mh = 2131427406;
        public static int activity_unapp_mw = 2131427407;
        public static int activity_updateapp_ch = 2131427408;
        public static int activity_updateapp_cw = 2131427409;
        public static int activity_updateapp_eh = 2131427410;
        public static int activity_updateapp_ew = 2131427411;
        public static int activity_updateapp_mh = 2131427412;
        public static int activity_updateapp_mw = 2131427413;
        public static int content_main = 2131427414;
        public static int fragment_first = 2131427431;
        public static int fragment_second = 2131427432;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131623936;
        public static int nav_graph2 = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int app_description = 2131755036;
        public static int app_name = 2131755037;
        public static int broughtby = 2131755045;
        public static int by_continuing_you_agree_to = 2131755046;
        public static int continuemessage = 2131755060;
        public static int continuemsg = 2131755061;
        public static int correctregformat = 2131755062;
        public static int coursnotfound = 2131755063;
        public static int default_user = 2131755066;
        public static int dobnotfound = 2131755068;
        public static int email = 2131755070;
        public static int emailnotfound = 2131755071;
        public static int emailpup = 2131755072;
        public static int first_fragment_label = 2131755078;
        public static int fullnamenotfound = 2131755079;
        public static int gendera = 2131755080;
        public static int genderb = 2131755081;
        public static int genderc = 2131755082;
        public static int gendnotfound = 2131755083;
        public static int gethelp = 2131755084;
        public static int go = 2131755085;
        public static int hi = 2131755086;
        public static int invalidemailformat = 2131755091;
        public static int loading = 2131755093;
        public static int login = 2131755094;
        public static int logout = 2131755095;
        public static int logout_by_this_button = 2131755096;
        public static int lorem_ipsum = 2131755097;
        public static int namaste = 2131755254;
        public static int next = 2131755258;
        public static int nointernet = 2131755259;
        public static int nointernet2 = 2131755260;
        public static int okonly = 2131755263;
        public static int oldsyllabus = 2131755264;
        public static int onlyalphabets = 2131755266;
        public static int onlyalphnumb = 2131755267;
        public static int onlydigits = 2131755268;
        public static int pleasetext = 2131755274;
        public static int previous = 2131755275;
        public static int privacy_fir = 2131755276;
        public static int privacypolicytext = 2131755277;
        public static int pucalendar = 2131755278;
        public static int registration_no = 2131755281;
        public static int registrnumnotfound = 2131755282;
        public static int sandeepsays = 2131755283;
        public static int scrolltext1 = 2131755284;
        public static int scrolltext2 = 2131755285;
        public static int scrolltext3 = 2131755286;
        public static int scrolltext4 = 2131755287;
        public static int scrolltext5 = 2131755288;
        public static int second_fragment_label = 2131755293;
        public static int sessanotfound = 2131755295;
        public static int sessbnotfound = 2131755296;
        public static int signuphinta = 2131755299;
        public static int signuphintb = 2131755300;
        public static int signuphintc = 2131755301;
        public static int signuphintd = 2131755302;
        public static int signuphinte = 2131755303;
        public static int signuphintf = 2131755304;
        public static int signuphintg = 2131755305;
        public static int signuphinth = 2131755306;
        public static int signuphinti = 2131755307;
        public static int specialins1 = 2131755308;
        public static int specialins2 = 2131755309;
        public static int specialins3 = 2131755310;
        public static int specialins4 = 2131755311;
        public static int specialinsrefre = 2131755312;
        public static int tandctext = 2131755316;
        public static int teaher_pemail = 2131755317;
        public static int tendigitneeded = 2131755319;
        public static int textBottom1 = 2131755320;
        public static int textBottom2 = 2131755321;
        public static int textBottom3 = 2131755322;
        public static int textdescrpucalendar = 2131755323;
        public static int textemail1 = 2131755324;
        public static int thmsg1 = 2131755325;
        public static int thmsg2 = 2131755326;
        public static int thmsg3 = 2131755327;
        public static int thmsg4 = 2131755328;
        public static int thmsgrefre = 2131755329;
        public static int title_activity_main = 2131755330;
        public static int title_activity_main2 = 2131755331;
        public static int title_edittext1 = 2131755332;
        public static int title_messageA = 2131755333;
        public static int title_messageB = 2131755334;
        public static int title_viewBook = 2131755335;
        public static int title_viewSyll = 2131755336;
        public static int tmpmsg1 = 2131755337;
        public static int tmpmsg2 = 2131755338;
        public static int tmpmsg3 = 2131755339;
        public static int tmpmsg4 = 2131755340;
        public static int uninstall_pup_e_library = 2131755343;
        public static int uninstallmessage = 2131755344;
        public static int update_pup_e_library = 2131755345;
        public static int updatemessage = 2131755346;
        public static int view_library = 2131755347;
        public static int whatevera = 2131755348;
        public static int whateverb = 2131755349;
        public static int whateverc = 2131755350;
        public static int whateverd = 2131755351;
        public static int whatevere = 2131755352;
        public static int whateverf = 2131755353;
        public static int whateverg = 2131755354;
        public static int whateverh = 2131755355;
        public static int whateveri = 2131755356;
        public static int whateverj = 2131755357;
        public static int whateverk = 2131755358;
        public static int whateverl = 2131755359;
        public static int whateverm = 2131755360;
        public static int whatevern = 2131755361;
        public static int whatevero = 2131755362;
        public static int whateverp = 2131755363;
        public static int whatisthis1 = 2131755364;
        public static int whatisthis2 = 2131755365;
        public static int whatisthis3 = 2131755366;
        public static int whatisthis4 = 2131755367;
        public static int whatisthis5 = 2131755368;
        public static int whatswarning = 2131755369;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_PririTro = 2131820664;
        public static int Theme_PririTro = 2131821173;
    }

    public static final class xml {
        private xml() {}

        public static int activity_second_ch_scene = 2131951616;
        public static int backup_rules = 2131951617;
        public static int data_extraction_rules = 2131951618;
    }
}
