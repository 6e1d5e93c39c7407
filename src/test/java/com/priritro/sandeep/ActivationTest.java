/*
 * Drives the two token screens and the activation gate against the library server. Each token test
 * fills the static values that the screen reads and builds the screen. It then compares the token
 * in child 1, and the three links behind children 3, 4 and 6, with a string assembled from the
 * server's settings. The gate test walks screens through the offline, open, closed and
 * server-stopped states, and dismisses dialogs where needed so that the next dialogMessage waits
 * for a fresh one.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import libraryserver.LibraryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 18 and 19: the token screens after sign-up and after a "not verified" login, and the status gate. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends LibraryAppTest {

    /** The link that a view opens, after its confirmation dialog when it has one. */
    static String linkOf(Activity screen, View view, Integer confirmation) throws InterruptedException {
        // Clicks first. If a confirmation resource is given, it checks that dialog's text and
        // confirms it; with null, the click itself must start the link. The started intent's data
        // string is the link.
        view.performClick();
        if (confirmation != null) {
            assertEquals(screen.getString(confirmation), dialogMessage());
            pressOk();
        }
        return nextStarted(screen).getDataString();
    }

    private String links(String screen, String middle, String token) {
        String s = screen + ".getSomeMore";
        // Settings A to J of the screen make up three links joined by " | ". The first wraps
        // middle and token, the second wraps token alone, and the third is setting J on its own.
        // This matches the order in which linksShown clicks them.
        return server.setting(s + "A") + middle + server.setting(s + "B") + server.setting(s + "C") + token
                + server.setting(s + "D") + server.setting(s + "E") + " | " + server.setting(s + "F")
                + server.setting(s + "G") + token + server.setting(s + "H") + server.setting(s + "I")
                + " | " + server.setting(s + "J");
    }

    private static String linksShown(Activity screen, LinearLayout shown) throws InterruptedException {
        return linkOf(screen, shown.getChildAt(3), R.string.whateverc) + " | "
                + linkOf(screen, shown.getChildAt(4), R.string.tmpmsg3) + " | "
                + linkOf(screen, shown.getChildAt(6), null);
    }

    @Test
    public void tokenAfterSignUpWithItsLinks() throws Exception {
        SignUp.setTokenUUIDVal("6f1c2d3e-token");
        SignUp.setWvalue("910000000000");
        ActivateAccA screen = Robolectric.buildActivity(ActivateAccA.class).setup().get();
        LinearLayout shown = screen.findViewById(R.id.activeAccContainerA);
        assertEquals("6f1c2d3e-token", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals(links("ActivateAccA", "910000000000", "6f1c2d3e-token"), linksShown(screen, shown));
    }

    @Test
    public void tokenOfTheAccountThatLoggedIn() throws Exception {
        ThirdActivity.setValuePass1("ravi@student.example");
        ThirdActivity.setValuePass2("PU2024#202");
        ActivateAccB screen = Robolectric.buildActivity(ActivateAccB.class).setup().get();
        LinearLayout shown = screen.findViewById(R.id.activeAccContainerB);
        // The screen fetches the token after setup, so its container reaches seven children only
        // once the server's reply has arrived.
        waitUntil("the token", () -> shown.getChildCount() == 7);
        assertEquals("d4e5f6", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals(links("ActivateAccB", "910000000000", "d4e5f6"), linksShown(screen, shown));
    }

    @Test
    public void statusGate() throws Exception {
        ActivateAccLink offline = Robolectric.buildActivity(ActivateAccLink.class).setup().get();
        assertEquals(offline.getString(R.string.nointernet), dialogMessage());
        waitUntil("the screen to close", offline::isFinishing);
        // Dismissed so that the next dialogMessage, which needs a showing dialog, cannot return
        // this offline dialog again.
        ShadowDialog.getLatestDialog().dismiss();

        online();
        ActivateAccLink open = Robolectric.buildActivity(ActivateAccLink.class).setup().get();
        assertEquals(open.getString(R.string.whateverd), dialogMessage());
        pressOk();
        assertTrue(open.isFinishing());

        server.setStatus("activation", "closed");
        ActivateAccLink closed = Robolectric.buildActivity(ActivateAccLink.class).setup().get();
        assertEquals(closed.getString(R.string.whatevere), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        LibraryServer.stop();
        ActivateAccLink down = Robolectric.buildActivity(ActivateAccLink.class).setup().get();
        // A stopped server gives the same message as a closed service.
        assertEquals(down.getString(R.string.whatevere), dialogMessage());
    }

    @Test
    public void serverDownLeavesTheTokenScreenEmpty() throws Exception {
        ThirdActivity.setValuePass1("ravi@student.example");
        ThirdActivity.setValuePass2("PU2024#202");
        LibraryServer.stop();
        ActivateAccB screen = Robolectric.buildActivity(ActivateAccB.class).setup().get();
        // settle gives the failed request time to end and the reply time to reach the screen, and
        // after that the container must still hold no views.
        settle();
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.activeAccContainerB)).getChildCount());
    }
}
