/*
 * Runs registration against a local SMTP server that is started fresh for each test. One test
 * follows a new user from the splash through the form to the menu. Another checks the form's
 * refusals and a failed send. The third runs Send_gmail directly and shows that it logs in with
 * another account and opens the menu only when the send succeeds.
 */
package com.solbedor.yadav.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.solbedor.yadav.medical.R;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration from the first launch. smtp.gmail.com resolves to this machine (src/test/hosts), where
 * a local SMTP server takes the mail with the account the form logs in with.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private GreenMail smtp;

    @Before
    public void startMailServer() {
        // Listens on port 587 of the loopback address, the port GMailSender's session connects to.
        smtp = new GreenMail(new ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        // Only this account is accepted, so a send that logs in with any other account is refused.
        smtp.setUser("sender@mail.example", "YOUR_PASSWORD");
        smtp.start();
    }

    @After
    public void stopMailServer() {
        smtp.stop();
    }

    /**
     * Sets all four fields before each tap, so every submit replaces whatever an earlier one left.
     */
    private static void submit(Register_form form, String title, String department, String email, String employee) {
        ((EditText) form.findViewById(R.id.title)).setText(title);
        ((EditText) form.findViewById(R.id.department)).setText(department);
        ((EditText) form.findViewById(R.id.email_address)).setText(email);
        ((EditText) form.findViewById(R.id.name_of_employer)).setText(employee);
        form.findViewById(R.id.submitbutton).performClick();
    }

    @Test
    public void firstLaunchRegistersMailsTheDetailsAndOpensTheMenu() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        Register register = Screens.openNext(splash, Register.class);
        register.findViewById(R.id.splesh_screen_image).performClick();
        assertTrue(register.isFinishing());

        Register_form form = Screens.openNext(register, Register_form.class);
        submit(form, "Charge Nurse", "Intensive Care", "jane.doe@hospital.org", "Jane Doe");
        // The progress dialog must be showing right after the tap, while the mail is still being
        // sent.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        // The menu is started only once the send has finished. By then the dialog is closed and
        // the form has finished itself.
        Screens.openNext(form, MedMainActivity.class);
        assertFalse(progress.isShowing());
        assertTrue(form.isFinishing());
        MimeMessage[] mails = smtp.getReceivedMessages();
        assertEquals(1, mails.length);
        // The mail goes to a fixed recipient. The address typed into the form appears only in the
        // body.
        assertEquals("recipient@mail.example", mails[0].getAllRecipients()[0].toString());
        String subject = mails[0].getSubject();
        assertTrue(subject, subject.contains("Charge Nurse") && subject.contains("Intensive Care") && subject.contains("Jane Doe"));
        String body = GreenMailUtil.getBody(mails[0]);
        assertTrue(body, body.contains("jane.doe@hospital.org") && body.contains("Charge Nurse")
                && body.contains("Intensive Care") && body.contains("Jane Doe"));
        // The flag saved as "1" lets the next launch skip registration, which a fresh splash
        // checks below by opening the menu directly.
        assertEquals("1", ApiServices.GetPreferences(form, "user_id_flag"));

        SplashScreen nextLaunch = Robolectric.setupActivity(SplashScreen.class);
        Screens.openNext(nextLaunch, MedMainActivity.class);
    }

    @Test
    public void formRefusesAnEmptyFieldARejectedEmailAndAFailedSend() throws Exception {
        Register_form form = Robolectric.setupActivity(Register_form.class);
        submit(form, "Charge Nurse", "", "jane.doe@hospital.org", "Jane Doe");
        assertEquals("please enter all the required details.", ShadowToast.getTextOfLatestToast());

        EditText email = form.findViewById(R.id.email_address);
        // One value has no @ and the other has no dot after it. Each must set the same field
        // error.
        for (String rejected : new String[] {"jane.doe at hospital.org", "jane.doe@hospital"}) {
            // Cleared so that each pass must set the error itself instead of finding the previous
            // one.
            email.setError(null);
            submit(form, "Charge Nurse", "Intensive Care", rejected, "Jane Doe");
            assertEquals(rejected, "Please check mail, Email is invalid", String.valueOf(email.getError()));
        }

        assertNull(ShadowDialog.getLatestDialog());
        // Sleeping and then running the main queue gives any background work a submit began time
        // to act before the check that nothing happened.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(0, smtp.getReceivedMessages().length);
        assertNull(ApiServices.GetPreferences(form, "user_id_flag"));

        // With the server stopped the send fails. The form must say so, close its dialog, stay
        // open and save no flag.
        smtp.stop();
        submit(form, "Charge Nurse", "Intensive Care", "jane.doe@icu.hospital.net", "Jane Doe");
        Screens.idleUntil(() -> "Mail could not be sent, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(ApiServices.GetPreferences(form, "user_id_flag"));
    }

    @Test
    public void secondSenderOpensTheMenuOnceAndOnlyOnceTheMailIsSent() throws Exception {
        Register_form form = Robolectric.setupActivity(Register_form.class);
        // Runs Send_gmail without a submit, with only the email field set. At first the server
        // knows only the form's account, so this login is refused and nothing is started.
        form.email = "jane.doe@hospital.org";
        AsyncTask<String, String, String> refused = form.new Send_gmail().execute();
        Screens.idleUntil(() -> refused.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(form).getNextStartedActivity());

        // Adding the account this task logs in with lets the second run succeed.
        smtp.setUser("support@mail.example", "YOUR_PASSWORD");
        AsyncTask<String, String, String> sent = form.new Send_gmail().execute();
        Screens.idleUntil(() -> sent.getStatus() == AsyncTask.Status.FINISHED);
        // Unlike the submit mail, this one goes to the form's email address.
        assertEquals("jane.doe@hospital.org", smtp.getReceivedMessages()[0].getAllRecipients()[0].toString());
        Screens.nextStarted(form, MedMainActivity.class);
        // Nothing is queued after the single menu start, so only the successful run opened the
        // menu.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
