package com.priritro.sandeep;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Thread that sends one GET to the native-supplied host URL and records whether it answered.
 */
public class HostAliveCheck extends Thread {
    private boolean isConnected;

    static {
        System.loadLibrary("nativebridge");
    }
    public native String getHostUrl();
    /**
     * Callers read this after join(), which makes the thread's write visible.
     */
    public boolean isConnected() {
        return isConnected;
    }
    @Override
    public void run() {
        try {
            String hostUrl = getHostUrl();
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(hostUrl).openConnection();
            urlConnection.setRequestMethod("GET");
            int statusCode = urlConnection.getResponseCode();

            // Only a 2xx status counts as alive. Any other final status, and any I/O failure,
            // gives false.
            if (statusCode >= 200 && statusCode <= 299) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } catch (IOException e) {
            isConnected = false;
        }
    }
}
