/*
 * Checks the action icons on the first card of the main list against both the stored note and the
 * alarms scheduled with the system. The note is inserted through the repository before
 * MainActivity starts, so the list opens with it. After each tap, after polls the adapter until
 * the card shows the expected flags and only then reads the note back from storage. All steps
 * share that one note and run in order: the passed reminder is deleted, a new one is set and then
 * turned off, the note is marked important, and finally it is shared together with its checklist.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.assertShown;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.idle;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.stored;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.until;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import app.ads.Prefs;
import app.databinding2.NoteItemBinding;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import app.notes.ui.NoteListAdapter;
import sk.zallarix.simplenotesreminder.R;

/** A note card's actions: reminder on (dialog, alarm set) and off (alarm cancelled), important, share. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {
    private MainActivity a;

    private NoteItemBinding card() {
        // The test inserts a single note, so position 0 is its card.
        return ((NoteListAdapter.NoteViewHolder) MainScreen.list(a).findViewHolderForAdapterPosition(0)).binding;
    }

    private List<ScheduledAlarm> alarms() {
        // Robolectric's shadow of the alarm service records scheduled alarms instead of firing
        // them, so the list can be inspected directly.
        return shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Waits until the card shows the change, then checks the stored note. */
    private Note after(long id, boolean notify, boolean important) throws Exception {
        // Polling what the card shows first keeps storage from being read before the write started
        // by the tap has finished; until gives up without failing, so on a timeout it is the
        // asserts below that fail.
        until(() -> {
            Note shown = ((NoteListAdapter) MainScreen.list(a).getAdapter()).getItem(0).note;
            return shown.notify.get() == notify && shown.important == important;
        });
        Note note = stored(id);
        assertEquals(notify, note.notify.get());
        assertEquals(important, note.important);
        return note;
    }

    @Test
    public void reminderOnAndOffImportantAndShare() throws Exception {
        Prefs.editor.putBoolean("first_app_start", false).commit();
        // A reminder time one minute in the past still makes notify true, because insert derives
        // the flag from notifyAt > 0; milk is ticked and bread is not.
        long id = MainScreen.insert("Call", "", false, System.currentTimeMillis() - 60000,
                Arrays.asList(new Checkbox(0, 0, "milk", true), new Checkbox(0, 0, "bread", false)), Collections.emptyList());
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(a, "Call");
        card().overflowButton.performClick();
        idle();
        assertEquals(View.VISIBLE, card().moreOptions.getVisibility());

        // A reminder that has passed opens the dialog (to edit it) instead of going off; Delete removes it.
        card().notificationIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.edit_reminder), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.button_delete).performClick();
        // Delete clears both the flag and the time, setting notifyAt back to 0, and leaves no
        // alarm scheduled.
        assertEquals(0, after(id, false, false).notifyAt.get());
        assertTrue(alarms().isEmpty());

        // Reminder on: the dialog's Save stores the time and sets the alarm; off cancels it.
        card().notificationIcon.performClick();
        // Saving with the dialog's defaults is enough to store a time in the future.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_save).performClick();
        Note on = after(id, true, false);
        assertTrue(on.notifyAt.get() > System.currentTimeMillis());
        assertEquals(1, alarms().size());
        // The single alarm fires at exactly the stored time, and its intent carries this note's
        // id.
        assertEquals(on.notifyAt.get(), alarms().get(0).getTriggerAtMs());
        assertEquals(id, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("note_id", 0));
        // A tap on an active reminder turns it off directly, without opening a dialog.
        card().notificationIcon.performClick();
        after(id, false, false);
        assertTrue(alarms().isEmpty());

        card().favoriteIcon.performClick();
        after(id, false, true);

        card().shareIcon.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // With the checked-items option selected, the shared text is the title, a blank line, then
        // one "- " line per checklist row, ticked or not.
        dialog.findViewById(R.id.share_checked_items).performClick();
        dialog.findViewById(R.id.button_share).performClick();
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Call\n\n- milk\n- bread", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
