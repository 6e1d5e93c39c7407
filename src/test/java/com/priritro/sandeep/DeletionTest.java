/*
 * Covers account deletion: the AccDeleteA gate, the five-field AccDeleteB form and the AccDeleteC
 * ticket screen. Helpers keep the open form and its container in fields, map field numbers to the
 * container's children, and submit by filling fields and then clicking the button at child 6.
 * Outcomes are read from the dialogs, toasts and started intents the app leaves behind, and from
 * the deletion requests the server recorded.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import libraryserver.LibraryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 20: account deletion, its gate, its form and its ticket. */
@RunWith(RobolectricTestRunner.class)
public class DeletionTest extends LibraryAppTest {
    /**
     * Set by openForm; every helper below reads these, so openForm must run first.
     */
    private AccDeleteB form;
    private LinearLayout fields;

    @Test
    public void gateOpensTheFormOnlyWhileDeletionIsOpen() throws Exception {
        online();
        AccDeleteA gate = Robolectric.buildActivity(AccDeleteA.class).setup().get();
        // While deletion is open, the gate only forwards to the form and closes itself.
        assertEquals(AccDeleteB.class.getName(), nextStarted(gate).getComponent().getClassName());
        assertTrue(gate.isFinishing());

        server.setStatus("deletion", "closed");
        AccDeleteA closed = Robolectric.buildActivity(AccDeleteA.class).setup().get();
        assertEquals(closed.getString(R.string.tmpmsg4), dialogMessage());
        pressOk();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void serverDownIsToldAtTheGateAndTheForm() throws Exception {
        // The form is opened while the server still runs, so only its submit meets the stopped
        // server.
        openForm();
        LibraryServer.stop();
        online();
        AccDeleteA gate = Robolectric.buildActivity(AccDeleteA.class).setup().get();
        // With the server stopped, the gate shows the same message as for a closed service.
        assertEquals(gate.getString(R.string.tmpmsg4), dialogMessage());
        submit("asha@student.example", "PU2023#101", "9876500001", "BCA", "Female");
        waitUntil("the message", () -> form.getString(R.string.nointernet2).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void gateLeftBeforeItsReplyShowsNothing() throws Exception {
        leftBeforeItsReply(AccDeleteA.class, "deletion");
    }

    private EditText field(int index) {
        // Field 0 is child 1 of the container, so field i sits one child further on.
        return (EditText) fields.getChildAt(index + 1);
    }

    private void openForm() {
        form = Robolectric.buildActivity(AccDeleteB.class).setup().get();
        fields = form.findViewById(R.id.accdeleteContainer);
    }

    private void submit(String... values) {
        for (int i = 0; i < values.length; i++) {
            // Only the first values.length fields are set and the rest keep their text, which the
            // ticket test relies on after picking course and gender.
            field(i).setText(values[i]);
        }
        fields.getChildAt(6).performClick();
        // A short idle lets the click's main-thread work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    private void pick(int field, int item) throws InterruptedException {
        field(field).performClick();
        chooseItem(item);
    }

    @Test
    public void registeredAccountGetsATicketWithItsLinks() throws Exception {
        openForm();
        // Course and gender come from list dialogs, so the submit below fills only the first three
        // fields.
        pick(3, 0);
        pick(4, 1);
        assertEquals("BCA", field(3).getText().toString());
        assertEquals(form.getString(R.string.genderb), field(4).getText().toString());
        submit("asha@student.example", "PU2023#101", "9876500001");
        assertEquals(AccDeleteC.class.getName(), nextStarted(form).getComponent().getClassName());
        String ticket = server.deletionRequests().get(0).getString("ticket");
        // The ticket the server stored must equal the one the form keeps statically, which the
        // ticket screen built next displays.
        assertEquals(ticket, AccDeleteB.getTokenUUIDVal());

        AccDeleteC last = Robolectric.buildActivity(AccDeleteC.class).setup().get();
        LinearLayout shown = last.findViewById(R.id.activeAccDeleteLast);
        assertEquals(ticket, ((TextView) shown.getChildAt(1)).getText().toString());
        String s = "AccDeleteC.getSomeMore";
        assertEquals(server.setting(s + "A") + "910000000000" + server.setting(s + "B") + server.setting(s + "C")
                + ticket + server.setting(s + "D") + server.setting(s + "E"),
                ActivationTest.linkOf(last, shown.getChildAt(3), R.string.tmpmsg2));
        assertEquals(server.setting(s + "F") + server.setting(s + "G") + ticket + server.setting(s + "H")
                + server.setting(s + "I"), ActivationTest.linkOf(last, shown.getChildAt(4), R.string.tmpmsg3));
        // Unlike on the activation screens, the third link here is at child 5 and opens without
        // confirmation.
        assertEquals(server.setting(s + "J"), ActivationTest.linkOf(last, shown.getChildAt(5), null));
    }

    @Test
    public void detailsOfNoAccountAreRefused() throws Exception {
        openForm();
        // Same email, number and phone as the registered account but course "MBA" instead of
        // "BCA", so the details match no account and no deletion request is stored.
        submit("asha@student.example", "PU2023#101", "9876500001", "MBA", "Female");
        assertEquals(form.getString(R.string.whateverb), dialogMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.deletionRequests().isEmpty());
    }

    private void expect(int field, int message, String... values) {
        submit(values);
        for (int i = 0; i < 5; i++) {
            // Every field except the expected one must have no error, so this also catches a stale
            // error left on an earlier field.
            assertEquals("field " + i, i == field ? form.getString(message) : null,
                    field(i).getError() == null ? null : field(i).getError().toString());
        }
    }

    @Test
    public void checksRunInOrder() {
        openForm();
        // Each step fixes the field that the previous step flagged, so the error moves forward in
        // field order. For example, "98765" fails field 2 for length, then "98765abcde" fails it
        // for letters.
        expect(0, R.string.emailnotfound, "", "", "", "", "");
        expect(0, R.string.invalidemailformat, "asha", "", "", "", "");
        expect(1, R.string.registrnumnotfound, "asha@student.example", "", "", "", "");
        expect(1, R.string.correctregformat, "asha@student.example", "PU 2023", "", "", "");
        expect(2, R.string.tendigitneeded, "asha@student.example", "PU2023#101", "", "", "");
        expect(2, R.string.tendigitneeded, "asha@student.example", "PU2023#101", "98765", "", "");
        expect(2, R.string.onlydigits, "asha@student.example", "PU2023#101", "98765abcde", "", "");
        expect(3, R.string.coursnotfound, "asha@student.example", "PU2023#101", "9876500001", "", "");
        expect(4, R.string.gendnotfound, "asha@student.example", "PU2023#101", "9876500001", "BCA", "");
        expect(4, R.string.onlyalphabets, "asha@student.example", "PU2023#101", "9876500001", "BCA", "F1");
        // No step reached the server, because validation stopped every submit on the device.
        assertTrue(server.requests().isEmpty());
    }
}
