/*
 * Checks the screens built from the raw data files. Their lists appear once loading has set the
 * adapters, and their entries open detail screens. The test also covers the side index of the
 * alphabetical list, the expandable pathogen groups, the rendered Ebola text, the rules for
 * splitting a comma-separated precaution string into boxes, and what the JSON reader returns for
 * text that is not an array.
 */
package com.solbedor.yadav.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ravi.kumar.yadav.json.ReadJSON_data;

/** The four sections read from the raw data files, and the rules their screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * The adapter is set only after the screen's loading work has finished, so the list is read
     * after this wait.
     */
    private static <T extends Activity> ListView loadedList(T screen, int listId) throws InterruptedException {
        ListView list = screen.findViewById(listId);
        Screens.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Scrolls the position into view first, since only rows on screen exist as views to search.
     */
    private static String rowText(ListView list, int position, int textId) {
        return ((TextView) Screens.row(list, position).findViewById(textId)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void commonHospitalInfectionsListOnceAndOpenTheirPrecautions() throws Exception {
        CHI_one infections = Robolectric.setupActivity(CHI_one.class);
        ListView list = loadedList(infections, R.id.infectionid_list);
        // The list holds eight infections. The same count from the second screen below shows that
        // reopening the screen does not add the data again.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Clostridioides difficile diarrhea", rowText(list, 0, android.R.id.text1));

        // Row 5 is the bacterial pneumonia entry. Its precaution string has two tokens, so the
        // second box is shown, and tapping it opens the contact picture.
        Screens.row(list, 5).findViewById(android.R.id.text1).performClick();
        CHI_two details = Screens.openNext(infections, CHI_two.class);
        assertEquals("Pneumonia, bacterial", text(details, R.id.header_text));
        assertEquals("Droplet until diagnosed", text(details, R.id.text1));
        TextView second = details.findViewById(R.id.text2);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("Contact if established bacteria is multidrug-resistant organism", second.getText().toString());
        assertEquals(R.drawable.contact_precautions_photo, Screens.pictureFor(second));
        assertTrue(Screens.showsOneBanner(details));

        CHI_one again = Robolectric.setupActivity(CHI_one.class);
        assertEquals(8, loadedList(again, R.id.infectionid_list).getAdapter().getCount());
    }

    @Test
    public void infectionPreventionOpensAnEntryWithItsTransmissionTokens() throws Exception {
        IP_one prevention = Robolectric.setupActivity(IP_one.class);
        ListView list = loadedList(prevention, R.id.infection_list);
        // The list ends with an entry, not a header, so the last position is Varicella.
        int last = list.getAdapter().getCount() - 1;
        assertEquals("Varicella (chickenpox)", rowText(list, last, R.id.my_text));

        Screens.row(list, last).findViewById(R.id.my_text).performClick();
        IP_two entry = Screens.openNext(prevention, IP_two.class);
        assertEquals("Varicella (chickenpox)", text(entry, R.id.header_text));
        // The three precaution tokens fill the three boxes in their listed order, and tapping a
        // box opens the matching picture.
        assertEquals(Arrays.asList("Standard", "Airborne", "Contact"),
                Arrays.asList(text(entry, R.id.my_text_tos1), text(entry, R.id.my_text_tos2), text(entry, R.id.my_text_tos3)));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.my_text_tos3).getVisibility());
        assertEquals("Until all lesions are dry and crusted", text(entry, R.id.my_duration));
        assertTrue(text(entry, R.id.my_pre).startsWith("Airborne infection isolation room"));
        assertEquals(R.drawable.airborne_precautions_photo, Screens.pictureFor(entry.findViewById(R.id.my_text_tos2)));
        assertEquals(R.drawable.contact_precautions_photo, Screens.pictureFor(entry.findViewById(R.id.my_text_tos3)));
    }

    @Test
    public void infectionPreventionGroupsUnderLetterHeadersAndTheIndexScrollsToThem() throws Exception {
        IP_one prevention = Robolectric.setupActivity(IP_one.class);
        ListView list = loadedList(prevention, R.id.infection_list);
        // Headers sit before their entries. The # header at 0 holds the entry that starts with a
        // digit, A's header is at 2, and G's header is at 7 with its first entry at 8.
        assertEquals("#", rowText(list, 0, R.id.textView1));
        assertEquals("2009 H1N1 influenza", rowText(list, 1, R.id.my_text));
        assertEquals("A", rowText(list, 2, R.id.textView1));
        assertEquals("G", rowText(list, 7, R.id.textView1));
        assertEquals(prevention.getString(R.string.Guillain), rowText(list, 8, R.id.my_text));
        Screens.row(list, 8).findViewById(R.id.my_text).performClick();
        // The intent carries the entry's name under "text", while the row shows it from a string
        // resource.
        assertEquals("Guillain-Barré syndrome", Screens.nextStarted(prevention).getStringExtra("text"));

        LinearLayout index = prevention.findViewById(R.id.sideIndex);
        List<String> letters = Arrays.asList("#", "A", "C", "G", "H", "M", "N", "P", "T", "V");
        // The index shows one letter for each header in the list, in list order.
        assertEquals(letters, Screens.texts(index));
        assertTrue(index.getHeight() > 0);
        // Each letter gets an equal slice of the index's height, so a touch at (i + 0.5) *
        // letterHeight lands in the middle of slice i.
        float letterHeight = (float) index.getHeight() / letters.size();
        // These are the list positions of the headers for the first five letters: # at 0, A at 2,
        // C at 5, G at 7 and H at 9. For i = 2 the touch lands 2.5 slices down, picks C, and must
        // scroll position 5 to the top.
        int[] headers = {0, 2, 5, 7, 9};
        for (int i = 0; i < headers.length; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, (i + 0.5f) * letterHeight, 0);
            index.dispatchTouchEvent(touch);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(letters.get(i), headers[i], list.getFirstVisiblePosition());
        }

        // Repeats the walk as one drag sent through the window's decor view, so the y values are
        // offset by the index's place in the window. The drag is one down followed by moves, and
        // each step must scroll to its letter's header.
        int[] origin = new int[2];
        index.getLocationInWindow(origin);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < headers.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent drag = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, origin[0] + 10, origin[1] + (i + 0.5f) * letterHeight, 0);
            prevention.getWindow().getDecorView().dispatchTouchEvent(drag);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("drag to " + letters.get(i), headers[i], list.getFirstVisiblePosition());
        }
    }

    @Test
    public void humanPathogensKeepOneGroupOpenAndOpenAConditionsEntries() throws Exception {
        HP_one pathogens = Robolectric.setupActivity(HP_one.class);
        ExpandableListView list = pathogens.findViewById(R.id.infection_list);
        Screens.idleUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Diarrhea", rowText(list, 0, android.R.id.text1));

        Screens.tapRow(list, 0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 open and holding two rows, flat position 3 is group 1's header: position 0
        // is group 0 and positions 1 and 2 are its children. Opening group 1 must collapse group
        // 0.
        Screens.tapRow(list, 3);
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));

        // The flat position of group 1's first child is looked up instead of counted, since it
        // depends on which groups are open.
        Screens.tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)));
        HP_final condition = Screens.openNext(pathogens, HP_final.class);
        assertEquals("Meningitis", text(condition, R.id.header_text_hp_final));
        ListView entries = condition.findViewById(R.id.infection_list_hp_final);
        assertEquals(3, entries.getAdapter().getCount());

        Screens.tapRow(entries, 2);
        Hp_Final_1 entry = Screens.openNext(condition, Hp_Final_1.class);
        assertEquals("Tuberculous meningitis", text(entry, R.id.header_text_hp_dialog));
        assertEquals("Tuberculous meningitis", text(entry, R.id.blue_layout_type));
        assertEquals("Mycobacterium tuberculosis", text(entry, R.id.blue_layout_locations));
        assertEquals("Airborne if a pulmonary infiltrate is present", text(entry, R.id.blue_layout_infections));
        assertTrue(Screens.showsOneBanner(entry));

        // Replaces the static data with two locations, each holding a condition named Measles. The
        // first location's screen is built before the second's, and a row tap on the second must
        // still open HP_final.
        RK_app.hpdataarray = new JSONArray("[{\"Location\": \"Rash\", \"b\": [{\"name\": \"Measles\", \"csc\": [{\"name\": \"Measles\"}]}]},"
                + " {\"Location\": \"Fever\", \"b\": [{\"name\": \"Measles\", \"csc\": [{\"name\": \"Rubeola\"}]}]}]");
        Robolectric.buildActivity(HP_two.class, new Intent().putExtra("position", 0)).setup();
        HP_two fever = Robolectric.buildActivity(HP_two.class, new Intent().putExtra("position", 1)).setup().get();
        Screens.tapRow(fever.findViewById(R.id.infection_list_hp), 0);
        Screens.nextStarted(fever, HP_final.class);
    }

    @Test
    public void ebolaTopicsOpenWithTheirBodyRendered() throws Exception {
        Ebola_one ebola = Robolectric.setupActivity(Ebola_one.class);
        ListView list = loadedList(ebola, R.id.infectionid_list);
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(Screens.showsOneBanner(ebola));

        Screens.row(list, 0).findViewById(android.R.id.text1).performClick();
        Ebola_two topic = Screens.openNext(ebola, Ebola_two.class);
        assertEquals("Recommended Personal Protective Equipment", text(topic, R.id.header_text));
        TextView body = topic.findViewById(R.id.text_data_set);
        assertTrue(body.getText().toString().contains("leaves no skin exposed"));
        // The body is HTML rendered to styled text: no raw <b> tag may remain, and exactly one
        // style span is expected.
        assertFalse(body.getText().toString().contains("<b>"));
        assertEquals(1, ((Spanned) body.getText()).getSpans(0, body.length(), StyleSpan.class).length);
    }

    /**
     * Builds a screen directly, with a name under "text" and a precaution string under the key
     * that screen reads.
     */
    private static <T extends Activity> T withTokens(Class<T> screen, String tokensKey, String tokens) {
        Intent intent = new Intent().putExtra("text", "Infection").putExtra(tokensKey, tokens);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void precautionTokensFillOneBoxEachUpToTheScreensLimit() {
        // CHI_two shows at most two tokens. One token fills text1 and hides text2, while three
        // tokens leave text1 empty and text2 hidden.
        CHI_two one = withTokens(CHI_two.class, "text1", "Contact");
        assertEquals("Contact", text(one, R.id.text1));
        assertEquals(View.GONE, one.findViewById(R.id.text2).getVisibility());
        CHI_two three = withTokens(CHI_two.class, "text1", "Contact, Droplet, Airborne");
        assertEquals("", text(three, R.id.text1));
        assertEquals(View.GONE, three.findViewById(R.id.text2).getVisibility());

        // IP_two trims the spaces around each token and shows up to three. "Standard , Droplet"
        // fills two boxes and hides the third, while four tokens leave the first box empty and
        // hide the second.
        IP_two two = withTokens(IP_two.class, "text2", "Standard , Droplet");
        assertEquals("Standard", text(two, R.id.my_text_tos1));
        assertEquals("Droplet", text(two, R.id.my_text_tos2));
        assertEquals(View.GONE, two.findViewById(R.id.my_text_tos3).getVisibility());
        IP_two four = withTokens(IP_two.class, "text2", "Standard, Droplet, Airborne, Contact");
        assertEquals("", text(four, R.id.my_text_tos1));
        assertEquals(View.GONE, four.findViewById(R.id.my_text_tos2).getVisibility());
    }

    @Test
    public void readerGivesNullForTextThatIsNotAJsonArray() {
        // An object gives null, and an array comes back with its elements, two in this case.
        assertNull(new ReadJSON_data().getJson(new ByteArrayInputStream("{\"key\": 1}".getBytes(StandardCharsets.UTF_8))));
        assertEquals(2, new ReadJSON_data().getJson(new ByteArrayInputStream("[1, 2]".getBytes(StandardCharsets.UTF_8))).length());
    }
}
