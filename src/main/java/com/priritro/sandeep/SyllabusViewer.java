/*
 * Opens a syllabus page in a WebView when the WebView's Chrome major version is above 94 and both
 * a network check and a host check pass. With an older WebView, it instead shows a message and
 * opens a store link supplied by native code. If either check fails, it shows a toast and finishes
 * the activity. The static launchSyllPDF_WithWeb flag carries the decision, 1 for the WebView and
 * 0 for the store link, and it is read right after being set.
 */
package com.priritro.sandeep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyllabusViewer extends AppCompatActivity {
    public native String getPlayStWebview();

    private static int launchSyllPDF_WithWeb;

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    public static void setLaunchSyllPDF_WithWeb(int value) {
        launchSyllPDF_WithWeb = value;
    }

    /**
     * Returns the four-part version that follows "Chrome/" in the user agent, such as
     * 120.0.6099.144, or an empty string when no such token is found.
     */
    private static String getChromeVersion(String userAgent) {
        Pattern pattern = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(userAgent);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabusviewer);
        // Find the WebView element
        WebView webView = findViewById(R.id.webview1);

        // Set a WebViewClient to handle page navigation within the WebView
        webView.setWebViewClient(new WebViewClient());


        // Enable JavaScript (if your web page requires it)
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set the renderer priority policy here
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        String userAgentString = webView.getSettings().getUserAgentString();
        String chromeVersion = getChromeVersion(userAgentString);
        // The major version is taken from the first three characters with dots removed:
        // 120.0.6099.144 gives "120", giving 120, and 96.0.4664.45 gives "96.", giving 96.
        String firstThreeCharacters = chromeVersion.substring(0, 3);
        int chromeMajorVersion = Integer.parseInt(firstThreeCharacters.replace(".", ""));
        // A WebView at version 94 or older goes straight to the store link without any network
        // check.
        if (chromeMajorVersion <= 94) {
            setLaunchSyllPDF_WithWeb(0);
        } else {
            boolean status = isConnectedToNetwork(getApplicationContext());
            if (status) {
                // check if host is working
                if (isHostWorking()) {
                    setLaunchSyllPDF_WithWeb(1);
                } else {
                    webView.loadUrl("about:blank");
                    Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                    // finish activity here so that it don't remain open in the background
                    finish();
                    return;
                }
            } else {
                webView.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                // finish activity here so that it don't remain open in the background
                finish();
                return;
            }
        }
        if (getLaunchSyllPDF_WithWeb() == 1) {
            SecondActivity secondActivity = new SecondActivity();
            // The URL is read through a new SecondActivity instance's getSyllabusURL.
            webView.loadUrl(secondActivity.getSyllabusURL());

        } else {

            Toast.makeText(getApplicationContext(), getString(R.string.whateverf), Toast.LENGTH_LONG).show();
            // Create an intent to view the application on the Google Play Store
            String url = getPlayStWebview();
            // Opens the native-supplied link with ACTION_VIEW, then finishes so that this activity
            // does not stay behind it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            // finish activity here so that it don't remain open in the background
            finish();
        }
    }


    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean status;

        // On API 24 and up, it asks for the active network's capabilities; with no active network
        // these are null and the result is false. Older releases fall back to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities connectivity = connectivityManager.getNetworkCapabilities(network);
            status = connectivity != null && connectivity.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            status = networkInfo != null && networkInfo.isConnected();
        }
        return status;
    }


    public boolean isHostWorking() {
        HostAliveCheck hostCheck=new HostAliveCheck();
        hostCheck.start();
        try {
            // join waits for the check thread to finish; if this thread is interrupted,
            // isConnected is read without waiting any further.
            hostCheck.join();
        } catch (InterruptedException e) {
            // Nothing to do..
        }
        return hostCheck.isConnected();

    }

}
