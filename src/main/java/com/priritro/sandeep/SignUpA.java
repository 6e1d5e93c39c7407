/*
 * Decides whether to show the sign-up form: it checks connectivity, asks a server for a reply, and
 * opens SignUp only when that reply matches. onCreate first calls isConnectedToInternet; with no
 * connection it shows a dialog that closes itself and the activity after three seconds. With a
 * connection, a worker thread makes a GET through a client carrying the certificate pin and posts
 * the outcome to the main thread. There an exact match with a native-supplied value starts SignUp,
 * and any other outcome shows a dialog whose button finishes the activity.
 */
package com.priritro.sandeep;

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

public class SignUpA extends AppCompatActivity {

    static {
        // Runs before any instance exists, so the native calls in the constructor are already
        // bound.
        System.loadLibrary("sandeepkumar");
    }

    /**
     * Attached to the client made for the check, so a certificate chain without the pin fails the
     * call with an IOException.
     */
    CertificatePinner certPinA;

    // Host pattern and pin both come from the native library
    public SignUpA() {
        certPinA = new CertificatePinner.Builder()
                .add(getCertA(),  getCertB())
                .build();
    }

    /**
     * Native values: the User-Agent header, the check URL, the exact body expected back, and the
     * host pattern and pin.
     */
    public native String getUAA();
    public native String getLolUrl();
    public native String getSomeMoreA();
    public native String getCertA();
    public native String getCertB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signupa);
        if (isConnectedToInternet(getApplicationContext())) {
            // Asks the server whether sign-up is open before showing the form
            Thread checkThread = new Thread(() -> {
                String userAgent = getUAA();
                String checkUrl = getLolUrl();
                String expectedResponse = getSomeMoreA();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();
                Request request = new Request.Builder()
                .url(checkUrl)
                .header("User-Agent", userAgent)
                .build();
                String responseResult = null;
                // A non-2xx status is turned into an IOException, so it also ends with
                // responseResult null.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    responseResult = response.body().string();
                    if (responseResult.isEmpty()) {
                        responseResult = null;
                    }
                } catch (IOException e) {
                    // Null, as for an empty body: the closed message shows.
                    e.printStackTrace();
                }
                final String finalResponseResult = responseResult;
                Handler mainHandlerB = new Handler(Looper.getMainLooper());
                mainHandlerB.post(() -> {
                    // A screen the user has left, or one rotated away, shows nothing more.
                    if (isFinishing() || isDestroyed()) return;
                    Context appContext = getApplicationContext();
                    // The comparison is exact and case-sensitive over the whole body, so extra
                    // whitespace or a trailing newline in the reply counts as a mismatch.
                    if (Objects.equals(finalResponseResult, expectedResponse)) {
                        Handler delayHandler = new Handler();
                        // Starting SignUp and finishing are queued 1 ms later; finish removes this
                        // screen, so Back from the form does not return here.
                        delayHandler.postDelayed(() -> {
                            Intent SignUpActivity = new Intent(this, SignUp.class);
                            startActivity(SignUpActivity);
                            finish();
                        }, 1);
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle(getString(R.string.sandeepsays));
                        alertDialogBuilder.setMessage(getString(R.string.whateverm));
                        alertDialogBuilder.setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                            finish();
                        });
                        AlertDialog alertDialog = alertDialogBuilder.show();
                    }
                });
            });
            checkThread.start();
        } else {
            // The OK button has no listener and only dismisses the dialog; the activity still
            // finishes when the 3000 ms task below runs.
            AlertDialog alertDialogA = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.nointernet))
                    .setPositiveButton(getString(R.string.okonly), null)
                    .create();
            alertDialogA.show();
            Handler finishHandler = new Handler();
            finishHandler.postDelayed(() -> {
                alertDialogA.dismiss();
                finish();
            }, 3000);
        }
    }
    /**
     * Returns true only when the active network reports the internet capability (Android N and
     * later) or, on older versions, when the active network info says connected; a missing
     * network, capabilities or info counts as offline. Whether the server itself can be reached is
     * not tested.
     */
    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
}
