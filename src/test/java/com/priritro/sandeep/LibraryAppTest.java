package com.priritro.sandeep;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import libraryserver.LibraryServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the stand-in server, the device's state and waiting on the app. */
public abstract class LibraryAppTest {
    protected LibraryServer server;

    @Before
    public void startServerAndDevice() throws Exception {
        server = LibraryServer.start();
        server.reset();
        // Each test is a fresh install: the app's singletons would keep the last test's Context.
        setStatic(SharedPrefManager.class, "mInstance", null);
        setStatic(TermsPrefManager.class, "mInstanceLOL", null);
        webViewVersion(120);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device's WebView reports this Chrome major version in its user agent. */
    protected static void webViewVersion(int major) {
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Version/4.0 Chrome/" + major + ".0.6099.230 Mobile Safari/537.36");
    }

    /** The active network gets internet capability, as on a device that is online. */
    protected static void online() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The next activity that this one starts, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil("an activity to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
