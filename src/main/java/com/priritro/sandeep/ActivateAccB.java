package com.priritro.sandeep;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same screen as ActivateAccA, but the token and strPhTp come from the server. They are fetched
 * with the pin code and registration number from ThirdActivity.
 */
public class ActivateAccB extends AppCompatActivity {
    /**
     * This field initialiser calls native methods during construction. That works because the
     * static block has already loaded the library when the class was initialised. The first
     * argument is the host pattern and the second is the pin; only connections to matching hosts
     * are checked.
     */
    CertificatePinner certPinA = new CertificatePinner.Builder()
            .add(
                    getCertA(),
                    getCertB()
            )
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#6473AE"));
        window.setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);
        supportRequestWindowFeature(getWindow().FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activateaccb);

        // Read once at creation from ThirdActivity's static state.
        String txtPinCode = ThirdActivity.getValuePass1();
        String txtRegNo = ThirdActivity.getValuePass2();

        JSONObject jsonObjectSignFrContnr = new JSONObject();
        try {
            // The JSON keys come from native code. Any JSONException is rethrown unchecked and
            // stops onCreate.
            jsonObjectSignFrContnr.put(getSenA(), txtPinCode);
            jsonObjectSignFrContnr.put(getSenB(), txtRegNo);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonStrSignDta = jsonObjectSignFrContnr.toString();

        // OkHttp's execute() blocks, and Android forbids network calls on the main thread, so the
        // request runs on its own thread.
        new Thread(() -> {
            String urlLolSendToSand = getLolUrl();

            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            // A new client is built for each screen creation, with the pinner attached.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.certificatePinner(certPinA);
            OkHttpClient accessToWebOAPii = client.build();

            RequestBody requestBody = RequestBody.create(jsonStrSignDta, mediaType);

            String passUserAg = getUserAgentTTA();

            Request request = new Request.Builder()
                    .url(urlLolSendToSand)
                    .header("User-Agent", passUserAg)
                    .post(requestBody)
                    .build();

            String responseString = null;

            // try-with-resources closes the response. A non-2xx status becomes an IOException,
            // which leaves the response null, so no UI is built for that case.
            try (Response response = accessToWebOAPii.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                // string() reads the whole body and can be called only once per response.
                responseString = response.body().string();
                // An empty body is treated as no response
                if (responseString.isEmpty()) {
                    responseString = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Get a handler to the main thread
            String finalResponseString = responseString;
            // Views may only be touched on the main thread, so the whole layout is built inside
            // this post.
            new Handler(Looper.getMainLooper()).post(() -> {
                // No response leaves the container empty, as a malformed one does.
                if (finalResponseString == null) return;
                try {
                    // getString throws if either key is missing. That exception is caught below
                    // and only logged, which leaves the container empty.
                    JSONObject jsonObject = new JSONObject(finalResponseString);
                    String activeAccToken = jsonObject.getString(getPullA());
                    String strPhTp = jsonObject.getString(getPullB());

                    LinearLayout containerLayout = findViewById(R.id.activeAccContainerB);
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FF0000"));
                    LinearLayout.LayoutParams txtLayoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    txtLayoutParam.gravity = Gravity.START;
                    txtLayoutParam.setMargins(5, 0, 5, 20);

                    // Lambdas do not rebind this, so it is still the activity here.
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
                    int validWidth = 650;
                    int validHeight = 180;
                    LinearLayout.LayoutParams btnSandyLpWA = new LinearLayout.LayoutParams(validWidth,
                            validHeight);
                    btnSandyLpWA.gravity = Gravity.CENTER_HORIZONTAL;
                    btnWhatsAPPSendToSand.setLayoutParams(btnSandyLpWA);
                    btnWhatsAPPSendToSand.setClickable(true);
                    btnWhatsAPPSendToSand.setOnClickListener(v -> new AlertDialog.Builder(ActivateAccB.this)
                            .setTitle(getString(R.string.sandeepsays))
                            .setMessage(getString(R.string.whateverc))
                            .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> new Handler()
                                    .postDelayed(() -> {
                                        // Same piece order as in ActivateAccA: native, strPhTp,
                                        // native, native, token, native, native.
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
                    // Height is 170 px here, unlike the 180 px of the WhatsApp button above.
                    int tableLinkBHeight = 170;
                    LinearLayout.LayoutParams llParamEmailBtn = new LinearLayout.LayoutParams(tableLinkBWidth,
                            tableLinkBHeight);
                    llParamEmailBtn.setMargins(5, 70, 5, 60);
                    llParamEmailBtn.gravity = Gravity.CENTER_HORIZONTAL;
                    btnEmailSendToSandy.setLayoutParams(llParamEmailBtn);
                    btnEmailSendToSandy.setClickable(true);
                    btnEmailSendToSandy.setOnClickListener(v -> {
                        new AlertDialog.Builder(ActivateAccB.this)
                                .setTitle(getString(R.string.sandeepsays))
                                .setMessage(getString(R.string.tmpmsg3))
                                .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> new Handler()
                                        .postDelayed(() -> {
                                            // The email link uses the token but not strPhTp.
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
                    warningMsg.setOnClickListener(v -> {
                        new Handler().postDelayed(()->{
                            String openSandysWhats = getSomeMoreJ();
                            Intent intentOpenSandyWhats = new Intent(Intent.ACTION_VIEW, Uri.parse(openSandysWhats));
                            startActivity(intentOpenSandyWhats);
                        }, 1);
                    });
                    containerLayout.addView(warningMsg);

                } catch (JSONException e) {
                    // A malformed or incomplete response ends here, with nothing added to the
                    // layout.
                    e.printStackTrace();
                }
            });

        }).start(); // Start the background thread
    }
    static {
        // Loads the library before the field initialiser's native calls run.
        System.loadLibrary("sandeepkumar");
    }

    public native String getLolUrl();
    public native String getUserAgentTTA();
    public native String getSenA();
    public native String getSenB();
    public native String getPullA();
    public native String getPullB();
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
    public native String getCertA();
    public native String getCertB();
}
