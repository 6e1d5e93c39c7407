/*
 * Robolectric tests of the splash screen and the web viewers. Static setters on the activities
 * choose the page a viewer loads before it is built, and threeBranches then builds that viewer
 * under each condition in turn. The stopped-server branch always runs last, since nothing in a
 * test starts the server again.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;

import libraryserver.LibraryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 5, 9, 10 and 14's viewers: the splash, and the web viewers' rule: a WebView above 94 with the host up
 * loads the page, 94 or older opens the store link, host down or offline shows a message and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest extends LibraryAppTest {

    @Test
    public void splashFillsThenOpensHome() throws Exception {
        LoadingScreen splash = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressBarCool);
        // The splash starts SecondActivity during setup; the bar then fills to 100 before the
        // splash finishes.
        assertEquals(SecondActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitUntil("the bar to fill", () -> bar.getProgress() == 100);
        assertTrue(splash.isFinishing());
    }

    /** Runs one viewer through its three branches; the store link is its getPlayStWebview. */
    private void threeBranches(Class<? extends Activity> viewer, int webView, String page) throws Exception {
        online();
        Activity shown = Robolectric.buildActivity(viewer).setup().get();
        assertFalse(shown.isFinishing());
        // The shadow WebView's last loaded URL shows which page the viewer opened.
        assertEquals(page, shadowOf((WebView) shown.findViewById(webView)).getLastLoadedUrl());

        // At version 94 the viewer counts as old. Its store link is read from the setting named
        // after the viewer class, such as "PUCalendar.getPlayStWebview".
        webViewVersion(94);
        Activity old = Robolectric.buildActivity(viewer).setup().get();
        assertTrue(old.isFinishing());
        assertEquals(server.setting(viewer.getSimpleName() + ".getPlayStWebview"), nextStarted(old).getDataString());

        // Version 120 is set back, so only the stopped server decides this third branch.
        webViewVersion(120);
        LibraryServer.stop();
        Activity down = Robolectric.buildActivity(viewer).setup().get();
        assertTrue(down.isFinishing());
        assertEquals(down.getString(R.string.nointernet2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(down).getNextStartedActivity());
    }

    @Test
    public void syllabusViewer() throws Exception {
        String page = server.setting("SecondActivity.getSyPdfMain") + "bca-sem1-c.pdf";
        // setSyllabusURL on a throwaway instance sets the page that SyllabusViewer reads.
        new SecondActivity().setSyllabusURL(page);
        threeBranches(SyllabusViewer.class, R.id.webview1, page);
    }

    @Test
    public void syllabusViewerOffline() throws Exception {
        new SecondActivity().setSyllabusURL(server.setting("SecondActivity.getSyPdfMain") + "bca-sem1-c.pdf");
        // With no online() call, the viewer takes the offline branch: a toast, finish, and nothing
        // started.
        Activity offline = Robolectric.buildActivity(SyllabusViewer.class).setup().get();
        assertTrue(offline.isFinishing());
        assertEquals(offline.getString(R.string.nointernet2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void oldSyllabusViewer() throws Exception {
        String page = server.setting("SecondActivity.getLolUrlB") + "bca-2019.pdf";
        SecondActivity.setOldSyllabusURL(page);
        threeBranches(OldSyllabusViewer.class, R.id.webview1, page);
    }

    @Test
    public void calendar() throws Exception {
        threeBranches(PUCalendar.class, R.id.webviewQQ, server.setting("PUCalendar.getCalURL"));
    }

    @Test
    public void silentHostCountsAsDownWithinSeconds() throws Exception {
        online();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // The server's request handlers synchronize on the server object. While this thread holds
        // that lock, the server accepts connections but answers none, until done is counted down
        // or 10 s pass.
        Thread holder = new Thread(() -> {
            synchronized (server) { // the server answers nothing for 10 s
                held.countDown();
                try {
                    done.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
        holder.start();
        // Waits until the lock is actually held before the viewer is built.
        held.await();
        long start = System.nanoTime();
        Activity viewer = Robolectric.buildActivity(PUCalendar.class).setup().get();
        long waited = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // Releases the holder before the assertions, so a failure does not leave the server
        // blocked for the rest of the 10 s.
        done.countDown();
        // Building the viewer must give up on the silent host in under 5000 ms and treat it as
        // down.
        assertTrue("waited " + waited + " ms", waited < 5000);
        assertTrue(viewer.isFinishing());
        assertEquals(viewer.getString(R.string.nointernet2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookPreviewViewer() throws Exception {
        String page = server.setting("SixthActivity.getQ") + "c-basics-preview";
        SixthActivity.setQuiBookURL(page);
        threeBranches(QuickBPrvViewer.class, R.id.webviewQQ, page);
    }

    @Test
    public void fullBookViewer() throws Exception {
        String page = server.setting("SixthActivity.getF") + "c-basics-full";
        SixthActivity.setFulBookURL(page);
        threeBranches(FullBViewer.class, R.id.webviewFF, page);
    }

    @Test
    public void helpViewer() throws Exception {
        threeBranches(GetHelpPDF.class, R.id.webviewQQ, server.setting("GetHelpPDF.getCalURL"));
    }

    @Test
    public void booksGate() throws Exception {
        // With a current WebView and the server up, the books gate stays open and starts nothing.
        Activity open = Robolectric.buildActivity(BooksMainUI.class).setup().get();
        assertFalse(open.isFinishing());
        assertNull(shadowOf(open).getNextStartedActivity());

        webViewVersion(94);
        Activity old = Robolectric.buildActivity(BooksMainUI.class).setup().get();
        assertTrue(old.isFinishing());
        assertEquals(server.setting("BooksMainUI.getPlayStWebview"), nextStarted(old).getDataString());

        webViewVersion(120);
        LibraryServer.stop();
        Activity down = Robolectric.buildActivity(BooksMainUI.class).setup().get();
        // With the server down, the gate shows a dialog instead of finishing at once. It finishes
        // by itself only after 5000 ms of main-looper time.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(down).getNextStartedActivity());
        assertFalse(down.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(down.isFinishing());
    }
}
