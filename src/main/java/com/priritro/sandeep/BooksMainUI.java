package com.priritro.sandeep;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BooksMainUI extends AppCompatActivity {
    /**
     * Static, so it keeps its value across instances for the life of the process. 1 allows the
     * books UI.
     */
    private static int launchBooksUI = 0;

    public static int getLaunchBooksUI() {
        return launchBooksUI;
    }

    public static void setLaunchBooksUI(int launchBooksUI) {
        BooksMainUI.launchBooksUI = launchBooksUI;
    }

    // Function to extract the Chrome version from the user agent string
    private static String getChromeVersion(String userAgent) {
        // Needs four dot-separated number groups after "Chrome/"; returns "" when there is no
        // match.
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
        window.setStatusBarColor(Color.parseColor("#6473AE"));
        window.setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);
        supportRequestWindowFeature(getWindow().FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booksmainui);
        WebView webViewGetUsrAgent = findViewById(R.id.webview2);
        WebViewClient wvClientGetUsrAgent = new WebViewClient();
        webViewGetUsrAgent.setWebViewClient(wvClientGetUsrAgent);
        webViewGetUsrAgent.getSettings().setJavaScriptEnabled(true);
        String getUsrAgent = webViewGetUsrAgent.getSettings().getUserAgentString();
        // leading digits of the WebView's Chrome version, dots removed
        String numberVersion = getChromeVersion(getUsrAgent).substring(0, 3).replace(".", "");
        int numberVersionVal = Integer.parseInt(numberVersion);
        int bkUiGetVersion = 94;
        // A WebView at version 94 or lower sets the flag to 0 and is sent to the store below.
        if (numberVersionVal <= bkUiGetVersion) {
            setLaunchBooksUI(0);
        }
        else {
            // isHostWorking blocks the main thread until its check thread ends.
            if (isConnectedToNetwork() && isHostWorking()){// checking if Network is in service or not.
                setLaunchBooksUI(1);
            } else {
                AlertDialog offlineAlert = new AlertDialog.Builder(BooksMainUI.this)
                        .setTitle("Morgan says:")
                        .setMessage("Please, Connect to Internet..")
                        .setPositiveButton("OK", null)
                        .create();
                offlineAlert.show();
                // Closes after 5000 ms.
                new Handler().postDelayed(() -> {
                    offlineAlert.dismiss();
                    finish();
                }, 5000);
                return;
            }
        }

        // Any state other than 1 sends the user to the WebView store page and closes this screen.
        if (getLaunchBooksUI() != 1) {
            Toast.makeText(getApplicationContext(), "Please update WebView", Toast.LENGTH_LONG).show();
            String getWebUpDatePlayStUrl = getPlayStWebview();
            Intent openPlayStWebUp = new Intent(Intent.ACTION_VIEW, Uri.parse(getWebUpDatePlayStUrl));
            startActivity(openPlayStWebUp);
            finish();
        }

    }

    public boolean isConnectedToNetwork () { // method to check if the network is working or not
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isHostWorking() { // checks whether the host responds
        HostAliveCheck hostAliveCheck = new HostAliveCheck();
        hostAliveCheck.start();

        try {
            // Waits with no timeout. If interrupted, the result is read anyway, whatever the
            // thread had set.
            hostAliveCheck.join();
        } catch (InterruptedException e) {
        }

        boolean isConnected = hostAliveCheck.isConnected();
        return isConnected;
    }

    static {
        // Must load before getPlayStWebview is called.
        System.loadLibrary("sandeepkumar");
    }

    public native String getPlayStWebview();
}
