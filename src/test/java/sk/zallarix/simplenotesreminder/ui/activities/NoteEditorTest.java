/*
 * Drives NoteActivity through its views, option menu and dialogs, then presses Back and reads what
 * reached NotesDatabase through the note DAO and raw SQL counts. open starts the editor the way
 * the main screen does, with a note id (0 for a new note) and a copy flag. back presses Back,
 * idles and reads the note again, and stored falls back to the highest note id when given 0, so it
 * finds the note a new editor has just inserted. The first test builds a checklist note with every
 * option set and checks the inserted row and its alarm. The second checks that Back writes only
 * changes and never a blank new note, that a copy is independent of its original, and that
 * reminders are set and cancelled from the menu.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.entity.Label;
import app.notes.ui.CheckboxAdapter;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.db.NotesDatabase;

/** The note editor; what it saves on Back (and the empty-note rule, reminders set and cancelled). */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorTest {
    /**
     * Robolectric's AlarmManager records schedules, which the tests peek at instead of waiting for
     * them to fire.
     */
    final AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);

    static NotesDatabase db() { return NotesDatabase.getInstance(RuntimeEnvironment.getApplication()); }

    // As MainActivity opens a note (0 = new) or copies one.
    static NoteActivity open(long id, boolean copy) throws InterruptedException {
        NoteActivity a = Robolectric.buildActivity(NoteActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra("note_id", id).putExtra("copy_mode", copy)).setup().visible().get();
        MainScreen.idle();
        return a;
    }

    static NoteCheckboxesLabels back(NoteActivity a, long id) throws InterruptedException {
        a.onBackPressed();
        MainScreen.idle();
        return stored(id);
    }

    static NoteCheckboxesLabels stored(long id) throws InterruptedException {
        // MAX(id) relies on ids increasing, so the latest insert is the new note.
        long stored = id > 0 ? id : query("SELECT MAX(id) FROM note");
        return Blocking.run(c -> db().getNoteDao().getNote(stored, c));
    }

    static int count() {
        return query("SELECT COUNT(*) FROM note");
    }

    static int query(String sql) {
        // Both queries are aggregates that return exactly one row; try-with-resources closes the
        // cursor.
        try (Cursor c = db().query(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    static View item(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(NoteActivity a, int position, int id) {
        return item(a.findViewById(R.id.recycler_view), position).findViewById(id);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are both now, so the editor's drag and its seek bar get these
        // as plain finger events.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static Dialog dialog() throws InterruptedException {
        MainScreen.idle();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog menu(NoteActivity a, int id) throws InterruptedException {
        // clickMenuItem fires the option item; dialog then idles so the dialog it opens is the
        // latest one.
        shadowOf(a).clickMenuItem(id);
        return dialog();
    }

    @Test
    public void newChecklistNoteIsInsertedOnBackWithWhatWasSet() throws Exception {
        // A label exists before the editor opens, so the labels dialog has a row 0 to pick.
        Blocking.run(c -> db().getLabelDao().insert(new Label(0, "Work", "#96f4c6"), c));
        NoteActivity a = open(0, false);
        ((EditText) a.findViewById(R.id.note_title)).setText("Shop");
        ((EditText) a.findViewById(R.id.note_text)).setText("milk\nbread\neggs");
        // Switching to checklist turns the three text lines into the rows milk, bread and eggs;
        // add_checkbox then appends row 3, named tea.
        a.findViewById(R.id.button_checkbox_switch).performClick();
        MainScreen.idle();
        a.findViewById(R.id.add_checkbox).performClick();
        MainScreen.idle();
        ((EditText) row(a, 3, R.id.checkbox_name)).setText("tea");
        // Ticking row 0 (milk) and deleting row 1 (bread) moves tea up to row 2.
        row(a, 0, R.id.checkbox).performClick();
        row(a, 1, R.id.button_delete).performClick();
        MainScreen.idle();
        // Drag "tea" (now row 2) by its handle above "eggs".
        View rv = a.findViewById(R.id.recycler_view), tea = item(rv, 2), handle = tea.findViewById(R.id.button_drag);
        // x is the handle's centre and y the row's centre; moving up one row height plus 5 px
        // lands just inside eggs, so the saved order becomes milk, tea, eggs.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = tea.getTop() + tea.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < 3; i++) touch(rv, MotionEvent.ACTION_MOVE, x, y - tea.getHeight() - 5);
        touch(rv, MotionEvent.ACTION_UP, x, y - tea.getHeight() - 5);

        shadowOf(a).clickMenuItem(R.id.menu_important);
        Dialog reminder = menu(a, R.id.menu_notify_me);
        ((Spinner) reminder.findViewById(R.id.spinner_notify_mode)).setSelection(1);
        // The chosen mode 1 is saved as notifyMode and checked after Back.
        reminder.findViewById(R.id.button_save).performClick();
        a.findViewById(R.id.note_text_sizes).performClick();
        Dialog sizes = dialog();
        sizes.findViewById(R.id.font_size_title_wrap).performClick();
        MainScreen.idle();
        SeekBar bar = sizes.findViewById(R.id.seek_bar_title).findViewById(R.id.seek_bar);
        // A press at the bar's right end sets the title size to its maximum, checked below as 30.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1);
        sizes.findViewById(R.id.button_save).performClick();
        Dialog labels = menu(a, R.id.menu_labels);
        // Work, the only label, is applied; the colour it gives is replaced by the second colour
        // picked below.
        item(labels.findViewById(R.id.recycler_view), 0).performClick();
        labels.findViewById(R.id.button_apply).performClick();
        // The edit link in the reopened labels dialog must start the labels screen.
        menu(a, R.id.menu_labels).findViewById(R.id.edit_labels).performClick();
        assertEquals(LabelsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The labels gave their colour; the picked one replaces it.
        item(menu(a, R.id.menu_color).findViewById(R.id.recycler_view), 1).performClick();
        // A row holder bound again to another item, as on scrolling, types into that item alone.
        CheckboxAdapter adapter = NoteActivity.getCheckboxAdapter(a);
        // A holder bound to row 0 and then row 1 must type only into row 1, which already reads
        // tea, so the saved rows stay as they were.
        CheckboxAdapter.ViewHolder holder = adapter.onCreateViewHolder((RecyclerView) rv, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        ((EditText) holder.itemView.findViewById(R.id.checkbox_name)).setText("tea");

        a.onBackPressed();
        // The insert writes the note, its rows and labels, then sets the reminder.
        MainScreen.until(() -> query("SELECT COUNT(*) FROM note_label") > 0 && shadowOf(alarms).peekNextScheduledAlarm() != null);
        NoteCheckboxesLabels n = stored(0);
        assertEquals("Shop", n.note.title);
        // The rows keep the dragged order, and only milk is ticked.
        assertEquals("[milk true, tea false, eggs false]", n.checkboxes.stream().map(b -> b.name + " " + b.checked).toList().toString());
        assertEquals("#4ca4ed", n.note.color.get());
        assertTrue(n.note.important);
        assertTrue(n.note.notify.get() && n.note.notifyAt.get() > System.currentTimeMillis());
        assertEquals(1, n.note.notifyMode.get());
        assertEquals(30, n.note.titleFontSize.get());
        assertEquals("Work", n.labels.get(0).name);
        // The inserted note's reminder is set.
        assertEquals(n.note.notifyAt.get(), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void savesOnlyChangesNeverAnEmptyNewNoteAndSetsOrCancelsTheReminder() throws Exception {
        NoteActivity a = open(0, false);
        ((EditText) a.findViewById(R.id.note_title)).setText("Old");
        ((EditText) a.findViewById(R.id.note_text)).setText("a");
        a.findViewById(R.id.button_checkbox_switch).performClick();
        // A checklist titled Old with one row, a, is inserted on Back.
        NoteCheckboxesLabels old = back(a, 0);
        long id = old.note.id;
        assertEquals(old.note.lastUpdate.get(), back(open(id, false), id).note.lastUpdate.get()); // unchanged: not written
        int notes = count();

        a = open(0, false);
        ((EditText) a.findViewById(R.id.note_title)).setText("  ");
        // A new note whose title is only spaces, with nothing else set, is not inserted, so the
        // count stays the same.
        back(a, 0);
        assertEquals(notes, count());

        a = open(id, false);
        ((EditText) a.findViewById(R.id.note_title)).setText("New");
        // Editing a stored note updates it in place, so the count stays the same.
        assertEquals("New", back(a, id).note.title);
        assertEquals(notes, count());

        // A copy is a new note; ticking its row leaves the original's row alone.
        a = open(id, true);
        // Ticking the copy's row must not reach the original, which is checked both before and
        // after the copy is saved.
        row(a, 0, R.id.checkbox).performClick();
        MainScreen.idle();
        assertFalse(Blocking.<NoteCheckboxesLabels>run(c -> db().getNoteDao().getNote(id, c)).checkboxes.get(0).checked);
        NoteCheckboxesLabels copy = back(a, 0);
        // The copy is a new row with the original's title and its own ticked row, so the count
        // grows by one.
        assertTrue(copy.note.id != id && copy.note.title.equals("New") && copy.checkboxes.get(0).checked);
        assertEquals(notes + 1, count());
        assertFalse(Blocking.<NoteCheckboxesLabels>run(c -> db().getNoteDao().getNote(id, c)).checkboxes.get(0).checked);

        // A stored note's reminder is set or cancelled in the editor.
        a = open(id, false);
        // For a stored note, Save with the defaults schedules the alarm at once, at the time the
        // editor holds, before any Back.
        menu(a, R.id.menu_notify_me).findViewById(R.id.button_save).performClick();
        assertEquals(a.noteState.note.notifyAt.get(), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        // Delete cancels the alarm, and Back then stores notify as false.
        menu(a, R.id.menu_notify_me).findViewById(R.id.button_delete).performClick();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertFalse(back(a, id).note.notify.get());
    }
}
