/*
 * Shows one syllabus entry as a description plus a list of buttons built from server JSON, and
 * each button opens SixthActivity. onCreate takes the path part of the URL that FourthActivity
 * stored. It XOR-encrypts and Base64-encodes that path and posts it in a JSON body from one
 * background thread. A second thread waits for the first, then fetches the button list with a GET
 * on the unencrypted path. Both requests use OkHttp clients pinned with certPinA, and both hand
 * their results to the main thread through a Handler on the main looper.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FifthActivity extends AppCompatActivity {
    /**
     * Built when each instance is created, which calls the native getCertA and getCertB. The
     * static block below has already loaded the library during class initialisation, before any
     * instance exists. Per CertificatePinner.Builder.add, getCertA is the host pattern and
     * getCertB the pin.
     */
    CertificatePinner certPinA =
            new CertificatePinner.Builder().add(getCertA(), getCertB()).build();
    static {
        System.loadLibrary("sandeepkumar");
    }
    /**
     * Static, so it outlives this activity. A button click sets it just before starting
     * SixthActivity, and it keeps the last clicked URL.
     */
    private static String passingUrlA;

    public static String getPassingUrlA() {
        return passingUrlA;
    }
    public static void setPassingUrlA(String passingUrlA) {
        FifthActivity.passingUrlA = passingUrlA;
    }
    /**
     * Base64.DEFAULT ends the output with a newline and wraps long output every 76 characters.
     * trim removes only leading and trailing whitespace, so line breaks inside a long result
     * remain. For example, "hi" encodes to "aGk=\n" and is returned as "aGk=". getBytes uses the
     * platform default charset.
     */
    public static String encodeB64WithoutNewLineAtEnd(String inputB) {
        byte[] encodedBytesN = Base64.encode(inputB.getBytes(), Base64.DEFAULT);
        String encodedStringN = new String(
                encodedBytesN, 0, encodedBytesN.length, StandardCharsets.UTF_8);

        encodedStringN = encodedStringN.trim();
        return encodedStringN;
    }
    /**
     * Set in onCreate before either thread starts, then read by makeNetworkRequest on thread1;
     * Thread.start makes the earlier write visible there.
     */
    private String syllabusPath;

    public String getSyllabusPath() {
        return syllabusPath;
    }
    public void setSyllabusPath(String syllabusPath){
        this.syllabusPath = syllabusPath;
    }

    /**
     * This is a blocking network call, so it must run off the main thread. Here it runs on thread1
     * in onCreate. A non-2xx status or an I/O failure passes null on, and updateUI then returns.
     */
    public void makeNetworkRequest() {
        String tempUrlA = getTempUrlA();
        String syllabusPath = getSyllabusPath();
        // The GET URL is the native base plus the plain path, while the description POST sends
        // only the encrypted path in its body.
        String comPleteURLFinal = tempUrlA + syllabusPath;

        OkHttpClient.Builder builderM = new OkHttpClient.Builder();
        builderM.certificatePinner(certPinA);
        OkHttpClient client = builderM.build();

        String userAgentFinal = getUserAgentTTC();
        Request request = new Request.Builder()
                .url(comPleteURLFinal)
                .header("User-Agent", userAgentFinal)
                .build();

        String resp = null;
        try (Response response = client.newCall(request).execute()) {

            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            // string() reads the whole body; the try-with-resources then closes the response.
            resp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        updateUI(resp);
    }

    private void updateUI(final String response) {
        // Everything below runs on the main thread because it touches views.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response == null) {
                return;
            }

            final JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            LinearLayout linearLayout1 = findViewById(R.id.buttonContainer);
            // Clearing first means a repeated call replaces the buttons instead of adding more.
            linearLayout1.removeAllViews();

            // A JSONException for one element skips only that button, and the loop goes on with
            // the next index.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The native getSenA and getSenB give the key names for the label and the
                    // target URL; a missing key throws JSONException for this element.
                    String buttonTextP = jsonObject.getString(getSenA());
                    String passingUrl = jsonObject.getString(getSenB()); //url

                    Button button = new Button(this);
                    button.setBackgroundResource(R.drawable.button_cornerstyle_one);
                    button.setAllCaps(false);
                    button.setTextColor(Color.BLUE);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    button.setText(buttonTextP);
                    // The click posts the navigation with a 1 ms delay on the current (main)
                    // thread's looper. passingUrl is captured per button, so each button stores
                    // its own URL.
                    button.setOnClickListener(v -> new Handler().postDelayed(() -> {
                        setPassingUrlA(passingUrl);
                        startActivity(new Intent(FifthActivity.this, SixthActivity.class));
                    }, 1)); //end of click setting
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 30 raw pixels below each button, not converted from dp.
                    int amoBuMargin = 30;
                    params.setMargins(0, 0, 0, amoBuMargin);
                    button.setLayoutParams(params);
                    linearLayout1.addView(button);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public native String getUserAgentTTB();
    public native String getUserAgentTTC();
    public native String getCertA();
    public native String getCertB();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        int chosenColorA = Color.parseColor("#6473AE");
        window.setStatusBarColor(chosenColorA);
        int chosenColorB = Color.parseColor("#CC9999");
        window.setNavigationBarColor(chosenColorB);

        // Window features are requested before setContentView, which they must precede.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth);

        // syllabusURL is static in FourthActivity, so this bare instance reads the value stored by
        // the last subject pick. No lifecycle runs for it, but its instance initialiser still
        // builds a pinner.
        String originalCompleteURL = new FourthActivity().getSyllabusURL();
        // The first 88 characters are dropped and the rest kept as the path. The URL must be at
        // least 88 characters long, or substring throws StringIndexOutOfBoundsException.
        int startIndex = 88;
        int endIndex = originalCompleteURL.length();
        String syllabusPath = originalCompleteURL.substring(startIndex, endIndex);
        setSyllabusPath(syllabusPath);

        // The path goes through XORManager.encrypt with the native key getParAK, then Base64 with
        // the trailing newline trimmed, before it is placed in the JSON body.
        String encryptedSyllabusPath = encodeB64WithoutNewLineAtEnd(XORManager.encrypt(syllabusPath,getParAK()));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getSomeMoreA(),encryptedSyllabusPath);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        final String jsonString = jsonObject.toString();

        Thread thread = new Thread(() -> {
            final String descrURL = getDescrUrl();
            final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            OkHttpClient.Builder builderM = new OkHttpClient.Builder();
            builderM.certificatePinner(certPinA);
            OkHttpClient client = builderM.build();

            RequestBody requestBody = RequestBody.create(jsonString, JSON);
            String descrAgent = getUserAgentTTB();
            Request request = new Request.Builder()
                    .url(descrURL)
                    .header("User-Agent", descrAgent)
                    .post(requestBody)
                    .build();
            String resp = null;
            try (Response response = client.newCall(request).execute()) {

                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                resp = response.body().string();
                // An empty body is treated like a failed request, so the UI step below does
                // nothing for it.
                if (resp.isEmpty()) {
                    resp = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String finalDescr = resp;

            new Handler(Looper.getMainLooper()).post(() -> {
                // No description: the text and the units' margin stay as laid out.
                if (finalDescr == null) return;
                TextView textView1 = findViewById(R.id.textDescr1);
                // The description is HTML and is shown as styled text.
                textView1.setText(Html.fromHtml(finalDescr));

                LinearLayout buttonContainer = findViewById(R.id.buttonContainer);
                ConstraintLayout constraintLayout = findViewById(R.id.constraintLOL1);

                int oppositeMargin = 100;
                // Converts 100 dp to pixels for the current density, for example 300 px at density
                // 3.0.
                int offsetMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        oppositeMargin, getResources().getDisplayMetrics());

                // getBottom comes from the last completed layout pass, which can predate the text
                // just set.
                float textBottom = textView1.getBottom();
                float currentBottomFloat = (float) (1.1 * textBottom);
                // Worked example: a bottom of 400 px gives 1.1 × 400 = 440, and adding a 300 px
                // offset sets topMargin to 740 px.
                int finalMargin = offsetMargin + ((int) currentBottomFloat);

                // sets the dynamically calculated margin top
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) buttonContainer.getLayoutParams();
                params.topMargin = finalMargin;
                buttonContainer.setLayoutParams(params);

                constraintLayout.requestLayout();
            });
        });

        // join waits only for the description request thread, not for the UI task it posted. The
        // 100 ms sleep is the only gap before the button request starts, and it runs even if that
        // request failed.
        Thread thread1 = new Thread(() -> {
            try {
                thread.join();
                Thread.sleep(100);
                makeNetworkRequest();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        // Both threads start together; thread1 blocks in join until thread ends.
        thread.start();
        thread1.start();
    }
    public native String getSomeMoreA();
    public native String getSenA();
    public native String getSenB();
    public native String getParAK();
    public native String getTempUrlA();
    public native String getDescrUrl();
}
