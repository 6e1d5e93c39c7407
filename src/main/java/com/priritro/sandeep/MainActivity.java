/*
 * Startup screen that checks this build against a number served over HTTP and routes to the next
 * screen. onCreate keeps the WebView user agent in a static field, shows the splash image, and on
 * first run saves a random UUID in shared preferences under a name and key from native methods.
 * When online, a worker thread fetches the URL with OkHttp and a native User-Agent. It then posts
 * the trimmed body to the main thread, where the body is parsed and compared with versionCode.
 * When offline, a dialog shows and the activity closes after 5 s.
 */
package com.priritro.sandeep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the user agent read in onCreate. It stays null until an instance has run onCreate.
     */
    private static String webviewAgent;
    /**
     * Generated once per process when the class loads. It is stored only while the preference is
     * empty.
     */
    private static final String secretCode1 = UUID.randomUUID().toString().trim();

    static {
        // Loads the native library when the class is first used, before any native method below is
        // called.
        System.loadLibrary("nativebridge");
    }
    public native String getLolUrl();
    public native String getHA();
    public native String getHB();
    public native String getUAA();

    public static String getWebviewAgent() {
        return webviewAgent;
    }

    public static void setWebviewAgent(String webviewAgent) {
        MainActivity.webviewAgent = webviewAgent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView web = findViewById(R.id.justWork);
        // The layout WebView supplies the default user agent, which other classes read through
        // getWebviewAgent.
        String ua = web.getSettings().getUserAgentString();
        MainActivity.setWebviewAgent(ua);
        ImageView imageView = findViewById(R.id.splashScreen_image);
        imageView.setBackgroundResource(android.R.color.transparent);
        imageView.setImageResource(R.drawable.splashfile);

        SharedPreferences preferences = getSharedPreferences(getHA(), MODE_PRIVATE);
        String sandeepSecretKey = preferences.getString(getHB(), "");
        // A missing or empty value is replaced. Once a value is stored, later launches keep it.
        if(sandeepSecretKey.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(getHB(), secretCode1);
            editor.apply();
        }

        if(isConnectedToInternet(getApplicationContext())) {

            // The request runs off the main thread, where Android rejects network I/O.
            Thread sandeepThread = new Thread(() -> {
                String url = getLolUrl();
                OkHttpClient client = new OkHttpClient();
                String userAgen = getUAA();
                Request request = new Request.Builder()
                        .url(url)
                        .header("User-Agent", userAgen)
                        .build();
                String responseData = null;
                // try-with-resources closes the response. A non-2xx status is turned into an
                // IOException, so it ends like any I/O failure, with responseData left null.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    // The whole body is read and trimmed, so " 42\n" becomes "42". A blank body
                    // becomes null.
                    responseData = response.body().string().trim();
                    if (responseData.isEmpty()) {
                        responseData = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String bodyText = responseData;
                // Dialogs and activity changes must happen on the main thread, so the result is
                // handed to its looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The body is expected to be a plain integer, compared with this build's
                    // versionCode. No number, from a failed request or an empty body, is told as
                    // an unreachable server, and the screen closes as when offline.
                    int checkVersionNumber;
                    try {
                        checkVersionNumber = Integer.parseInt(bodyText);
                    } catch (NumberFormatException e) {
                        AlertDialog serverDown = new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.sandeepsays))
                                .setMessage(getString(R.string.nointernet2))
                                .setPositiveButton(getString(R.string.okonly), null)
                                .show();
                        new Handler().postDelayed(() -> {
                            serverDown.dismiss();
                            finish();
                        }, 5000);
                        return;
                    }
                    Context applicationContext = getApplicationContext();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
                        int versionCode = packageInfo.versionCode;
                        // Example with versionCode 11: a served 12 opens UpdateAppActivity, 11
                        // opens PrivacyTermsActivity after 2,500 ms, and 10 opens UnAppActivity.
                        // The two 1 ms delays hand off almost at once.
                        if(checkVersionNumber > versionCode) {
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(MainActivity.this, UpdateAppActivity.class));
                                finish();
                            }, 1);
                        } else if(checkVersionNumber == versionCode) {
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(MainActivity.this, PrivacyTermsActivity.class));
                                finish();
                            }, 2500);
                        } else {
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(MainActivity.this, UnAppActivity.class));
                                finish();
                            }, 1);
                        }

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                });
            });
            sandeepThread.start();

        } else {
            // Offline path: the dialog shows and the activity closes after 5,000 ms, whether or
            // not OK is pressed, taking the dialog with it.
            AlertDialog alertDialogVpn = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.nointernet))
                    .setPositiveButton(getString(R.string.okonly), null)
                    .create();
            alertDialogVpn.show();
            new Handler().postDelayed(() -> {
                alertDialogVpn.dismiss();
                finish();
            }, 5000);
        }
    }

    /**
     * Returns true on API 24 and later when the active network has the internet capability. Below
     * API 24, it returns true when the active NetworkInfo reports connected. With no active
     * network, it returns false.
     */
    public boolean isConnectedToInternet(Context context) {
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
