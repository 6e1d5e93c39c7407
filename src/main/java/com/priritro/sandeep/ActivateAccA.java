package com.priritro.sandeep;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that shows the account token taken from SignUp, with buttons that open links built from
 * native string pieces around that token.
 */
public class ActivateAccA extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#6473AE"));
        window.setNavigationBarColor(Color.parseColor("#CC9999"));
        // Window features must be requested before setContentView; requesting them after content
        // is set throws.
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);
        supportRequestWindowFeature(getWindow().FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activateacca);

        // Read once here; the click lambdas below capture these values, so later changes in SignUp
        // do not reach this screen.
        String activeAccToken = SignUp.getTokenUUIDVal();
        String strPhTp = SignUp.getWvalue();

        LinearLayout containerLayout = findViewById(R.id.activeAccContainerA);
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FF0000"));
        // This one LayoutParams object is shared by every TextView below, so changing it changes
        // all of them.
        LinearLayout.LayoutParams txtLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        txtLayoutParam.gravity = Gravity.START;
        // Margins are in raw pixels, not dp.
        txtLayoutParam.setMargins(5, 0, 5, 20);

        TextView headerTv = new TextView(this);
        headerTv.setText(getString(R.string.tmpmsg1));
        headerTv.setTextColor(Color.parseColor("#0000FF"));
        headerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        headerTv.setTypeface(null, Typeface.BOLD);
        headerTv.setLayoutParams(txtLayoutParam);
        headerTv.setGravity(Gravity.CENTER);
        containerLayout.addView(headerTv);

        TextView tokenForUserTv = new TextView(this);
        tokenForUserTv.setText(activeAccToken);
        tokenForUserTv.setTextColor(Color.parseColor("#FF0000"));
        tokenForUserTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        tokenForUserTv.setLayoutParams(txtLayoutParam);
        tokenForUserTv.setGravity(Gravity.CENTER_HORIZONTAL);
        containerLayout.addView(tokenForUserTv);

        TextView txtViewMsg = new TextView(this);
        txtViewMsg.setText(Html.fromHtml("<ul>\n" +
                "<li style=\"text-align: left;\"><span style=\"color: #0000ff;\"><em>To finalize the <span style=\"color: #ff0000;\"><strong>verification</strong></span> process, we require certain <span style=\"color: #ff0000;\"><strong>document</strong></span>(s) from you. You can submit them through:</em></span></li>\n" +
                "</ul>"));
        txtViewMsg.setTextColor(Color.parseColor("#FF0000"));
        txtViewMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        txtViewMsg.setLayoutParams(txtLayoutParam);
        containerLayout.addView(txtViewMsg);

        Button btnWhatsAPPSendToSand = new Button(this);
        Drawable whatsappDrawable = getResources().getDrawable(R.drawable.whatsappsandy);
        btnWhatsAPPSendToSand.setBackground(whatsappDrawable);
        // Button size is 650 by 180 raw pixels, so its physical size varies with screen density.
        int validWidth = 650;
        int validHeight = 180;
        LinearLayout.LayoutParams btnSandyLpWA = new LinearLayout.LayoutParams(validWidth,
                validHeight);
        btnSandyLpWA.gravity = Gravity.CENTER_HORIZONTAL;
        btnWhatsAPPSendToSand.setLayoutParams(btnSandyLpWA);
        btnWhatsAPPSendToSand.setClickable(true);
        // Posting with a 1 ms delay moves the launch to a later pass of the main looper, after the
        // dialog's click callback has returned.
        btnWhatsAPPSendToSand.setOnClickListener(v -> new AlertDialog.Builder(ActivateAccA.this)
                .setTitle(getString(R.string.sandeepsays))
                .setMessage(getString(R.string.whateverc))
                .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> new Handler()
                        .postDelayed(() -> {
                    // Parts go in this order: native piece, strPhTp, two native pieces, token, two
                    // native pieces. Java concatenation turns a null part into the text "null".
                    String sendEmailToSandy = getSomeMoreA() + strPhTp + getSomeMoreB() + getSomeMoreC() + activeAccToken + getSomeMoreD() + getSomeMoreE();
                    Intent intentSendEmail = new Intent(Intent.ACTION_VIEW, Uri.parse(sendEmailToSandy));
                    startActivity(intentSendEmail);
                }, 1))
                .show()
        );
        containerLayout.addView(btnWhatsAPPSendToSand);

        Button btnEmailSendToSandy = new Button(this);
        Drawable drawableEmailSnd = getResources().getDrawable(R.drawable.emailsandy);
        btnEmailSendToSandy.setBackground(drawableEmailSnd);
        int tableLinkBWidth = 650;
        int tableLinkBHeight = 180;
        LinearLayout.LayoutParams llParamEmailBtn = new LinearLayout.LayoutParams(tableLinkBWidth,
                tableLinkBHeight);
        llParamEmailBtn.setMargins(5, 70, 5, 60);
        llParamEmailBtn.gravity = Gravity.CENTER_HORIZONTAL;
        btnEmailSendToSandy.setLayoutParams(llParamEmailBtn);
        btnEmailSendToSandy.setClickable(true);
        btnEmailSendToSandy.setOnClickListener(v -> {
            new AlertDialog.Builder(ActivateAccA.this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.tmpmsg3))
                    .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> new Handler()
                            .postDelayed(() -> {
                        // The email link has no strPhTp part, only native pieces around the token.
                        String sendEmailToSandy = getSomeMoreF() + getSomeMoreG() + activeAccToken + getSomeMoreH() + getSomeMoreI();
                        Intent intentSendEmail = new Intent(Intent.ACTION_VIEW, Uri.parse(sendEmailToSandy));
                        startActivity(intentSendEmail);
                    }, 1))
                    .show();
        });
        containerLayout.addView(btnEmailSendToSandy);

        TextView loginmsg = new TextView(this);
        loginmsg.setText(Html.fromHtml("<ul>\n" +
                "<li><span style=\"color: #0000ff;\">If your account is <strong>not</strong> yet <strong>verified</strong>, you have the option to regain access to this ID by logging into the Login Screen.</span></li>\n" +
                "</ul>"));
        loginmsg.setTextColor(Color.parseColor("#FF0000"));
        loginmsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        loginmsg.setLayoutParams(txtLayoutParam);
        containerLayout.addView(loginmsg);

        TextView warningMsg = new TextView(this);
        warningMsg.setText(getString(R.string.whatswarning));
        warningMsg.setTextColor(Color.parseColor("#000000"));
        warningMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        warningMsg.setLayoutParams(txtLayoutParam);
        warningMsg.setClickable(true);
        // Tapping the warning text opens the link returned by getSomeMoreJ.
        warningMsg.setOnClickListener(v -> {
            new Handler().postDelayed(()->{
                String openSandysWhats = getSomeMoreJ();
                Intent intentOpenSandyWhats = new Intent(Intent.ACTION_VIEW, Uri.parse(openSandysWhats));
                startActivity(intentOpenSandyWhats);
            }, 1);
        });
        containerLayout.addView(warningMsg);

    }
    static {
        // Runs once when the class is initialised, before any native method below can be called. A
        // missing library fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("sandeepkumar");
    }

    /**
     * Each getter returns a string used only as one piece of a link built in onCreate.
     */
    public native String getSomeMoreA();
    public native String getSomeMoreB();
    public native String getSomeMoreC();
    public native String getSomeMoreD();
    public native String getSomeMoreE();
    public native String getSomeMoreF();
    public native String getSomeMoreG();
    public native String getSomeMoreH();
    public native String getSomeMoreI();
    public native String getSomeMoreJ();
}
