/*
 * Shows the book URL from SixthActivity.getFulBookURL in a WebView, or sends the user to a store
 * link instead. onCreate reads the Chrome version from the WebView's user agent. At major version
 * 94 or lower it opens the link from getPlayStWebview and closes. Otherwise it needs a network
 * with internet capability and a host that HostAliveCheck reports reachable, and if either is
 * missing it closes with a toast. The static launchSyllPDF_WithWeb carries the decision to the
 * final branch.
 */
package com.priritro.sandeep;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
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

public class FullBViewer extends AppCompatActivity {
    public native String getPlayStWebview();
    private static int launchSyllPDF_WithWeb;

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    public static void setLaunchSyllPDF_WithWeb(int launchSyllPDF_WithWeb) {
        FullBViewer.launchSyllPDF_WithWeb = launchSyllPDF_WithWeb;
    }
    private static String getChromeVersion(String userAgent) {
        // Regex to extract Chrome version
        Pattern pattern = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(userAgent);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        int chosenColorA = Color.parseColor("#FF6666");
        window.setStatusBarColor(chosenColorA);
        int chosenColorB = Color.parseColor("#0237BB");
        window.setNavigationBarColor(chosenColorB);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullbviewer);
        WebView myWebView = findViewById(R.id.webviewFF);
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The renderer priority API exists from API 26. Passing true waives the priority while the
        // app is not visible.
        if (Build.VERSION.SDK_INT >= 26) {
            myWebView.setRendererPriorityPolicy(
                    WebView.RENDERER_PRIORITY_IMPORTANT,
                    true);
        }
        String userAgent = myWebView.getSettings().getUserAgentString();
        int test1 = Integer.parseInt(
                getChromeVersion(userAgent)
                        .substring(0, 3)
                        .replace(".", ""));
        if (
                test1 <= 94
        ) {
            setLaunchSyllPDF_WithWeb(0);
        } else {
            boolean netPresence = isConnectedToNetwork(getApplicationContext());
            // Because of the && short circuit, isHostWorking runs only when a network is present.
            boolean webAlive = netPresence && isHostWorking();
            if (netPresence && webAlive) {
                setLaunchSyllPDF_WithWeb(1);
            } else {
                myWebView.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(),
                        getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        // perform execution now
        if (getLaunchSyllPDF_WithWeb() == 1) {
            // A bare SixthActivity instance is created only to call getFulBookURL.
            String fullBookURL = new SixthActivity().getFulBookURL();
            myWebView.loadUrl(fullBookURL);
        } else {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.whateverf), Toast.LENGTH_LONG).show();
            final String playStoreLink = getPlayStWebview();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink)));
            finish();
        }
    }
    /**
     * Uses NetworkCapabilities from API 24 and NetworkInfo below that. Null capabilities or null
     * info count as offline.
     */
    public boolean isConnectedToNetwork(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
    }

    /**
     * Blocks the caller, here the main thread, until HostAliveCheck finishes. An interrupt is
     * ignored, and isConnected is read either way.
     */
    public boolean isHostWorking() {
        final HostAliveCheck task = new HostAliveCheck();
        task.start();
        try {
            task.join();
        } catch (InterruptedException e) {
        }
        return task.isConnected();
    }
}
