/*
 * Loads a web page into the in-app WebView, or opens an external link instead, depending on the
 * WebView's Chrome version and the network. onCreate configures the WebView, pulls the version
 * from the user agent through getChromeVersion, and writes the static launch flag before acting on
 * it. For versions above 94, isConnectedToNetwork and the blocking isHostWorking must both pass.
 * Otherwise the screen shows a toast and closes. The page URL and the external link both come from
 * native methods.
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

public class PUCalendar extends AppCompatActivity {
    /**
     * Shared across instances: 1 loads the page and 0 opens the external link. onCreate assigns it
     * on every path that reaches the final branch.
     */
    private static int launchSyllPDF_WithWeb;

    public native String getPlayStWebview();
    public native String getCalURL();

    public static int getLaunchSyllPDF_WithWeb() {
        return launchSyllPDF_WithWeb;
    }

    public static void setLaunchSyllPDF_WithWeb(int launchSyllPDF_WithWeb) {
        PUCalendar.launchSyllPDF_WithWeb = launchSyllPDF_WithWeb;
    }

    /**
     * Returns the dotted number after the first "Chrome/" that has four numeric parts, e.g.
     * "Chrome/95.0.4638.74" gives "95.0.4638.74". Without a match it returns an empty string.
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
        // The renderer priority setting is available from API 26. Passing true allows a lower
        // priority while the WebView is off screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            quickbprvviewer.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        String userAgent = quickbprvviewer.getSettings().getUserAgentString();
        String Version = PUCalendar.getChromeVersion(userAgent);
        // Three characters with dots dropped make the compared number. "95.0.4638.74" gives "95."
        // and so 95, above 94, while "110.0.5481.65" gives 110.
        String trim = Version.substring(0, 3);
        int a94 = Integer.parseInt(trim.replace(".", ""));
        int b94 = 94;
        // Versions up to 94 take the external link without any network checks.
        if (a94 <= b94) {
            setLaunchSyllPDF_WithWeb(0);
        } else {
            // The host check runs only if the device reports an internet-capable network, because
            // it blocks until its request ends.
            if (isConnectedToNetwork(getApplicationContext()) && isHostWorking()) {
                setLaunchSyllPDF_WithWeb(1);
            } else {
                // return keeps the flag branch below from running once the screen is closing.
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
            // An ACTION_VIEW intent hands the link to whatever app handles it, and this screen
            // then closes.
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            playStoreIntent.setData(Uri.parse(PririTroPlayLink));
            startActivity(playStoreIntent);
            finish();
        }
    }

    /**
     * Blocks the caller by joining a HostAliveCheck thread, then reads its result. An interrupt
     * stops the wait early.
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
     * Returns true when the active network advertises internet capability (API 24+) or reports
     * connected (older releases). Returns false when no network is active.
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
