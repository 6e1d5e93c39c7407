package com.priritro.sandeep;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;


import libraryserver.LibraryServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the stand-in server, the device's state and waiting on the app. */
public abstract class LibraryAppTest {
    protected LibraryServer server;
    /** What escaped a thread of the app: on a device that ends the whole app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startServerAndDevice() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        server = LibraryServer.start();
        server.reset();
        // Each test is a fresh install: the app's singletons would keep the last test's Context.
        setStatic(SharedPrefManager.class, "mInstance", null);
        setStatic(TermsPrefManager.class, "mInstanceLOL", null);
        webViewVersion(120);
    }

    @After
    public void noThreadCrashed() {
        assertTrue("the app crashed: " + crashes, crashes.isEmpty());
    }

    /** Lets the app's requests end and their replies reach the screen. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        noThreadCrashed();
    }

    /** A gate whose service is closed, left before the server answers: its reply shows nothing. */
    protected void leftBeforeItsReply(Class<? extends Activity> gate, String service) throws Exception {
        online();
        server.setStatus(service, "closed");
        synchronized (server) { // the server answers once the gate is closed
            Robolectric.buildActivity(gate).setup().get().finish();
        }
        waitUntil("the gate's request", () -> !server.requests().isEmpty());
        settle();
        assertNull(ShadowDialog.getLatestDialog());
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

    /** The message of the dialog on screen, once one shows. */
    protected static String dialogMessage() throws InterruptedException {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The list of the list dialog on screen, or null. */
    protected static ListView listOnScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            return ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        }
        if (dialog instanceof android.app.AlertDialog && dialog.isShowing()) {
            return ((android.app.AlertDialog) dialog).getListView();
        }
        return null;
    }

    /** Picks an entry of the list dialog on screen, once one shows. */
    protected static void chooseItem(int item) throws InterruptedException {
        waitUntil("a list to choose from", () -> listOnScreen() != null);
        listOnScreen().performItemClick(null, item, item);
    }

    /** Presses the positive button of the dialog on screen. */
    protected static void pressOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    /** The next activity that this one starts, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil("an activity to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
