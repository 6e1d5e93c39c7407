/*
 * Robolectric tests drive the sign-up gate activity and the sign-up form against the local library
 * server. The gate starts the form only while the server's sign-up status is open. The form's
 * pickers, its field checks and the server's three answers are checked through the views the form
 * builds: a new account, the same unverified account again, or a refusal. The form's fields are
 * reached by child index in signupContainer, so the tests rely on its layout: a leading child,
 * nine input fields, then the submit view at index 10.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import libraryserver.LibraryServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** Jobs 16 and 17: the sign-up gate and the sign-up form. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends LibraryAppTest {
    /**
     * Set by openForm and read by field, fill and submit, so every test that touches the form
     * calls openForm first.
     */
    private SignUp form;
    private LinearLayout fields;

    @Test
    public void gateOpensTheFormOnlyWhileSignUpIsOpen() throws Exception {
        // Without this call, as gateOffline shows, the gate takes the no-internet branch instead
        // of asking the server.
        online();
        SignUpA gate = Robolectric.buildActivity(SignUpA.class).setup().get();
        // With the status open, the gate starts the form and finishes itself in the same setup.
        assertEquals(SignUp.class.getName(), nextStarted(gate).getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // After the status is switched to closed, the next gate shows a message dialog; pressing
        // OK finishes it, and no activity is started.
        server.setStatus("signup", "closed");
        SignUpA closed = Robolectric.buildActivity(SignUpA.class).setup().get();
        assertEquals(closed.getString(R.string.whateverm), dialogMessage());
        pressOk();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void gateOffline() throws Exception {
        SignUpA gate = Robolectric.buildActivity(SignUpA.class).setup().get();
        assertEquals(gate.getString(R.string.nointernet), dialogMessage());
        // The offline gate finishes with no button press, so the test polls for isFinishing
        // instead of calling pressOk.
        waitUntil("the gate to close", gate::isFinishing);
    }

    @Test
    public void serverDownIsToldAtTheGateAndTheForm() throws Exception {
        // The form is built while the server is up, then the server is stopped. The gate built
        // afterwards shows the same message as a closed sign-up, while the form's submit ends in a
        // toast.
        openForm();
        LibraryServer.stop();
        online();
        SignUpA gate = Robolectric.buildActivity(SignUpA.class).setup().get();
        assertEquals(gate.getString(R.string.whateverm), dialogMessage());
        fill("Neha Singh", "neha@student.example", "PU2025#303", "2-3-2005", "9876500003", "BCA", "2025", "2028", "Female");
        submit();
        // The toast can come after submit returns, so the test polls for it rather than asserting
        // at once.
        waitUntil("the message", () -> form.getString(R.string.nointernet2).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void gateLeftBeforeItsReplyShowsNothing() throws Exception {
        leftBeforeItsReply(SignUpA.class, "signup");
    }

    /**
     * The + 1 skips the container's first child, so field 0 is child 1 and field 8 is child 9.
     */
    private EditText field(int index) {
        return (EditText) fields.getChildAt(index + 1);
    }

    private void openForm() {
        form = Robolectric.buildActivity(SignUp.class).setup().get();
        fields = form.findViewById(R.id.signupContainer);
    }

    /**
     * Values go to fields in order from field 0; any field past the last value keeps its text.
     */
    private void fill(String... values) {
        for (int i = 0; i < values.length; i++) {
            field(i).setText(values[i]);
        }
    }

    private void submit() {
        // Child 10 is the submit view. Idling the main looper for 5 ms lets work posted by the
        // click run before the test checks errors or dialogs.
        fields.getChildAt(10).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    /**
     * Clicks the field to open its chooser, then picks the entry at the given index.
     */
    private void pick(int field, int item) throws InterruptedException {
        field(field).performClick();
        chooseItem(item);
    }

    @Test
    public void pickersFillTheirFields() throws Exception {
        openForm();
        // Eleven children: the leading child, nine fields and the submit view.
        assertEquals(11, fields.getChildCount());
        // Field 5 is filled from entry 1 of the course chooser, and field 8 from entry 1 of the
        // gender chooser.
        pick(5, 1);
        assertEquals("B.Sc. Computer Science", field(5).getText().toString());
        pick(8, 1);
        assertEquals(form.getString(R.string.genderb), field(8).getText().toString());

        // The date field opens a DatePickerDialog. Pressing OK on its preset date writes
        // "10-7-2001", so the form fixes both the preset date and this text form.
        field(3).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        pressOk();
        assertEquals("10-7-2001", field(3).getText().toString());

        // Both session year fields (6 and 7) open a picker preset to the current year, so OK
        // writes that year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        for (int yearField : new int[]{6, 7}) {
            field(yearField).performClick();
            pressOk();
            assertEquals(year, field(yearField).getText().toString());
        }
    }

    @Test
    public void newSignUpGetsATokenAndLoginThenAsksForActivation() throws Exception {
        // The first submit with a new email and registration number creates the account. The form
        // shows whateverj, and OK opens ActivateAccA and finishes the form.
        openForm();
        fill("Neha Singh", "neha@student.example", "PU2025#303", "2-3-2005", "9876500003", "BCA", "2025", "2028", "Female");
        submit();
        assertEquals(form.getString(R.string.whateverj), dialogMessage());
        pressOk();
        assertEquals(ActivateAccA.class.getName(), nextStarted(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
        // The token that SignUp keeps statically equals the new account's token. The session
        // "2025-2028" is joined from the two year fields.
        JSONObject account = server.user("neha@student.example");
        assertEquals(account.getString("token"), SignUp.getTokenUUIDVal());
        assertEquals("2025-2028", account.getString("session"));

        // Submitting the same details again gets whateverk and the same token, not a new one.
        openForm();
        fill("Neha Singh", "neha@student.example", "PU2025#303", "2-3-2005", "9876500003", "BCA", "2025", "2028", "Female");
        submit();
        assertEquals(form.getString(R.string.whateverk), dialogMessage());
        pressOk();
        assertEquals(ActivateAccA.class.getName(), nextStarted(form).getComponent().getClassName());
        assertEquals(account.getString("token"), SignUp.getTokenUUIDVal());

        // A login with the new, unverified account starts ActivateAccB.
        ThirdActivity login = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUser_Is_Em)).setText("neha@student.example");
        ((EditText) login.findViewById(R.id.editTextPassword_Is_Re)).setText("PU2025#303");
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals(ActivateAccB.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signUpOfAVerifiedAccountIsRefused() throws Exception {
        // These details match an account that is already verified, so the sign-up is refused with
        // whateverl and the form finishes without starting anything.
        openForm();
        fill("Asha Verma", "asha@student.example", "PU2023#101", "4-5-2003", "9876500001", "BCA", "2023", "2026", "Female");
        submit();
        assertEquals(form.getString(R.string.whateverl), dialogMessage());
        pressOk();
        assertTrue(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Submits the values, then checks all nine fields. Only the field at index field may have an
     * error, and it must equal the string message; every other field must have none.
     */
    private void expect(int field, int message, String... values) {
        fill(values);
        submit();
        for (int i = 0; i < 9; i++) {
            assertEquals("field " + i, i == field ? form.getString(message) : null,
                    field(i).getError() == null ? null : field(i).getError().toString());
        }
    }

    @Test
    public void checksRunInOrder() throws Exception {
        openForm();
        // Each step clears the previous step's error and expects the next check to fire, which
        // fixes both the order of the checks and each rule. For example, "0876500003" has ten
        // digits but still fails with tendigitneeded, so a leading 0 is rejected, while
        // "98765abcde" passes the length check and fails with onlydigits.
        expect(0, R.string.fullnamenotfound, "", "", "", "", "", "", "", "", "");
        expect(0, R.string.onlyalphnumb, "Neha-Singh", "", "", "", "", "", "", "", "");
        expect(1, R.string.emailnotfound, "Neha Singh", "", "", "", "", "", "", "", "");
        expect(1, R.string.invalidemailformat, "Neha Singh", "neha", "", "", "", "", "", "", "");
        expect(2, R.string.registrnumnotfound, "Neha Singh", "neha@student.example", "", "", "", "", "", "", "");
        expect(2, R.string.correctregformat, "Neha Singh", "neha@student.example", "PU-25", "", "", "", "", "", "");
        expect(3, R.string.dobnotfound, "Neha Singh", "neha@student.example", "PU25", "", "", "", "", "", "");
        expect(4, R.string.tendigitneeded, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "", "", "", "", "");
        expect(4, R.string.tendigitneeded, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "0876500003", "", "", "", "");
        expect(4, R.string.tendigitneeded, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "98765", "", "", "", "");
        expect(4, R.string.onlydigits, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "98765abcde", "", "", "", "");
        expect(5, R.string.coursnotfound, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "", "", "", "");
        expect(6, R.string.sessanotfound, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "", "", "");
        expect(6, R.string.onlydigits, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "20x5", "", "");
        expect(7, R.string.sessbnotfound, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "2025", "", "");
        expect(7, R.string.onlydigits, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "2025", "20x8", "");
        expect(8, R.string.gendnotfound, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "2025", "2028", "");
        expect(8, R.string.onlyalphabets, "Neha Singh", "neha@student.example", "PU25", "2-3-2005", "9876500003", "BCA", "2025", "2028", "F1");
        // No failed check sent anything, so validation happens before any request.
        assertTrue(server.requests().isEmpty());
    }
}
