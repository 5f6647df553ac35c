/*
 * Stores a note whose reminder is already due and fires AlarmReceiver for it directly, then waits
 * until the notification appears. The Postpone action's intent opens the postpone screen, where
 * the test picks postpone_4 and notify mode 1 and presses Save. The test then checks the stored
 * time and mode, the alarm scheduled for that time, that the notification is cancelled, and that
 * the screen is finishing.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.NoteRepository;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.db.NotesDatabase;
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver;

/** Postpone from a reminder: pick the minutes and the notify mode, Save reschedules and clears the notification. */
@RunWith(RobolectricTestRunner.class)
public class PostponeTest {
    /**
     * The application context is shared by the database, the broadcast and the system services
     * below.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void saveMovesTheReminderByThePickedMinutesInThePickedMode() throws Exception {
        Note note = new Note();
        note.title = "Call";
        note.notify.set(true);
        // The reminder time is one second in the past when the broadcast fires.
        note.notifyAt.set(System.currentTimeMillis() - 1000);
        long id = Blocking.run(c -> new NoteRepository(NotesDatabase.getInstance(ctx))
                .insertNote(new NoteCheckboxesLabels(note, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()), c));
        // An explicit broadcast carrying note_id, as an alarm for this note would send.
        ctx.sendBroadcast(new Intent(ctx, AlarmReceiver.class).putExtra("note_id", id));
        NotificationManager notifications = ctx.getSystemService(NotificationManager.class);
        // The notification id is the note id cast to int; it appears asynchronously, so the test
        // polls.
        MainScreen.until(() -> shadowOf(notifications).getNotification((int) id) != null);
        Notification shown = shadowOf(notifications).getNotification((int) id);

        // The notification's Postpone action opens the screen.
        Intent postpone = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        PostponeReminderActivity a = Robolectric.buildActivity(PostponeReminderActivity.class, postpone).setup().get();
        MainScreen.idle();
        // Save stays disabled until a postpone time is picked.
        assertFalse(a.findViewById(R.id.button_save).isEnabled());
        a.findViewById(R.id.postpone_4).performClick();
        assertTrue(a.findViewById(R.id.button_save).isEnabled());
        ((Spinner) a.findViewById(R.id.spinner_notify_mode)).setSelection(1);
        MainScreen.idle();
        // Taken before Save, so the new time must lie between before + 30 min and now + 30 min (30
        // × 60000 = 1,800,000 ms), which is what postpone_4 adds.
        long before = System.currentTimeMillis();
        a.findViewById(R.id.button_save).performClick();
        MainScreen.idle();

        NoteCheckboxesLabels stored = Blocking.run(c -> NotesDatabase.getInstance(ctx).getNoteDao().getNote(id, c));
        long at = stored.note.notifyAt.get();
        assertTrue(at >= before + 30 * 60000 && at <= System.currentTimeMillis() + 30 * 60000);
        // Spinner index 1 is stored as notifyMode 1.
        assertEquals(1, stored.note.notifyMode.get());
        // The next alarm is set for exactly the stored time.
        assertEquals(at, shadowOf(ctx.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime);
        // Saving cancels the reminder's notification.
        assertNull(shadowOf(notifications).getNotification((int) id));
        assertTrue(a.isFinishing());
    }
}
