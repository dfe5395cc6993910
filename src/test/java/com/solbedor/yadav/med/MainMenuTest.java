/*
 * Drives the main menu and the screens it leads to. Ads are judged by the messages logged under
 * the MMEDIA tag and by the banner helper. Fonts are judged by the family name Robolectric records
 * for a typeface, and pictures by the resource the shown dialog's background was made from.
 */
package com.solbedor.yadav.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The main menu, its ads, and the screens that show fixed content. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Returns the messages logged under MMEDIA so far, in order. Callers clear the log first, so
     * the list holds only one step's messages.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MMEDIA")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * For a typeface made from an asset, Robolectric records the asset path as its family, and
     * that path is what the checks below compare.
     */
    private static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void menuOpensEachScreenAndRequestsAnAdOnEveryThirdSection() throws Exception {
        // The counter is static and can carry over from another test, so it is set to zero for the
        // every-third-section check.
        MedMainActivity.COUNT_SECTION_OPEN = 0;
        MedMainActivity menu = Robolectric.setupActivity(MedMainActivity.class);
        assertTrue(Screens.showsOneBanner(menu));

        String[] sections = {"Common Hospital Infections", "Precaution Guidelines", "Donning and Removing PPE",
                "Infection Prevention", "Human Pathogens", "Ebola"};
        List<Class<? extends Activity>> screens = Arrays.asList(CHI_one.class, PG_one.class, DARPPE_one.class, IP_one.class,
                HP_one.class, Ebola_one.class);
        for (int i = 0; i < sections.length; i++) {
            // Cleared before each tap so that the comparison sees only the ad messages this tap
            // caused.
            ShadowLog.clear();
            Screens.withText(Screens.content(menu), sections[i]).performClick();
            Screens.nextStarted(menu, screens.get(i));
            // The counter rises once per section opened. The third tap (i = 2, Donning and
            // Removing PPE) and the sixth (i = 5, Ebola) give (i + 1) % 3 == 0, so the
            // interstitial must load, show and send a request; the other four taps must log
            // nothing.
            List<String> expected = (i + 1) % 3 == 0
                    ? Arrays.asList("Interstitial Ad loaded.", "Interstitial Ad shown.", "Sent request")
                    : new ArrayList<String>();
            assertEquals(sections[i], expected, adLog());
        }

        Screens.withText(Screens.content(menu), "Terms").performClick();
        Screens.nextStarted(menu, Term.class);
        Screens.withText(Screens.content(menu), "Contact Us").performClick();
        Screens.nextStarted(menu, UsContact.class);
        // Terms and Contact Us are also opened, but the counter stays at six, the number of
        // section taps above.
        assertEquals(6, MedMainActivity.COUNT_SECTION_OPEN);
    }

    @Test
    public void precautionGuidelinesShowThePictureEachLabelSelects() {
        PG_one guidelines = Robolectric.setupActivity(PG_one.class);
        String[] labels = {"Standard Precaution", "Contact Precaution", "Droplet Precaution", "Airborne Precaution",
                "Hand Hygiene"};
        int[] pictures = {R.drawable.standard_precautions_photo, R.drawable.contact_precautions_photo,
                R.drawable.droplet_precautions_photo, R.drawable.airborne_precautions_photo, R.drawable.hand_washing};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], pictures[i], Screens.pictureFor(Screens.withText(Screens.content(guidelines), labels[i])));
            // Dismissed so that the next tap has to show a dialog of its own to pass pictureFor's
            // showing check.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void ppeMenuOpensEachScreenWithBoldHeadingsAndSteps() throws Exception {
        DARPPE_one ppe = Robolectric.setupActivity(DARPPE_one.class);
        assertTrue(Screens.showsOneBanner(ppe));
        // The three arrays match by index: each button, the screen it opens, and the string that
        // screen shows as its donning steps.
        int[] buttons = {R.id.text101, R.id.text102, R.id.text103, R.id.text104};
        List<Class<? extends Activity>> screens = Arrays.asList(Donning.class, DonningGown.class,
                DonningGoogle.class, Donning_two.class);
        int[] steps = {R.string.donning_steps, R.string.gown_donning_steps, R.string.goggles_donning_steps,
                R.string.mask_donning_steps};
        for (int i = 0; i < buttons.length; i++) {
            ppe.findViewById(buttons[i]).performClick();
            Activity screen = Screens.openNext(ppe, screens.get(i));
            TextView donning = screen.findViewById(R.id.Donning);
            TextView removing = screen.findViewById(R.id.Removing);
            TextView donningSteps = Screens.withText(Screens.content(screen), screen.getString(steps[i]));
            assertEquals("Donning", donning.getText().toString());
            assertEquals("Removing", removing.getText().toString());
            // Both headings use the bold asset font, and the steps use the regular one.
            assertEquals("fonts/helvetica-neue-bold.ttf", fontOf(donning));
            assertEquals("fonts/helvetica-neue-bold.ttf", fontOf(removing));
            assertEquals("fonts/helvetica-neue1.ttf", fontOf(donningSteps));
            assertTrue(Screens.showsOneBanner(screen));
        }
    }

    @Test
    public void termsAndContactShowTheirTexts() {
        Term terms = Robolectric.setupActivity(Term.class);
        assertEquals(terms.getString(R.string.terms), ((TextView) terms.findViewById(R.id.txt3)).getText().toString());

        UsContact contact = Robolectric.setupActivity(UsContact.class);
        TextView link = contact.findViewById(R.id.txt3);
        assertTrue(link.getText().toString().startsWith("Please contact us at: support@mail.example"));
        // UsContact turns its text into a link, and only the target of the first URLSpan is
        // checked.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("http://www.gmail.com", spans[0].getURL());
    }
}
