/*
 * Sets up a WebView that shows a book page, after checking the WebView engine version and the
 * network. onCreate reads the major Chrome version from the WebView user agent. Engines at 94 or
 * below get a toast, are sent to a store link returned by native code, and the activity closes.
 * Newer engines load the URL from SixthActivity, but only when a network with internet capability
 * is active and the HostAliveCheck thread reports success; otherwise the activity closes with a
 * toast. The static flag records which path was chosen.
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

public class QuickBPrvViewer extends AppCompatActivity {

    /**
     * Static flag shared by all instances: 1 means the book loads in the WebView, 0 means the
     * engine is too old. Each onCreate sets it before reading it back.
     */
    private static int launchSyllPDF_WithWeb = 0;

    //GETTER STARTS

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    //SETTER STARTS

    public static void setLaunchSyllPDF_WithWeb(int launchSyllPDF_WithWeb) {
        QuickBPrvViewer.launchSyllPDF_WithWeb = launchSyllPDF_WithWeb;
    }

    //SETTER ENDS

    private static String getChromeVersion(String wagyu) {
        String version = "";
        // Takes the first "Chrome/" followed by four dot-separated numbers, so
        // "Chrome/120.0.6099.230" yields "120.0.6099.230"; with no match the result stays empty.
        Pattern pattern = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(wagyu);
        if (matcher.find()) {
            version = matcher.group(1);
        }
        return version;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        // Window features must be requested before the content view is set, so these calls come
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quickbprvviewer);
        WebView webviewQQ = findViewById(R.id.webviewQQ);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        webviewQQ.setWebViewClient(new WebViewClient());
        webviewQQ.getSettings().setJavaScriptEnabled(true);
        webviewQQ.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webviewQQ.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }

        // Major Chrome/WebView version taken from the user agent
        String majorVersion = getChromeVersion(webviewQQ.getSettings().getUserAgentString()).substring(0,3);
        // The first three characters include the dot for two-digit majors, so "94." becomes "94",
        // while "120" stays "120".
        majorVersion = majorVersion.replace(".", "");

        if(Integer.parseInt(majorVersion) <= 94){
            setLaunchSyllPDF_WithWeb(0);
        } else {
            if (isConnectedToNetwork(getApplicationContext()) && isHostWorking()) {
                setLaunchSyllPDF_WithWeb(1);
            } else {
                webviewQQ.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                finish();
                // finish() does not stop this method, so return skips the branch below.
                return;
            }
        }

        if (getLaunchSyllPDF_WithWeb() == 1) {
            SixthActivity sixthActivity = new SixthActivity();
            String quiBookURL = sixthActivity.getQuiBookURL();
            webviewQQ.loadUrl(quiBookURL);

        } else {
            // WebView too old: send the user to the store to update it
            Toast.makeText(getApplicationContext(),getString(R.string.whateverf),Toast.LENGTH_LONG).show();
            // The store address comes from the native method, not from resources.
            String updatePlaySt = getPlayStWebview();
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(updatePlaySt)));
            finish();
        }

    }

    /**
     * On API 24 and later, it needs the active network's capabilities to include internet access.
     * On older APIs, it needs the active NetworkInfo to report connected. Both paths return false
     * when there is no active network.
     */
    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    /**
     * Blocks the caller until the check thread ends. If interrupted, it returns whatever the
     * thread reports at that moment.
     */
    public boolean isHostWorking(){
        final HostAliveCheck thread = new HostAliveCheck();
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Do nothing
        }
        return thread.isConnected();
    }
    /**
     * Implemented in native code.
     */
    public native String getPlayStWebview();

}
