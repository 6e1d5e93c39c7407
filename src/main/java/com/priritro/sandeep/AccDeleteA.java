/*
 * Decides whether the account-deletion flow may start. On creation it checks connectivity. When
 * offline it shows a notice and closes itself after three seconds. When online, a background
 * thread sends a certificate-pinned GET to a URL from the native library and posts the reply back
 * to the main thread. There the reply is compared with another native string: a match opens
 * AccDeleteB and finishes this screen, and anything else shows a dialog whose button closes it.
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
 * The activity owns the single pinner used for its one network request.
 */
@SuppressLint("CustomSplashScreen")

public class AccDeleteA extends AppCompatActivity {

    /**
     * The pinner is built here, before onCreate, from two native strings. This is possible because
     * the static block below runs during class initialization, before any constructor.
     */
    public AccDeleteA() {
        certPinA = new CertificatePinner.Builder().add(getCertA(), getCertB()).build();
    }

    //Load the library
    static {
        // Must load before any native method is called, including from the constructor. If the
        // library cannot be loaded, class initialization fails and the activity cannot be created.
        System.loadLibrary("sandeepkumar");
    }

    /**
     * The URL and user agent feed the check request, and getSomeMoreA supplies the value the reply
     * must equal.
     */
    public native String getLolUrl();
    public native String getUAA();
    public native String getSomeMoreA();
    /**
     * Passed to CertificatePinner.Builder.add in this order, as the host pattern and then the pin.
     */
    public native String getCertA();
    public native String getCertB();

    /**
     * Set once in the constructor and read later on the worker thread when the client is built.
     */
    CertificatePinner certPinA;

    /**
     * On API 24 and later it requires the active network to report the internet capability; no
     * active network gives null capabilities and so false. Older releases use the NetworkInfo
     * connected flag instead.
     */
    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Change status bar and naviagtion bar color(Dynamicaly)
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));

        //Hide title bar(Dynamicaly)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //Request action bar feature(Dynamicaly)
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);

        // The window feature requests above come before setContentView, which is the order Android
        // requires.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accdeletea);

        // Check connectivity before contacting the server
        boolean isConnected = isConnectedToInternet(getApplicationContext());

        // Offline path: the dialog stays for 3000 ms, and then the dialog and the activity both
        // close, whether or not OK was tapped.
        if (!isConnected) {
            //No internet connection
            AlertDialog nointernetAlert = new AlertDialog.Builder(AccDeleteA.this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.nointernet))
                    .setPositiveButton(getString(R.string.okonly), null).create();
            nointernetAlert.show();
            // A Handler created without arguments binds to the current looper, here the main one,
            // so the delayed close runs on the UI thread.
            new Handler().postDelayed(() -> {
                nointernetAlert.dismiss();
                finish();
            }, 3000);
        } else {
            // execute() blocks, so the request runs off the main thread and the result returns
            // through a main-looper Handler.
            new Thread(() -> {
                String url1 = getLolUrl();
                String uaa = getUAA();
                String responseValueBan = null;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // For a host that matches the pin pattern, a certificate chain without the pin
                // fails the handshake with an IOException, which ends in the catch and leaves the
                // value null.
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();
                Request requestingB = new Request.Builder().url(url1).header("User-Agent", uaa).build();

                try (Response response = client.newCall(requestingB).execute()) {
                    // Turns a non-2xx status into an IOException, so it takes the same null path
                    // as a network failure.
                    if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                    String responseBodyB = response.body().string();
                    // An empty body becomes null, so an empty reply and a failed call are handled
                    // alike.
                    responseValueBan = responseBodyB.isEmpty() ? null : responseBodyB;
                } catch (IOException e) {
                    // No reply leaves null, which tells the user deletion is closed for now.
                    e.printStackTrace();
                }

                // responseValueBan is reassigned above, so the lambda needs this effectively final
                // copy.
                String finalResponseValueBan = responseValueBan;
                Handler mainHandler2 = new Handler(Looper.getMainLooper());
                mainHandler2.post(() -> {
                    // A screen the user has left, or one rotated away, shows nothing more.
                    if (isFinishing() || isDestroyed()) return;
                    // Objects.equals tolerates a null reply without throwing.
                    if (Objects.equals(finalResponseValueBan, getSomeMoreA()) ) {
                        // The 1 ms delay runs the navigation as a later main-queue message.
                        // Finishing after startActivity removes this screen from the back stack.
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(AccDeleteA.this, AccDeleteB.class);
                            startActivity(intent);
                            AccDeleteA.this.finish();
                        }, 1);
                    } else {
                        // Any other reply, including a failed request, lands here, and the
                        // dialog's only button finishes the activity.
                        new AlertDialog.Builder(AccDeleteA.this)
                                .setTitle(getString(R.string.sandeepsays))
                                .setMessage(getString(R.string.tmpmsg4))
                                .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> AccDeleteA.this.finish())
                                .show();
                    }
                });
            }).start();
        }
    }
}
