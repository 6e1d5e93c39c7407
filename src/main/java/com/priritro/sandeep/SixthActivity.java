/*
 * Shows a scrolling list of book cards fetched from a server. onCreate picks a layout and four
 * font sizes by screen width, then posts a JSON body on a worker thread through a
 * certificate-pinned OkHttp client and hands the response to the main thread, which builds one
 * card per array element. The server address, header, JSON keys, pin values and link prefixes all
 * come from native methods in the loaded library. Font sizes and the two chosen book links live in
 * static fields shared by every instance. The fonts must be set before the cards are built, and a
 * link is stored just before its viewer activity starts.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SixthActivity extends AppCompatActivity  {

    /**
     * Built in the instance initializer, so its native calls run after the static block below has
     * loaded the library, because class initialization finishes before any instance exists. It
     * pins the host pattern from getCertA to the pin from getCertB, and the request from the
     * worker thread uses it.
     */
    CertificatePinner certPinA = new CertificatePinner.Builder()
            .add(getCertA(),
                    getCertB())
            .build();
    // Loads the native library when the class is initialized.
    static {
        System.loadLibrary("sandeepkumar");
    }

    /**
     * Each native getter supplies a string used below: the server address, the user agent, the
     * JSON keys (getSenA for the request, getSenB through getSenF for each response field), the
     * pins, and the prefixes joined to image and book links.
     */
    public native String getInUrl();
    public native String getUserAgentTTB();
    public native String getSenA();
    public native String getSenB();
    public native String getSenC();
    public native String getSenD();
    public native String getSenE();
    public native String getSenF();
    public native String getCertA();
    public native String getCertB();
    public native String getThumbPart();

    public native String getQ();
    public native String getF();
    /**
     * Text sizes in sp for each card's title, author, preview button and download button, in that
     * order. They are written once in onCreate for the chosen layout bucket and read while the
     * cards are built.
     */
    private static int fontT1;
    private static int fontT2;
    private static int fontT3;
    private static int fontT4;
    /**
     * Converts dp to pixels with the display density and truncates the result; at density 2.625,
     * 20 dp gives 52.5, which is cast to 52.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
    public static int getFontT2() {
        return fontT2;
    }
    public static void setFontT2(int T2) {
        fontT2 = T2;
    }
    public static int getFontT3() {
        return fontT3;
    }
    public static void setFontT3(int T3) {
        fontT3 = T3;
    }
    public static int getFontT4() {
        return fontT4;
    }
    public static void setFontT4(int T4) {
        fontT4 = T4;
    }
    public static int getFontT1() {
        return fontT1;
    }
    public static void setFontT1(int T1) {
        fontT1 = T1;
    }
    /**
     * Links chosen by the last preview or download click. Each is the getQ or getF prefix joined
     * to that card's link, and it is stored just before QuickBPrvViewer or FullBViewer is started.
     */
    private static String quiBookURL;
    private static String fulBookURL;
    public static String getQuiBookURL() {
        return quiBookURL;
    }
    public static void setQuiBookURL(String quiBookURL) {
        SixthActivity.quiBookURL = quiBookURL;
    }
    public static String getFulBookURL() {
        return fulBookURL;
    }
    public static void setFulBookURL(String fulBookURL) {
        SixthActivity.fulBookURL = fulBookURL;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window colours and feature requests come before super.onCreate and setContentView,
        // because window features must be requested before any content is added.
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
         super.onCreate(savedInstanceState);

        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        // Layouts are bucketed by width in dp: below 600 is compact, 600 to 839 is medium, and 840
        // and up is expanded. For example, a 700 dp wide screen gets activity_sixth_mw with fonts
        // 26, 24, 30 and 32, while compact gets the smaller set 20, 18, 24 and 26.
        if (screenWidthDp < 600) {
            setContentView(R.layout.activity_sixth_cw);
            setFontT1(20);
            setFontT2(18);
            setFontT3(24);
            setFontT4(26);
        } else if (screenWidthDp >= 600 && screenWidthDp < 840) {
            setContentView(R.layout.activity_sixth_mw);
            setFontT1(26);
            setFontT2(24);
            setFontT3(30);
            setFontT4(32);
        } else if (screenWidthDp >= 840) {
            setContentView(R.layout.activity_sixth_ew);
            setFontT1(26);
            setFontT2(24);
            setFontT3(30);
            setFontT4(32);
        } else if (screenHeightDp < 480) {
            setContentView(R.layout.activity_sixth_ch);
            setFontT1(20);
            setFontT2(18);
            setFontT3(24);
            setFontT4(26);
        } else if (screenHeightDp >= 480 && screenHeightDp < 900) {
            setContentView(R.layout.activity_sixth_mh);
            setFontT1(26);
            setFontT2(24);
            setFontT3(30);
            setFontT4(32);
        } else if (screenHeightDp >= 900) {
            setContentView(R.layout.activity_sixth_eh);
            setFontT1(26);
            setFontT2(24);
            setFontT3(30);
            setFontT4(32);
        }

        // Opens the help PDF screen; this works whether or not the book list has loaded.
        TextView textGetHelpAA = findViewById(R.id.textGetHelpAA);
        textGetHelpAA.setOnClickListener(view -> {
            Intent intent = new Intent(SixthActivity.this, GetHelpPDF.class);
            startActivity(intent);
        });
    // The request's single field holds the link read through a new FifthActivity instance's
    // getPassingUrlA, keyed by getSenA.
    FifthActivity fifthActivity = new FifthActivity();
    String passingUrlA = fifthActivity.getPassingUrlA();
// JSON data to be sent in the request body
    JSONObject jsonBody = new JSONObject();
    try {
        jsonBody.put(getSenA(), passingUrlA);
    } catch (JSONException ex) {
        // A JSONException here aborts onCreate before the worker thread is created, so no request
        // is sent.
        throw new RuntimeException(ex);
    }
        String jsonData = jsonBody.toString();

// Create a new thread for network operations
    Thread networkThread = new Thread(() -> {
        // Server URL
        String url = getInUrl();

        // Set the MediaType to indicate JSON content
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        // Create the OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .certificatePinner(certPinA)
                .build();

        // Create the request body with the JSON data
        RequestBody body = RequestBody.create(jsonData, JSON);
        // Both the URL and the User-Agent header come from native code; the body is the one JSON
        // object built on the main thread.
        String userAgent = getUserAgentTTB();
        // Build the request
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .post(body)
                .build();

        // Execute the request
    String responseData = null;
    // Try-with-resources closes the response. A non-2xx status or I/O error leaves the data null,
    // and no cards are added.
    try (Response responseWeb = client.newCall(request).execute()) {
        // Thrown inside the try, so the response is still closed and the catch below handles it
        // the same way as a network failure.
        if (!responseWeb.isSuccessful()) {
            throw new IOException("Unexpected code " + responseWeb);
        }
        // Reads the whole body as a string on the worker thread, before try-with-resources closes
        // the response.
        responseData = responseWeb.body().string();
        // An empty body is treated as no data
        if (responseData.isEmpty()) {
            // An empty body becomes null, and no cards are added.
            responseData = null;
        }
    } catch (IOException ex) {
        ex.printStackTrace();
    }

        // Copied to an effectively final local so that the main-thread lambda can capture it.
        String finalResponseData = responseData;
        // Views may only be touched on the main thread, so parsing and card building are posted to
        // the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // This code will be executed on the main thread

            String jsonResponse = finalResponseData;
            if (jsonResponse == null) return;

            // Parse the JSON response
            JSONArray jsonArray;
            try {
                // The body must be a top-level JSON array; a JSON object or malformed text is
                // logged and adds no cards.
                jsonArray = new JSONArray(jsonResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                return; // Exit the function if JSON parsing fails
            }

            LinearLayout container = findViewById(R.id.bookContainer);
            TextView textView5 = findViewById(R.id.textViewScrolling5);
            // Selecting the TextView lets a marquee ellipsize start scrolling, if the layout sets
            // one.
            textView5.setSelected(true);

            try {
                // Each element needs all five keys from getSenB through getSenF, and getString
                // throws on a missing one. Because the catch sits outside the loop, cards already
                // added stay and the remaining elements are skipped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bookObject = jsonArray.getJSONObject(i);
                    String bookImgLink = bookObject.getString(getSenB());
                    String title = bookObject.getString(getSenC());
                    String author = bookObject.getString(getSenD());
                    String quickLink = bookObject.getString(getSenE());
                    String fullLink = bookObject.getString(getSenF());

                    // Each card holds, top to bottom, the cover image, title, author, preview
                    // button and download button, with a 20 dp bottom margin to the next card.
                    LinearLayout cardLayout = new LinearLayout(this);
                    cardLayout.setOrientation(LinearLayout.VERTICAL); // Set the orientation to VERTICAL
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( // Define margins for this layout
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(0, 0, 0, dpToPx(20));
                    cardLayout.setLayoutParams(layoutParams);

                    ImageView bookImageView = new ImageView(this);
                    // Set the desired width and height using the resize() method
                    int imageWidth = 600;
                    // The cover URL is the getThumbPart prefix plus the element's image link.
                    // Picasso loads it asynchronously, scales it to 600 by 800 pixels, and shows
                    // bookerror both while loading and on failure.
                    int imageHeight = 800;
                    // Load the image using Picasso with the specified size
                    Picasso.get().load(getThumbPart()+ bookImgLink)
                            .resize(imageWidth, imageHeight)
                            .error(R.drawable.bookerror)
                            .placeholder(R.drawable.bookerror)
                            .into(bookImageView);
                    cardLayout.addView(bookImageView);

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    float density = displayMetrics.density;
                    // Horizontal text padding of 3 dp converted to pixels and truncated; at
                    // density 2.0 this is 6 px.
                    int fourDpInPx = (int) (3 * density);

                    TextView titleTextView = new TextView(this);
                    titleTextView.setText(title);
                    titleTextView.setTextColor(Color.parseColor("#FF6666"));
                    titleTextView.setTypeface(null, Typeface.BOLD);
                    // Sizes come from the static fonts set in onCreate for this screen bucket.
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT1());
                    titleTextView.setPadding(fourDpInPx, 0, fourDpInPx, 0);
                    cardLayout.addView(titleTextView);

                    TextView authorTextView = new TextView(this);
                    authorTextView.setText(author);
                    authorTextView.setTextColor(Color.parseColor("#0237BB"));
                    authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT2());
                    authorTextView.setPadding(fourDpInPx, 0, fourDpInPx, 0);
                    cardLayout.addView(authorTextView);


                    Button prevButton = new Button(this);
                    prevButton.setText(R.string.title_messageA);
                    prevButton.setAllCaps(false);
                    prevButton.setBackgroundResource(R.drawable.button_cornerstyle_one);
                    prevButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT3());
                    cardLayout.addView(prevButton);

                    Button downloadButton = new Button(this);
                    downloadButton.setText(R.string.title_messageB);
                    downloadButton.setAllCaps(true);
                    downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontT4());
                    downloadButton.setBackgroundResource(R.drawable.button_cornerstyle_one);
                    cardLayout.addView(downloadButton);

                    // Set click listeners to open corresponding URLs
                    prevButton.setOnClickListener(view -> {

                        // quickLink is captured per card, so each preview button stores its own
                        // book's link before the viewer starts.
                        setQuiBookURL(getQ()+quickLink);
                        // new Handler() binds to the click's thread, which is the main looper, and
                        // starts the viewer 1 ms later rather than inside the click callback.
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(SixthActivity.this, QuickBPrvViewer.class);
                            startActivity(intent);
                        }, 1);
                    });
                    downloadButton.setOnClickListener(view -> {
                        // This follows the preview pattern: the full link is stored first, then
                        // FullBViewer is started 1 ms later.
                        setFulBookURL(getF()+fullLink);
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(SixthActivity.this, FullBViewer.class);
                            startActivity(intent);
                        }, 1);
                    });
                    // Cards are appended to the container in array order.
                    container.addView(cardLayout);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    });

    // Start the network thread
        networkThread.start();

    }
}
