/*
 * Sends an unsaved note titled "Shop" to the main screen's card action at index 2, which opens the
 * share dialog. The test taps the given option rows, presses share and reads EXTRA_TEXT from the
 * intent that gets started. Each assertion shows how one combination of options changes the text.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.Prefs;
import app.model.NoteCheckboxesLabels;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;

/** The share rule: the shared text follows the options ticked in the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTextTest {
    /**
     * Built once in the test; share() depends on it.
     */
    private MainActivity a;

    /** Shares the note from its card's share action, after tapping the given option rows. */
    private String share(String text, List<Checkbox> checkboxes, int... rows) {
        Note note = new Note();
        note.title = "Shop";
        note.text = text;
        a.onItemSelectedAt(new NoteCheckboxesLabels(note, checkboxes, new ArrayList<>(), new ArrayList<>()), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each tap toggles one option away from its default state.
        for (int row : rows) {
            dialog.findViewById(row).performClick();
        }
        dialog.findViewById(R.id.button_share).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads its own share.
        return shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharedTextFollowsTheOptions() {
        Prefs.editor.putBoolean("first_app_start", false).commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By default the text is the title, a blank line, then the text.
        assertEquals("Shop\n\nbuy milk", share("buy milk", Collections.emptyList()));
        // Tapping share_title leaves only the text.
        assertEquals("buy milk", share("buy milk", Collections.emptyList(), R.id.share_title));
        List<Checkbox> list = Arrays.asList(new Checkbox(0, 0, "milk", true), new Checkbox(0, 0, "bread", false));
        // By default only the unticked item, "bread", is shared, as a "- " line; the empty text
        // adds nothing.
        assertEquals("Shop\n\n- bread", share("", list));
        // Tapping share_content drops the unticked item, leaving only the title.
        assertEquals("Shop", share("", list, R.id.share_content));
        // Tapping share_checked_items as well adds the ticked "milk" line.
        assertEquals("Shop\n\n- milk", share("", list, R.id.share_content, R.id.share_checked_items));
    }
}
