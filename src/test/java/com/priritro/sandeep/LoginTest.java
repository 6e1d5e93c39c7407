/*
 * Tests the login screen ThirdActivity: student login, unverified accounts, field checks, teacher
 * mode and the links under the form. open builds a fresh screen and finds its two fields, and
 * submit types into both and presses login. Results are read from field errors, dialogs, started
 * intents and the user saved in SharedPrefManager.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LibraryAppTest {
    private ThirdActivity login;
    private EditText email;
    private EditText regno;

    private void open() {
        login = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        email = login.findViewById(R.id.editTextUser_Is_Em);
        regno = login.findViewById(R.id.editTextPassword_Is_Re);
    }

    private void submit(String emailText, String regnoText) {
        email.setText(emailText);
        regno.setText(regnoText);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    private TextView instruction(int index) {
        return (TextView) ((LinearLayout) login.findViewById(R.id.thirdact_merged)).getChildAt(index);
    }

    @Test
    public void verifiedStudentLogsInAndIsRemembered() throws Exception {
        open();
        submit("asha@student.example", "PU2023#101");
        assertEquals(FourthActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A verified login finishes the screen and saves the user, whose id is 1 in the server's
        // data.
        assertTrue(login.isFinishing());
        User user = SharedPrefManager.getInstance(context()).getUser();
        assertEquals("Asha Verma", user.getName());
        assertEquals(1, user.getId());

        open();
        // A second screen finds the saved user during setup and forwards to FourthActivity without
        // any input.
        assertTrue(login.isFinishing());
        assertEquals(FourthActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void unverifiedAccountGoesToActivationAndWrongDetailsAreRefused() throws Exception {
        open();
        submit("ravi@student.example", "PU2024#202");
        assertEquals(ActivateAccB.class.getName(), nextStarted(login).getComponent().getClassName());
        // The entered details are kept in static fields, which ActivateAccB reads to ask the
        // server for this account's token.
        assertEquals("ravi@student.example", ThirdActivity.getValuePass1());
        assertEquals("PU2024#202", ThirdActivity.getValuePass2());
        assertFalse(SharedPrefManager.getInstance(context()).isLoggedIn());

        // The same screen takes a second try, and a wrong registration number is refused with a
        // dialog, without any login.
        submit("ravi@student.example", "PU2024#999");
        assertEquals(login.getString(R.string.whatevero), dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharedPrefManager.getInstance(context()).isLoggedIn());
    }

    @Test
    public void checksRunInOrderAndSendNothing() {
        open();
        submit("", "");
        assertEquals(login.getString(R.string.emailnotfound), email.getError().toString());
        submit("asha.student.example", "");
        assertEquals(login.getString(R.string.invalidemailformat), email.getError().toString());
        submit("asha@student.example", "");
        // Once the email is valid its error is cleared, and the check moves on to the registration
        // number.
        assertNull(email.getError());
        assertEquals(login.getString(R.string.registrnumnotfound), regno.getError().toString());
        submit("asha@student.example", "PU-2023");
        assertEquals(login.getString(R.string.correctregformat), regno.getError().toString());
        // No check sent a request, because they all run on the device before any network call.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void teacherModeNeedsTenDigits() throws Exception {
        open();
        // Child 1 switches to teacher mode, which fills in a fixed email and at once flags the
        // number field as needing ten digits.
        instruction(1).performClick();
        assertEquals(login.getString(R.string.thmsg2), dialogMessage());
        assertEquals("teacher@university.example", email.getText().toString());
        assertEquals(login.getString(R.string.tendigitneeded), regno.getError().toString());

        submit("", "98765");
        // In teacher mode the email field is not checked, even when it is empty.
        assertNull(email.getError());
        assertEquals(login.getString(R.string.tendigitneeded), regno.getError().toString());
        assertTrue(server.requests().isEmpty());

        submit("teacher@university.example", "9876543210123");
        // The 13-digit input is cut to its first ten digits, so the field holds at most ten
        // characters.
        assertEquals("9876543210", regno.getText().toString());
        assertEquals(FourthActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("Teacher Account", SharedPrefManager.getInstance(context()).getUser().getName());
    }

    @Test
    public void resetAndAccountLinks() throws Exception {
        open();
        instruction(1).performClick();
        instruction(0).performClick();
        // Child 0 turns teacher mode back off, leaving mode 0.
        assertEquals(0, ThirdActivity.getTeacherLoginMode());
        assertEquals(login.getString(R.string.thmsgrefre), dialogMessage());

        // A fresh screen, so the links are tried outside teacher mode. Each nextStarted consumes
        // one intent, so the three checks see the three clicks in turn.
        open();
        instruction(2).performClick();
        assertEquals(SignUpA.class.getName(), nextStarted(login).getComponent().getClassName());
        instruction(3).performClick();
        assertEquals(ActivateAccLink.class.getName(), nextStarted(login).getComponent().getClassName());
        instruction(4).performClick();
        assertEquals(AccDeleteA.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
