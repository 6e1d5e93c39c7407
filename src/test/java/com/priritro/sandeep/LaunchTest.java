/*
 * Launches MainActivity under different network, server and install states, and checks which
 * screen it starts or which dialog it shows. In every case the launcher must finish itself.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import libraryserver.LibraryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the launcher. This class is also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends LibraryAppTest {

    private Class<?> screenAfterLaunch() throws InterruptedException {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // nextStarted waits for the intent, so the launcher may decide only after the server
        // replies.
        String next = nextStarted(launcher).getComponent().getClassName();
        assertTrue(launcher.isFinishing());
        try {
            return Class.forName(next);
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void serverVersionAgainstVersionCodeChoosesTheScreen() throws Exception {
        online();
        server.setVersion(11);
        // Server version 11 leads to UpdateAppActivity, 10 to PrivacyTermsActivity and 9 to
        // UnAppActivity, so the launcher compares the server's number against one of its own.
        assertEquals(UpdateAppActivity.class, screenAfterLaunch());
        server.setVersion(10);
        assertEquals(PrivacyTermsActivity.class, screenAfterLaunch());
        server.setVersion(9);
        assertEquals(UnAppActivity.class, screenAfterLaunch());
    }

    @Test
    public void installKeyIsSavedOnceAndAgentRecorded() throws Exception {
        online();
        SharedPreferences install = context().getSharedPreferences("install", Context.MODE_PRIVATE);
        screenAfterLaunch();
        String key = install.getString("install_key", "");
        // The first launch saves a 36-character key, and the WebView agent it records carries the
        // Chrome 120 version set up before each test.
        assertEquals(36, key.length());
        assertTrue(MainActivity.getWebviewAgent().contains("Chrome/120."));

        install.edit().putString("install_key", "key-of-an-earlier-install").commit();
        screenAfterLaunch();
        // A later launch keeps the key that is already saved.
        assertEquals("key-of-an-earlier-install", install.getString("install_key", ""));
    }

    @Test
    public void offlineShowsTheDialogAndCloses() throws Exception {
        // online() is not called here, so the active network lacks internet capability.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(launcher.getString(R.string.nointernet), message.getText().toString());
        waitUntil("the launcher to close", launcher::isFinishing);
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void serverDownIsToldAndCloses() throws Exception {
        online();
        LibraryServer.stop();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With internet but no server, the message is nointernet2 instead of nointernet.
        assertEquals(launcher.getString(R.string.nointernet2), dialogMessage());
        waitUntil("the launcher to close", launcher::isFinishing);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
