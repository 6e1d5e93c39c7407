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
            // Callers wait on the main thread: a host that does not connect or answer within
            // 2 s each counts as down.
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(2000);
            int statusCode = urlConnection.getResponseCode();
            urlConnection.disconnect();

            // Only a 2xx status counts as alive. Any other final status, and any I/O failure,
            // timeouts included, gives false.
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
