/*
 * Opens a page in an in-app WebView, or sends the user to an external link, chosen by the
 * WebView's Chrome version and the connection. onCreate reads the WebView user agent and takes the
 * version from its "Chrome/" token. Versions up to 94 go to the link from getPlayStWebview. Newer
 * ones must also pass isConnectedToNetwork and the blocking isHostWorking check before the page
 * loads. The page URL is read from SecondActivity's static getter. Failing the connection checks
 * leaves a blank page, shows a toast and closes the screen.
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

public class OldSyllabusViewer extends AppCompatActivity {
    /**
     * Static decision flag: 1 means load the page and 0 means open the external link. Each path in
     * onCreate writes it before the read or returns early.
     */
    private static int launchSyllPDF_WithWeb;

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    public static void setLaunchSyllPDF_WithWeb(int launchSyllPDF_WithWeb) {
        OldSyllabusViewer.launchSyllPDF_WithWeb = launchSyllPDF_WithWeb;
    }

    public native String getPlayStWebview();

    /**
     * The regex finds the first "Chrome/" followed by four dot-separated numbers and returns those
     * numbers, such as "99.0.4844.88". With no match it returns an empty string.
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
        setContentView(R.layout.activity_oldsyllabusviewer);
        WebView viewer = findViewById(R.id.webview1);
        viewer.setWebViewClient(new WebViewClient());
        viewer.getSettings().setJavaScriptEnabled(true);
        viewer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The renderer priority call needs API 26. Passing true waives the important priority
        // while the view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewer.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        String userAgent = viewer.getSettings().getUserAgentString();
        String Version = OldSyllabusViewer.getChromeVersion(userAgent);
        // Versions are compared by their first three characters without dots. "99.0.4844.88" gives
        // "99." and so 99, and "101.0.4951.41" gives 101.
        String trim = Version.substring(0, 3);
        int a94 = Integer.parseInt(trim.replace(".", ""));
        int b94 = 94;
        // 94 or lower skips the connection checks and opens the external link.
        if (a94 <= b94) {
            setLaunchSyllPDF_WithWeb(0);
        } else {
            // isHostWorking waits for a network request, so it runs only after the cheaper
            // connectivity check passes.
            if (isConnectedToNetwork(getApplicationContext()) && isHostWorking()) {
                setLaunchSyllPDF_WithWeb(1);
            } else {
                // return ends onCreate here, so the blank page and toast are all that happen
                // before the screen closes.
                viewer.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        if (getLaunchSyllPDF_WithWeb() == 1) {
            SecondActivity escape = new SecondActivity();
            // The URL comes from SecondActivity's static getter.
            String oldSyllabusURL = SecondActivity.getOldSyllabusURL();

            viewer.loadUrl(oldSyllabusURL);

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.whateverf), Toast.LENGTH_LONG).show();
            String PririTroPlayLink = getPlayStWebview();
            // ACTION_VIEW lets the system pick an app for the link. finish() then removes this
            // screen.
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            playStoreIntent.setData(Uri.parse(PririTroPlayLink));
            startActivity(playStoreIntent);
            finish();
        }
    }


    /**
     * Starts a HostAliveCheck thread and joins it, so the main thread waits until its request
     * succeeds, fails or times out. An InterruptedException ends the wait early and the current
     * result is returned.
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
     * Returns true when the active network has the internet capability on API 24 and later, or is
     * connected on older releases. With no active network, it returns false.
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
