package com.priritro.sandeep;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Objects;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a GET to a native-supplied URL and shows one of two dialogs. Which one depends on whether
 * the body equals getSomeMoreA(). Either dialog's OK button closes the activity.
 */
public class ActivateAccLink extends AppCompatActivity {
    /**
     * Built at construction; relies on the static block having loaded the library.
     */
    CertificatePinner certPinA = new CertificatePinner.Builder()
            .add(
                    getCertA(),
                    getCertB()
            )
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#FF6666"));
        window.setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);
        supportRequestWindowFeature(getWindow().FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signupa);
        // This only checks for an active network with internet capability. It does not guarantee
        // the request succeeds.
        if (isConnectedToInternet(getApplicationContext())) {

            new Thread(()->{
                String urlLolSendToSand = getLolUrl();

                OkHttpClient.Builder client = new OkHttpClient.Builder();
                client.certificatePinner(certPinA);
                OkHttpClient accessToWebOAPii = client.build();

                String passUserAg = getUAA();
                Request request = new Request.Builder()
                        .url(urlLolSendToSand)
                        .header("User-Agent", passUserAg)
                        .build();

                String responseString = null;

                // A non-2xx status or a failed request leaves null, which shows the closed
                // message.
                try (Response response = accessToWebOAPii.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    responseString = response.body().string();
                    // An empty body is treated as no response
                    if (responseString.isEmpty()) {
                        responseString = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String finalResponseString = responseString;

                // Get a handler to the main thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    Context context = getApplicationContext();
                    // Objects.equals tolerates null. An empty body was turned into null and
                    // matches only if getSomeMoreA() also returns null.
                    if (Objects.equals(finalResponseString, getSomeMoreA())) {
                        new AlertDialog.Builder(ActivateAccLink.this)
                                .setTitle(getString(R.string.sandeepsays))
                                .setMessage(getString(R.string.whateverd))
                                .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> ActivateAccLink.this.finish())
                                .show();
                    } else {
                        new AlertDialog.Builder(ActivateAccLink.this)
                                .setTitle(getString(R.string.sandeepsays))
                                .setMessage(getString(R.string.whatevere))
                                .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> ActivateAccLink.this.finish())
                                .show();
                    }
                });
            }).start();

        } else {
            AlertDialog nointernetAlert = new AlertDialog.Builder(ActivateAccLink.this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.nointernet))
                    .setPositiveButton(getString(R.string.okonly), null)
                    .create();
            nointernetAlert.show();
            // Closes the screen after 3000 ms whether or not the dialog was dismissed.
            new Handler().postDelayed(() -> {
                nointernetAlert.dismiss();
                finish();
            }, 3000);
        }
    }

    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetwork() needs API 23. getNetworkCapabilities returns null when there is no
        // active network, and that counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For Android Nougat (API 24) and higher
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.getActiveNetwork());
            return networkCapabilities != null && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            // For older Android versions
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Older releases fall back to NetworkInfo's connected state.
            return networkInfo != null && networkInfo.isConnected();
        }
    }
    static {
        System.loadLibrary("sandeepkumar");
    }

    public native String getLolUrl();
    public native String getUAA();
    public native String getCertA();
    public native String getCertB();
    public native String getSomeMoreA();
}
