/*
 * Tests the home screen SecondActivity against the library server: the device report it sends, the
 * subject spinner and syllabus viewer, the rotating banner and its timer, the old-syllabus list
 * and the bottom bar's links. The home helper stores an install key before each launch, so the
 * report and the block check see a chosen key. Links are checked by clicking a view and reading
 * the intent that the screen started, against URLs from the server's settings.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import libraryserver.LibraryServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/** Jobs 6, 7 and 8: the home screen, its old syllabus list and its links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends LibraryAppTest {

    private SecondActivity home(String installKey) {
        // commit writes synchronously, so the key is already stored when the activity reads it
        // during setup; with apply the write could still be pending.
        context().getSharedPreferences("install", Context.MODE_PRIVATE).edit()
                .putString("install_key", installKey).commit();
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    @Test
    public void deviceReportAndSubjectsOpenTheirSyllabus() throws Exception {
        SecondActivity home = home("install-key-1");
        waitUntil("the device report", () -> server.deviceReports().size() == 1);
        JSONObject report = server.deviceReports().get(0);
        assertEquals("install-key-1", report.getString("install_key"));
        assertEquals("CW", report.getString("layout"));
        assertEquals("15", report.getString("android"));

        // The expected names and documents are read from the JSON file under stubs/data, entry by
        // entry in spinner order.
        JSONArray subjects = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/data/subjects.json")), StandardCharsets.UTF_8));
        Spinner spinner = home.findViewById(R.id.subject_spinner);
        waitUntil("the subject list", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == subjects.length());
        for (int i = 0; i < subjects.length(); i++) {
            assertEquals(subjects.getJSONObject(i).getString("name"), spinner.getAdapter().getItem(i));
        }
        // Entry 0 is selected at start and only prompts with a toast, so clicking view-syllabus
        // then starts nothing.
        waitUntil("the prompt for entry 0", () -> home.getString(R.string.pleasetext).equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.viewSyll).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        for (int i = 1; i < subjects.length(); i++) {
            spinner.setSelection(i);
            int position = i;
            waitUntil("entry " + i + " to be chosen", () -> spinner.getSelectedItemPosition() == position);
            // Idling lets the spinner's selection callback run before the click, so the URL
            // belongs to entry i.
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.viewSyll).performClick();
            assertEquals(SyllabusViewer.class.getName(), nextStarted(home).getComponent().getClassName());
            assertEquals(server.setting("SecondActivity.getSyPdfMain") + subjects.getJSONObject(i).getString("document"),
                    home.getSyllabusURL());
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void blockedInstallKeyClosesTheScreen() throws Exception {
        SecondActivity home = home("blocked-install-key");
        waitUntil("the screen to close", home::isFinishing);
    }

    @Test
    public void bannerRotates() throws Exception {
        SecondActivity home = home("install-key-2");
        ImageView banner = home.findViewById(R.id.imageView2);
        // The banner starts on slideimage1, and a later tick of its timer replaces it with
        // slideimage2.
        waitUntil("the first slide", () -> banner.getDrawable() != null
                && shadowOf(banner.getDrawable()).getCreatedFromResId() == R.drawable.slideimage1);
        waitUntil("the second slide", () -> shadowOf(banner.getDrawable()).getCreatedFromResId() == R.drawable.slideimage2);
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number, so this collects every
            // running Timer thread in the JVM.
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void bannerTimerEndsWithTheScreen() throws Exception {
        Set<Thread> before = timerThreads();
        ActivityController<SecondActivity> screen = Robolectric.buildActivity(SecondActivity.class).setup();
        Set<Thread> banner = timerThreads();
        // Removing the threads that existed before setup leaves exactly the Timer that this screen
        // started.
        banner.removeAll(before);
        assertEquals(1, banner.size());
        screen.destroy();
        // Destroying the screen must cancel that Timer; a live thread here would mean the banner
        // keeps ticking after the screen is gone.
        waitUntil("the banner's timer to end", () -> !banner.iterator().next().isAlive());
    }

    @Test
    public void serverDownKeepsHomeAndTheOldSyllabusButtonTells() throws Exception {
        LibraryServer.stop();
        SecondActivity home = home("install-key-5");
        ((LinearLayout) home.findViewById(R.id.secondact_merged)).getChildAt(1).performClick();
        // Child 1 of the bottom bar opens the old-syllabus list, so with the server stopped its
        // click ends in the nointernet2 toast.
        waitUntil("the message", () -> home.getString(R.string.nointernet2).equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(home.isFinishing());
    }

    @Test
    public void oldSyllabusPickOpensItsViewer() throws Exception {
        SecondActivity home = home("install-key-3");
        LinearLayout bottom = home.findViewById(R.id.secondact_merged);
        bottom.getChildAt(1).performClick();
        waitUntil("the old syllabus list", () -> listOnScreen() != null);
        assertEquals("M.Sc. Mathematics syllabus 2018", listOnScreen().getAdapter().getItem(1));
        chooseItem(1);
        assertEquals(OldSyllabusViewer.class.getName(), nextStarted(home).getComponent().getClassName());
        // The chosen entry's file name is appended to the getLolUrlB setting and kept in a static
        // field of SecondActivity.
        assertEquals(server.setting("SecondActivity.getLolUrlB") + "msc-maths-2018.pdf", SecondActivity.getOldSyllabusURL());
    }

    private static Intent clicked(Activity home, View view) {
        // There is no wait here: these links start their activity during the click itself, so the
        // intent is there at once.
        view.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeLinks() throws Exception {
        SecondActivity home = home("install-key-4");
        LinearLayout bottom = home.findViewById(R.id.secondact_merged);
        // Bottom-bar children 0 to 5 open the calendar, mail, map, phone dialer and official site,
        // and the banner opens the site as well.
        assertEquals(PUCalendar.class.getName(), clicked(home, bottom.getChildAt(0)).getComponent().getClassName());
        assertEquals(server.setting("SecondActivity.getMailUrl"), clicked(home, bottom.getChildAt(2)).getDataString());
        assertEquals(server.setting("SecondActivity.getMapUrl"), clicked(home, bottom.getChildAt(3)).getDataString());
        Intent call = clicked(home, bottom.getChildAt(4));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + server.setting("SecondActivity.getOfficeMob"), call.getDataString());
        String site = server.setting("SecondActivity.getOfficialSite");
        assertEquals(site, clicked(home, bottom.getChildAt(5)).getDataString());
        assertEquals(site, clicked(home, home.findViewById(R.id.imageView2)).getDataString());
        assertEquals(server.setting("SecondActivity.getWikiLink"),
                clicked(home, home.findViewById(R.id.textViewScrolling1)).getDataString());
        assertEquals(ThirdActivity.class.getName(),
                clicked(home, home.findViewById(R.id.viewBook)).getComponent().getClassName());
    }
}
