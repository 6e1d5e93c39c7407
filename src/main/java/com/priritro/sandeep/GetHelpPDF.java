/*
 * Shows a web page in an in-app WebView when the WebView's Chrome version is above 94 and the
 * device is online with a reachable host. Otherwise it sends a link to a view intent and closes.
 * onCreate sets up the WebView, reads its user agent, takes the version out with getChromeVersion,
 * and stores the outcome in the static launch flag before branching on it. The online test
 * combines isConnectedToNetwork, which asks ConnectivityManager, with isHostWorking, which blocks
 * on a HostAliveCheck thread. Both URLs come from the native methods.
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

public class GetHelpPDF extends AppCompatActivity {
    /**
     * Launch flag shared by every instance of this class: 1 loads the page in the WebView and 0
     * opens the external link. Each path in onCreate sets it before reading it or returns early.
     */
    private static int launchSyllPDF_WithWeb;

    public native String getPlayStWebview();

    public native String getCalURL();

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    public static void setLaunchSyllPDF_WithWeb(int launchSyllPDF_WithWeb) {
        GetHelpPDF.launchSyllPDF_WithWeb = launchSyllPDF_WithWeb;
    }

    /**
     * Returns the first four-part dotted number after "Chrome/", so "Chrome/120.0.6099.230" gives
     * "120.0.6099.230". It returns an empty string when the user agent has no such token.
     */
    private static String getChromeVersion(String userAgent) {
        String chromeVersion = "";
        Pattern pattern = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(userAgent);
        if (matcher.find()) {
            chromeVersion = matcher.group(1);
        }
        return chromeVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickbprvviewer);
        WebView quickbprvviewer = findViewById(R.id.webviewQQ);
        quickbprvviewer.setWebViewClient(new WebViewClient());
        quickbprvviewer.getSettings().setJavaScriptEnabled(true);
        quickbprvviewer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // setRendererPriorityPolicy exists from API 26. Passing true lets the priority drop while
        // the WebView is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            quickbprvviewer.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        String userAgent = quickbprvviewer.getSettings().getUserAgentString();
        String Version = GetHelpPDF.getChromeVersion(userAgent);
        // The first three characters, with dots removed, give the number compared with 94.
        // "120.0.6099.230" gives "120" and so 120, while "94.0.4606.61" gives "94." and so 94.
        String trim = Version.substring(0, 3);
        int a94 = Integer.parseInt(trim.replace(".", ""));
        int b94 = 94;
        // Versions of 94 or lower skip the connection checks and go to the external link.
        if (a94 <= b94) {
            setLaunchSyllPDF_WithWeb(0);
        } else {
            // && short-circuits, so the blocking host request runs only when the active network
            // has the internet capability.
            if (isConnectedToNetwork(getApplicationContext()) && isHostWorking()) {
                setLaunchSyllPDF_WithWeb(1);
            } else {
                // return stops onCreate, so the flag branch below does not run after finish().
                quickbprvviewer.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        if (getLaunchSyllPDF_WithWeb() == 1) {
            String JQueryCal = getCalURL();
            quickbprvviewer.loadUrl(JQueryCal);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.whateverf), Toast.LENGTH_LONG).show();
            String PririTroPlayLink = getPlayStWebview();
            // ACTION_VIEW lets the system choose an app for the parsed link. finish() then closes
            // this screen.
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            playStoreIntent.setData(Uri.parse(PririTroPlayLink));
            startActivity(playStoreIntent);
            finish();
        }
    }

    /**
     * Runs the request on its own thread, since Android forbids network calls on the main thread.
     * join() still holds the caller until run() ends, so the 2 s connect and read timeouts bound
     * most of the wait. An interrupt skips the wait.
     */
    public boolean isHostWorking() {
        HostAliveCheck hostAliveCheck = new HostAliveCheck();
        hostAliveCheck.start();
        try {
            hostAliveCheck.join();
        } catch (InterruptedException ignored) {

        }
        return hostAliveCheck.isConnected();
    }

    /**
     * On API 24 and later, returns true when the active network reports the internet capability.
     * Earlier releases use NetworkInfo.isConnected(). With no active network, either path returns
     * false.
     */
    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkCapabilities netCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (netCapabilities == null || !netCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return false;
            }
            return true;
        } else {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                return false;
            }
            return true;
        }
    }

}
