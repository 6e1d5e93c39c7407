/*
 * Builds a screen whose layout and four font sizes are chosen from the screen width in dp, rotates
 * a six-image banner every 6 seconds, and wires buttons and texts to browser, dialer and other
 * screens. In onCreate one thread posts a JSON of device details to a server, a second fetches an
 * array of encoded subject names, and a third waits for the second, fetches encoded PDF paths,
 * then on the main thread decodes both lists through runMeFirst and runMeSecond and fills the
 * subject spinner. Picking a non-zero spinner entry stores the matching PDF URL in the static
 * syllabusURL and opens SyllabusViewer. Fonts, layout tag, lists and run flags are static, so they
 * outlive the instance and a recreate() reuses what earlier runs filled. Keys, URLs, user agents
 * and pinning data all come from native methods of the loaded library.
 */
package com.priritro.sandeep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondActivity extends AppCompatActivity {

    private ImageView imageView;
    /**
     * Banner images in display order; the timer task shows imageArray[currentIndex] and wraps
     * currentIndex back to 0 once it equals the array length.
     */
    private int[] imageArray = {R.drawable.slideimage1, R.drawable.slideimage2, R.drawable.slideimage3,
            R.drawable.slideimage4,R.drawable.slideimage5, R.drawable.slideimage6};
    /**
     * Index of the next banner image; it is read and changed only inside runnables posted to the
     * main thread, so no lock is needed.
     */
    private int currentIndex = 0;
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and the banner runnables run on the UI thread.
     */
    private Handler handler = new Handler();
    /** The banner's timer, cancelled when the screen is destroyed, recreate() included. */
    private Timer timer;

    /**
     * Text sizes in sp, set by the width bucket in onCreate; T1 sizes the calendar and
     * old-syllabus buttons (plus 2) and the email text, and T2 to T4 size the three bottom texts.
     */
    private static int fontT1,fontT2,fontT3,fontT4 ;
    public static int getFontT1() {
        return fontT1;
    }
    public static void setFontT1(int fontT1) {
        SecondActivity.fontT1 = fontT1;
    }
    public static int getFontT2() {
        return fontT2;
    }
    public static void setFontT2(int fontT2) {
        SecondActivity.fontT2 = fontT2;
    }
    public static int getFontT3() {
        return fontT3;
    }
    public static void setFontT3(int fontT3) {
        SecondActivity.fontT3 = fontT3;
    }
    public static int getFontT4() {
        return fontT4;
    }
    public static void setFontT4(int fontT4) {
        SecondActivity.fontT4 = fontT4;
    }

    /**
     * Both start at 1 and are cleared by runMeFirst and runMeSecond; the main-thread check
     * requires both to be 1, so decoding runs at most once per process and a later recreate() does
     * not append duplicates to the decoded lists.
     */
    private static int allowExec1 = 1;
    private static int allowExec2 = 1;

    /**
     * Raw base64 strings from the server; each fetch thread replaces the whole list, and an empty
     * list triggers a retry via recreate().
     */
    private static ArrayList<String> subjectArray = new ArrayList<>();
    /**
     * Decoded subject names backing the spinner; spinner position p is used as the index into
     * pdfArrayData, so the two server lists have to be in matching order.
     */
    private static final ArrayList<String> subjectArrayData = new ArrayList<>();
    private static ArrayList<String> pdfArray = new ArrayList<>();
    private static final ArrayList<String> pdfArrayData = new ArrayList<>();

    static {
        // Runs when the class is initialised, before any instance field initialiser, so the native
        // getters are ready when certPinA is built.
        System.loadLibrary("sandeepkumar");
    }
    /**
     * Each native getter returns a string from the loaded library; by where their results go, they
     * supply pinning data, JSON keys, preferences names, URLs, user agents and decryption keys.
     */
    public native String getCertA();
    public native String getSenA();
    public native String getSenB();
    public native String getSenC();
    public native String getSenD();
    public native String getSenE();
    public native String getSenF();
    public native String getSenG();
    public native String getSenH();
    public native String getSenI();
    public native String getSenJ();
    public native String getParAK();
    public native String getParBK();
    public native String getSPrefK();
    public native String getHA();
    public native String getHB();
    public native String getSyCouUrl();
    public native String getSyPdfUrl();
    public native String getSyPdfMain();
    public native String getMailUrl();
    public native String getOfficialSite();
    public native String getOldSyUrl();
    public native String getWikiLink();
    public native String getLolUrl();
    public native String getCertB();
    public native String getUserAgentTTA();
    public native String getUserAgentTTB();
    public native String getUserAgentTTC();
    public native String getUserAgentTTD();
    public native String getNA();
    public native String getNB();
    public native String getOfficeMob();
    public native String getMapUrl();
    public native String getLolUrlB();
    public static int getAllowExec1() {
        return allowExec1;
    }
    public static void setAllowExec1(int allowExec1) {
        SecondActivity.allowExec1 = allowExec1;
    }
    public static int getAllowExec2() {
        return allowExec2;
    }
    public static void setAllowExec2(int allowExec2) {
        SecondActivity.allowExec2 = allowExec2;
    }

    /**
     * Built at construction from getCertA as host pattern and getCertB as pin; every client in
     * this class uses it, and a mismatching chain surfaces as an IOException that the existing
     * catch blocks print.
     */
    CertificatePinner certPinA = new CertificatePinner.Builder()
            .add(getCertA(),
                    getCertB())
            .build();

    // Decodes and decrypts the fetched subject names, one per line
    public void runMeFirst() {
        // Cleared before the work so the flag check on the main thread never calls this twice,
        // even if decoding then throws.
        setAllowExec1(0);

        // Joins the list with line separators and splits it back with Scanner; for ["a","b"] the
        // text is "a\nb\n" and Scanner yields two lines, the trailing separator giving no empty
        // third line.
        StringBuilder sb = new StringBuilder();
        for (String s : subjectArray) {
            sb.append(s).append(System.lineSeparator());
        }
        String eachSubject = sb.toString();
        Scanner scanner = new Scanner(eachSubject);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            String finalKey = getParAK();
            // Each line is base64-decoded, then passed with the getParAK key to
            // XORManager.decrypt; the result is appended, so entries keep server order.
            String decrypt = XORManager.decrypt(decodeBase64PerLine(line), finalKey);
            subjectArrayData.add(decrypt);
        }
    }

    // Decodes and decrypts the fetched PDF paths and prefixes them with the base URL
    public void runMeSecond() {
        setAllowExec2(0);

        StringBuilder sb = new StringBuilder();
        for (String s : pdfArray) {
            sb.append(s).append(System.lineSeparator());
        }
        String eachPdf = sb.toString();
        Scanner scanner = new Scanner(eachPdf);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Every decoded path is prefixed with the getSyPdfMain base, so each stored entry is a
            // full URL ready for setSyllabusURL.
            final String sy_pdf_main = getSyPdfMain();
            String finalKey1 = getParBK();
            String decrypted = XORManager.decrypt(decodeBase64PerLine(line), finalKey1);
            decrypted = sy_pdf_main + decrypted;
            pdfArrayData.add(decrypted);
        }
    }


    /**
     * Android Base64.DEFAULT decoding throws IllegalArgumentException on bad padding; the bytes
     * are turned into a String with the platform default charset, which on Android is UTF-8.
     */
    private String decodeBase64PerLine(String input) {
        byte[] decodedBytes = Base64.decode(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }

    /**
     * Static so it outlives this activity; it is set to the chosen PDF URL right before
     * SyllabusViewer starts.
     */
    private static String syllabusURL;
    public String getSyllabusURL() {
        return syllabusURL;
    }

    public void setSyllabusURL(String syllabusURL) {
        SecondActivity.syllabusURL = syllabusURL;
    }

    /**
     * Set to the getLolUrlB prefix plus the chosen course's value right before OldSyllabusViewer
     * starts.
     */
    private static String oldSyllabusURL;
    public static String getOldSyllabusURL() {
        return oldSyllabusURL;
    }
    public static void setOldSyllabusURL(String oldSyllabusURL) {
        SecondActivity.oldSyllabusURL = oldSyllabusURL;
    }

    /**
     * Two-letter tag of the chosen layout, also sent in the device JSON under the senJ key.
     */
    private static String layoutUsed;
    public static String getLayoutUsed() {
        return layoutUsed;
    }
    public static void setLayoutUsed(String layoutUsed) {
        SecondActivity.layoutUsed = layoutUsed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));

        // Window features have to be requested before super.onCreate and setContentView add
        // content, or the framework rejects them.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window. FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        int screenW = getResources().getConfiguration().screenWidthDp;
        int screenH = getResources().getConfiguration().screenHeightDp;
        // Width in dp picks the layout: a 411 dp phone gets activity_second_cw with 18 sp fonts, a
        // 700 dp screen gets activity_second_mw with 24 sp, and a 900 dp screen gets
        // activity_second_ew with 22 sp for T1 and 24 sp for the rest.
        if (screenW < 600) {
            setContentView(R.layout.activity_second_cw);
            setLayoutUsed("CW");
            setFontT1(18);
            setFontT2(18);
            setFontT3(18);
            setFontT4(18);
        } else if (screenW >= 600 && screenW < 840) {
            setContentView(R.layout.activity_second_mw);
            setLayoutUsed("MW");
            setFontT1(24);
            setFontT2(24);
            setFontT3(24);
            setFontT4(24);
        } else if (screenW >= 840) {
            setContentView(R.layout.activity_second_ew);
            setLayoutUsed("EW");
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
            setFontT4(24);
        } else if (screenH < 480) {
            setContentView(R.layout.activity_second_ch);
            setLayoutUsed("CH");
            setFontT1(18);
            setFontT2(18);
            setFontT3(18);
            setFontT4(18);
        } else if (screenH >= 480 && screenH < 900) {
            setContentView(R.layout.activity_second_mh);
            setLayoutUsed("MH");
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
            setFontT4(24);
        } else if (screenH >= 900) {
            setContentView(R.layout.activity_second_eh);
            setLayoutUsed("EH");
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
            setFontT4(24);
        }

        imageView = findViewById(R.id.imageView2);
        // Ticks on the timer's own thread with no delay and a 6000 ms period; each tick only posts
        // to the main handler, since views must change on the UI thread. Trace: showing
        // slideimage6 moves currentIndex to 6, and the next tick resets it to 0.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    if (currentIndex == imageArray.length) {
                        currentIndex = 0;
                    }
                    imageView.setImageResource(imageArray[currentIndex]);
                    currentIndex++;
                });
            }
        }, 0, 6000);

        EditText editT1 = findViewById(R.id.editText1);
        // Not focusable and no cursor, so the field only shows its text and never opens the
        // keyboard.
        editT1.setFocusable(false);
        editT1.setCursorVisible(false);
        TextView textv1 = findViewById(R.id.textViewScrolling1);
        // A marquee TextView scrolls only while selected.
        textv1.setSelected(true);

            final String userAgentA = MainActivity.getWebviewAgent();

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Non-empty 64-bit ABI list sets abi64bit to "true"; an empty or null list leaves
            // "false".
            final String[] supportedABIs = Build.SUPPORTED_64_BIT_ABIS;

            String layoutUsed = getLayoutUsed();

            getSPrefK();
            SharedPreferences sharedPreferences = getSharedPreferences(getHA(), Context.MODE_PRIVATE);
            // Missing entry gives "", so the JSON always carries the senB key.
            String nu = sharedPreferences.getString(getHB(), "");

            String senA = getSenA();
            String senB = getSenB();
            String senC = getSenC();
            String senD = getSenD();
            String senE = getSenE();
            String senF = getSenF();
            String senG = getSenG();
            String senH = getSenH();
            String senI = getSenI();
            String senJ = getSenJ();

            String manufacturersName = Build.BRAND;
            String modelName = Build.MODEL;
            // Keeps only the major release number: "8.1.0" becomes "8"; Integer.parseInt needs the
            // part before the first dot to be digits.
            String[] indexVersion = Build.VERSION.RELEASE.split("\\.");
            String androidVersion = String.valueOf(Integer.parseInt(indexVersion[0]));
            // Sizes in physical pixels from display metrics, unlike the dp widths used for the
            // layout choice.
            String screenHei = Integer.toString(displayMetrics.heightPixels);
            String screenWi = Integer.toString(displayMetrics.widthPixels);
            String actLiId = Build.ID;
            String abi64bit = "false";
            if (supportedABIs != null && supportedABIs.length != 0) {
                abi64bit = "true";
            }

            JSONObject jsonObject = null;
            try {
                // Ten fields keyed by native strings; Android's org.json drops a key whose value
                // is null instead of storing it, and a JSONException becomes a RuntimeException
                // that ends onCreate.
                jsonObject = new JSONObject();
                    jsonObject.put(senA, userAgentA);
                    jsonObject.put(senB, nu);
                    jsonObject.put(senC, manufacturersName);
                    jsonObject.put(senD, modelName);
                    jsonObject.put(senE, androidVersion);
                    jsonObject.put(senF, screenHei);
                    jsonObject.put(senG, screenWi);
                    jsonObject.put(senH, actLiId);
                    jsonObject.put(senI, abi64bit);
                    jsonObject.put(senJ, layoutUsed);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            final String json = jsonObject.toString();

            // Sends the device JSON as a POST with the TTA user agent through a pinned client; it
            // runs off the main thread because OkHttp's execute() blocks.
            Thread thread = new Thread(() -> {

                String urlA = getLolUrl();
                final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();

                RequestBody body = RequestBody.create(json, JSON);

                String userAgentTTA = getUserAgentTTA();
                Request request = new Request.Builder()
                        .url(urlA)
                        .header("User-Agent", userAgentTTA)
                        .post(body)
                        .build();

                String jsonResponse = null;
                // Any non-2xx status or network failure is only printed, and the screen stays.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful())
                        throw new IOException("Unexpected code " + response);
                    // The body is read whole; try-with-resources closes the response afterwards.
                    jsonResponse = response.body().string();
                    // A non-empty reply closes this screen
                    if (!jsonResponse.isEmpty()) {
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            thread.start();

            // Fetches the subject array with the TTB user agent; on success subjectArray is
            // replaced by a new list of the array's strings, and on failure it keeps its previous
            // contents, empty on a first run.
            Thread thread2 = new Thread(() -> {
                    String userAgentTTB = getUserAgentTTB();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                String syCouUrl = getSyCouUrl();
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();

                Request request = new Request.Builder()
                        .url(syCouUrl)
                        .header("User-Agent", userAgentTTB)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    String jsonText = response.body().string();
                    JSONArray jsonArray = new JSONArray(jsonText);
                    String[] subjectArrayString = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        subjectArrayString[i] = jsonArray.getString(i);
                    }
                    subjectArray = new ArrayList<>(Arrays.asList(subjectArrayString));

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            });
            thread2.start();

            // join() makes the PDF fetch start only after the subject fetch ends, then waits a
            // further 100 ms; the UI step below therefore sees the final result of both fetches.
            Thread thread21 = new Thread(() -> {
                try {
                    thread2.join();
                    Thread.sleep(100);

                        String userAgentTTC = getUserAgentTTC();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    String syPdfUrl = getSyPdfUrl();
                    builder.certificatePinner(certPinA);
                    OkHttpClient client = builder.build();

                    Request request = new Request.Builder()
                            .url(syPdfUrl)
                            .header("User-Agent", userAgentTTC)
                            .build();

                    try {
                        Response response = client.newCall(request).execute();
                        String jsonText = response.body().string();
                        JSONArray jsonArray = new JSONArray(jsonText);
                        String[] pdfArrayString = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            pdfArrayString[i] = jsonArray.getString(i);
                        }
                        // Replaced the same way as subjectArray, so a failed fetch leaves the old
                        // list in place.
                        pdfArray = new ArrayList<>(Arrays.asList(pdfArrayString));

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    // Decoding and spinner setup run on the main thread because they touch views
                    // and share the static lists with the UI.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Either raw list empty means a fetch failed, so the screen rebuilds after
                        // 1100 ms and onCreate starts all fetches again; the adapter below is
                        // still built from whatever subjectArrayData holds. Trace: subjects arrive
                        // but PDFs fail, recreate runs, and once both lists are filled while both
                        // flags are still 1, decoding happens once.
                        if (subjectArray.isEmpty() || pdfArray.isEmpty()) {
                            final Handler handler = new Handler();
                            handler.postDelayed(this::recreate, 1100);
                        } else {
                            if (getAllowExec1() == 1 && getAllowExec2() == 1) {
                                runMeFirst();
                                runMeSecond();
                            }
                        }

                        // The adapter wraps the static decoded list itself, so entries added later
                        // appear after the adapter is notified or rebuilt.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, subjectArrayData);
                        Spinner spinner = findViewById(R.id.subject_spinner);
                        spinner.setAdapter(arrayAdapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                String text = parent.getItemAtPosition(position).toString();

                                Button dwnBut = findViewById(R.id.viewSyll);
                                // Entry 0 is never opened: it disables the button and shows the
                                // pleasetext toast, both on selection and on click.
                                if (position == 0) {
                                    dwnBut.setClickable(false);
                                    Toast.makeText(getApplicationContext(), getString(R.string.pleasetext), Toast.LENGTH_SHORT).show();
                                } else {
                                    dwnBut.setClickable(true);
                                }

                                // The click listener is replaced on every selection and captures
                                // that position, so a click always uses the latest choice.
                                dwnBut.setOnClickListener(v -> {
                                    if (position == 0) {
                                        dwnBut.setClickable(false);
                                        Toast.makeText(getApplicationContext(), getString(R.string.pleasetext), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (pdfArrayData.isEmpty()) {
                                            recreate();
                                        }
                                        // Spinner position maps straight to pdfArrayData: choosing
                                        // position 2 stores the third decoded PDF URL before
                                        // SyllabusViewer opens.
                                        setSyllabusURL(pdfArrayData.get(position));
                                        Intent syllabusViewer = new Intent(SecondActivity.this, SyllabusViewer.class);
                                        startActivity(syllabusViewer);
                                    }
                                });

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            thread21.start();

        Button viewBook = findViewById(R.id.viewBook);

        viewBook.setOnClickListener(v -> {
            Intent mainActivity = new Intent(SecondActivity.this, ThirdActivity.class);
            startActivity(mainActivity);
        });

        TextView etv1 = findViewById(R.id.textViewScrolling1);
        etv1.setOnClickListener(v -> {
            String wikiLink = getWikiLink();
            Intent openWikiLink = new Intent(Intent.ACTION_VIEW, Uri.parse(wikiLink));
            startActivity(openWikiLink);
        });

        // Same view as the imageView field; tapping the banner opens the official site in a
        // browser.
        ImageView imageView = findViewById(R.id.imageView2);
        imageView.setOnClickListener(v -> {
            String officialSite = getOfficialSite();
            Intent openOfficialSite = new Intent(Intent.ACTION_VIEW, Uri.parse(officialSite));
            startActivity(openOfficialSite);
        });

        // Container for the six views created below; their order of addView fixes their order on
        // screen.
        LinearLayout ll =findViewById(R.id.secondact_merged);

        Button calendar = new Button(this);
        // Spaces around the label widen the wrap-content button; its size is fontT1 + 2, so 20 sp
        // in the CW layout.
        calendar.setText("    "+ getString(R.string.pucalendar) +"    ");
        calendar.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT1()+2);
        calendar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        calendar.setTypeface(null, Typeface.BOLD);
        calendar.setAllCaps(false);
        calendar.setTextColor(getResources().getColor(R.color.black));
        calendar.setBackgroundResource(R.drawable.button_cornerstyle_one);
        calendar.setGravity(Gravity.CENTER_HORIZONTAL);

        calendar.setOnClickListener(v -> {
            Intent puCalendar = new Intent (SecondActivity.this, PUCalendar.class);
            startActivity(puCalendar);
        });

        Button syllabusOld = new Button(this);
        syllabusOld.setText("        "+ getString(R.string.oldsyllabus) +"        ");
        syllabusOld.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT1()+2);
        syllabusOld.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        syllabusOld.setTypeface(null, Typeface.BOLD);
        syllabusOld.setAllCaps(false);
        syllabusOld.setTextColor(getResources().getColor(R.color.black));
        syllabusOld.setBackgroundResource(R.drawable.button_cornerstyle_one);
        syllabusOld.setGravity(Gravity.CENTER_HORIZONTAL);

        syllabusOld.setOnClickListener(v -> {

            // Each tap starts a new thread that GETs the old-syllabus list with the TTD user agent
            // through the pinned client.
            Thread oldSyllabusThread = new Thread (() -> {
                String userAgentTTD = getUserAgentTTD();
                String oldSyUrl = getOldSyUrl();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();

                Request request = new Request.Builder()
                        .url(oldSyUrl)
                        .header("User-Agent", userAgentTTD)
                        .build();

                // Stays null on a failed request, a non-2xx status or an empty body, which the
                // main-thread step treats as no list.
                String oldJsonData = null;
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful())
                        throw new IOException("Unexpected code " + response);
                    oldJsonData = response.body().string();
                    if (oldJsonData.isEmpty()) {
                        oldJsonData = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                final String oldData = oldJsonData;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // No list, from a failed request or an empty body: the user is told.
                    if (oldData == null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray jArray;
                    // Unparseable data is only printed, and no dialog or toast appears.
                    try {
                        jArray = new JSONArray(oldData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Parallel arrays with the same index: courselist[i] holds the getNA field of
                    // element i, courseurl[i] its getNB field; a non-object element or missing
                    // field throws RuntimeException on the main thread.
                    String[] courselist = new String[jArray.length()];
                    String[] courseurl = new String[jArray.length()];

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject = null;
                        try {
                            jObject = jArray.getJSONObject(i);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        String n = null;
                        String u = null;
                        try {
                            n = jObject.getString(getNA());
                            u = jObject.getString(getNB());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        courselist[i] = n;
                        courseurl[i] = u;
                    }

                    // Inside the posted lambda, this is the activity, which the dialog needs as
                    // its context.
                    final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setTitle(getString(R.string.coursnotfound))
                            .setItems(courselist, (dialog, which) -> {

                                String lolUrlB = getLolUrlB();
                                // which is the index of the tapped row, so tapping row 1 stores
                                // the getLolUrlB prefix plus courseurl[1].
                                setOldSyllabusURL(lolUrlB+courseurl[which]);
                                Intent syllabusViewer = new Intent(SecondActivity.this, OldSyllabusViewer.class);
                                startActivity(syllabusViewer);
                            });
                    AlertDialog dialog2 = builder2.create();
                    dialog2.show();

                });
            });
            oldSyllabusThread.start();
        });


        TextView email = new TextView(this);
        email.setText(R.string.emailpup);
        email.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT1());
        email.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        email.setTypeface(null, Typeface.BOLD);
        email.setGravity(Gravity.CENTER_HORIZONTAL);
        email.setTextColor(getResources().getColor(R.color.black));

        // Opens the getMailUrl string with ACTION_VIEW, so the handling app depends on its scheme.
        email.setOnClickListener(v -> {
            String mailUrl = getMailUrl();
            Intent mailId = new Intent(Intent.ACTION_VIEW, Uri.parse(mailUrl));
            startActivity(mailId);
        });

        TextView textBottom1 = new TextView(this);
        textBottom1.setText(R.string.textBottom1);
        textBottom1.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT2());
        textBottom1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textBottom1.setTextColor(Color.parseColor("#0237BB"));
        // 5 dp converted to pixels and truncated: at density 2.75 that gives 13 px of side
        // padding.
        int pad = (int) (5 * getResources().getDisplayMetrics().density);
        textBottom1.setPadding(pad,0,pad,0);

        textBottom1.setOnClickListener(v -> {
            String mapUrl = getMapUrl();
            Intent officeLocation = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
            startActivity(officeLocation);
        });

        TextView textBottom2 = new TextView(this);
        textBottom2.setText(R.string.textBottom2);
        textBottom2.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT3());
        textBottom2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textBottom2.setTextColor(Color.parseColor("#0237BB"));
        textBottom2.setGravity(Gravity.CENTER_HORIZONTAL);

        textBottom2.setOnClickListener(v -> {
            String officeMob = getOfficeMob();
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and nothing is dialled without the user.
            Intent callNow = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+officeMob));
            startActivity(callNow);
        });

        TextView textBottom3 = new TextView(this);
        textBottom3.setText(R.string.textBottom3);
        textBottom3.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT4());
        textBottom3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textBottom3.setTextColor(Color.parseColor("#0237BB"));
        textBottom3.setGravity(Gravity.CENTER_HORIZONTAL);

        textBottom3.setOnClickListener(v -> {
            String officialSite = getOfficialSite();
            Intent linkAge = new Intent(Intent.ACTION_VIEW, Uri.parse(officialSite));
            startActivity(linkAge);
        });

        // One LayoutParams instance is shared by all six views, so changing it for one changes it
        // for all; the equal weight of 4 splits spare space evenly, and the 50 px bottom margin is
        // in pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                4.0f
        );
        params.setMargins(0,0,0,50);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        calendar.setLayoutParams(params);
        syllabusOld.setLayoutParams(params);
        email.setLayoutParams(params);
        textBottom1.setLayoutParams(params);
        textBottom2.setLayoutParams(params);
        textBottom3.setLayoutParams(params);

        ll.addView(calendar);
        ll.addView(syllabusOld);
        ll.addView(email);
        ll.addView(textBottom1);
        ll.addView(textBottom2);
        ll.addView(textBottom3);

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so the banner no longer posts to a destroyed screen; a runnable
        // already queued on the handler can still run once.
        timer.cancel();
        super.onDestroy();
    }

}
