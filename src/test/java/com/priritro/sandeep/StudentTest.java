/*
 * Robolectric tests follow a logged-in student from the home screen through a subject's units to
 * its books and viewers, and check logout on demand and after a failed session check. loggedIn
 * saves the user through SharedPrefManager, and studentHome returns once the home screen's session
 * request has reached the server. Each later screen is built from the intent the previous one
 * started. Values such as the unit key and the book URLs pass between screens through static
 * accessors on the activities.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import libraryserver.LibraryServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12 to 15: the student home, a subject's page, its books and logout. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest extends LibraryAppTest {

    /** As after a login: the login screen opened first, then the user was saved. */
    private void loggedIn(String email, String regno) throws Exception {
        // The account comes from the server so the saved User has its real id and name. The
        // registration number is passed separately, so a test can save one that no longer matches.
        JSONObject account = server.user(email);
        ThirdActivity login = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        // The login activity built above is the context handed to SharedPrefManager.
        SharedPrefManager.getInstance(login).userLogin(
                new User(account.getInt("id"), account.getString("name"), email, regno));
    }

    private FourthActivity studentHome() throws InterruptedException {
        FourthActivity home = Robolectric.buildActivity(FourthActivity.class).setup().get();
        // Returns only after "POST /student/session" is recorded, so assertions run after the home
        // screen's check has reached the server.
        waitUntil("the session check", () -> server.requests().contains("POST /student/session"));
        return home;
    }

    @Test
    public void subjectUnitsAndBooks() throws Exception {
        loggedIn("asha@student.example", "PU2023#101");
        FourthActivity home = studentHome();
        assertEquals("Asha Verma", ((TextView) home.findViewById(R.id.textPName)).getText().toString());
        Spinner subjects = home.findViewById(R.id.subject_spinner2);
        // The spinner's adapter is set after a server reply, so the test polls until it exists and
        // holds four entries.
        waitUntil("the subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 4);
        assertEquals("BCA Semester 1: Programming in C", subjects.getAdapter().getItem(1));
        // After settling, a valid and verified account leaves the home screen open; the session
        // check did not log it out.
        settle();
        assertFalse(home.isFinishing());

        subjects.setSelection(1);
        waitUntil("entry 1 to be chosen", () -> subjects.getSelectedItemPosition() == 1);
        // Idles the main looper so that work posted by the selection has run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.viewMainBookUI).performClick();
        Intent subjectPage = nextStarted(home);
        assertEquals(FifthActivity.class.getName(), subjectPage.getComponent().getClassName());
        // Entry 1 sets the syllabus URL to the server's syllabus folder followed by that subject's
        // document, "bca-sem1-c.pdf".
        assertEquals(server.setting("FourthActivity.getSyPdfMain") + "bca-sem1-c.pdf", home.getSyllabusURL());

        // The subject page is built with the exact intent the home screen started.
        FifthActivity fifth = Robolectric.buildActivity(FifthActivity.class, subjectPage).setup().get();
        TextView description = fifth.findViewById(R.id.textDescr1);
        LinearLayout units = fifth.findViewById(R.id.buttonContainer);
        // The description and the unit buttons arrive from the server later, so the test polls
        // until both unit buttons exist.
        waitUntil("the description and units", () -> units.getChildCount() == 2);
        assertTrue(description.getText().toString().contains("Variables, control flow"));
        assertEquals("Unit 2: Pointers", ((Button) units.getChildAt(1)).getText().toString());
        units.getChildAt(0).performClick();
        Intent booksPage = nextStarted(fifth);
        assertEquals(SixthActivity.class.getName(), booksPage.getComponent().getClassName());
        // Clicking unit 0 stores its key "c-unit-1" in FifthActivity's static value.
        // serverDownLeavesTheStudentScreensEmpty sets that value directly before building
        // SixthActivity.
        assertEquals("c-unit-1", FifthActivity.getPassingUrlA());

        // Registers PicassoProvider so that Picasso has an application context under Robolectric
        // and can load the thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SixthActivity books = Robolectric.buildActivity(SixthActivity.class, booksPage).setup().get();
        LinearLayout cards = books.findViewById(R.id.bookContainer);
        waitUntil("two books", () -> cards.getChildCount() == 2);
        // Each book card holds the thumbnail at 0, the title at 1, the author at 2, and the
        // preview and full-book views at 3 and 4.
        LinearLayout card = (LinearLayout) cards.getChildAt(0);
        assertEquals("Let Us Begin with C", ((TextView) card.getChildAt(1)).getText().toString());
        assertEquals("A. Sharma", ((TextView) card.getChildAt(2)).getText().toString());
        ImageView thumbnail = (ImageView) card.getChildAt(0);
        // The thumbnail counts as loaded once the server has seen its request and the drawable is
        // no longer the bookerror image.
        waitUntil("the thumbnail", () -> server.requests().contains("GET /thumbs/c-basics.png")
                && shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.bookerror);

        card.getChildAt(3).performClick();
        assertEquals(QuickBPrvViewer.class.getName(), nextStarted(books).getComponent().getClassName());
        // The preview and full-book URLs are the server's folder settings followed by the book's
        // own keys.
        assertEquals(server.setting("SixthActivity.getQ") + "c-basics-preview", SixthActivity.getQuiBookURL());
        card.getChildAt(4).performClick();
        assertEquals(FullBViewer.class.getName(), nextStarted(books).getComponent().getClassName());
        assertEquals(server.setting("SixthActivity.getF") + "c-basics-full", SixthActivity.getFulBookURL());
        books.findViewById(R.id.textGetHelpAA).performClick();
        assertEquals(GetHelpPDF.class.getName(), nextStarted(books).getComponent().getClassName());
    }

    @Test
    public void sessionOfAnAccountNoLongerValidLogsOut() throws Exception {
        // "PU2023#999" does not match the account's registration number. The session check fails,
        // so the home screen finishes, opens the login screen and clears the saved user.
        loggedIn("asha@student.example", "PU2023#999");
        FourthActivity home = studentHome();
        waitUntil("the logout", home::isFinishing);
        assertEquals(ThirdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(SharedPrefManager.getInstance(context()).isLoggedIn());
    }

    @Test
    public void logoutClearsTheUserAndLoginStays() throws Exception {
        loggedIn("asha@student.example", "PU2023#101");
        FourthActivity home = studentHome();
        settle();
        home.findViewById(R.id.buttonLogout).performClick();
        assertTrue(home.isFinishing());
        assertEquals(ThirdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(SharedPrefManager.getInstance(context()).isLoggedIn());
        // Logout empties the whole "appsharedpref" file, not only the login state.
        assertTrue(context().getSharedPreferences("appsharedpref", 0).getAll().isEmpty());

        ThirdActivity login = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        // With no user saved, the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emailTextOpensMail() throws Exception {
        loggedIn("asha@student.example", "PU2023#101");
        FourthActivity home = studentHome();
        home.findViewById(R.id.textEmail).performClick();
        assertEquals(server.setting("FourthActivity.getMailUrl"), nextStarted(home).getDataString());
    }

    @Test
    public void serverDownLeavesTheStudentScreensEmpty() throws Exception {
        loggedIn("asha@student.example", "PU2023#101");
        // A throwaway FourthActivity and the static unit key supply the values the screens read,
        // so all three can be built directly after the server stops.
        new FourthActivity().setSyllabusURL(server.setting("FourthActivity.getSyPdfMain") + "bca-sem1-c.pdf");
        FifthActivity.setPassingUrlA("c-unit-1");
        LibraryServer.stop();
        FourthActivity home = Robolectric.buildActivity(FourthActivity.class).setup().get();
        FifthActivity subject = Robolectric.buildActivity(FifthActivity.class).setup().get();
        SixthActivity books = Robolectric.buildActivity(SixthActivity.class).setup().get();
        // With the server down, the user stays logged in, the home screen stays open, and no unit
        // buttons or book cards appear.
        settle();
        assertFalse(home.isFinishing());
        assertTrue(SharedPrefManager.getInstance(context()).isLoggedIn());
        assertEquals(0, ((LinearLayout) subject.findViewById(R.id.buttonContainer)).getChildCount());
        assertEquals(0, ((LinearLayout) books.findViewById(R.id.bookContainer)).getChildCount());
    }
}
