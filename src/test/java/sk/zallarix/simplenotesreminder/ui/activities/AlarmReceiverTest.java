/*
 * Stores notes whose reminders are already due and drives AlarmReceiver through AlarmManager as
 * Robolectric shadows it: schedule, capture the pending intent, cancel, then send the intent by
 * hand. It checks alarms per note, the notification's title, text, color, actions and tap targets,
 * and what Dismiss and Delete leave in the notification manager and the database. For an
 * alarm-mode note it checks the choice between the alarm screen while the keyguard is locked and a
 * notification otherwise, with the tap going to the lock screen once a password is stored.
 * MainScreen.idle after each send lets the receiver's work finish before the checks.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ads.Prefs;
import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.NoteRepository;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.db.NotesDatabase;
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver;

/** At the reminder time AlarmReceiver notifies (or shows the alarm screen), and handles Dismiss and Delete. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * The application context and its alarm and notification services, which the shadows below
     * inspect.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    final AlarmManager alarms = ctx.getSystemService(AlarmManager.class);
    final NotificationManager notifications = ctx.getSystemService(NotificationManager.class);

    /**
     * Builds a note whose reminder time is one second in the past, so a fired alarm is already
     * due, stores it with its checkboxes, and returns a copy carrying the generated id that the
     * notification ids and intent extras use.
     */
    Note insert(String title, String text, String color, int mode, Checkbox... items) throws InterruptedException {
        Note n = new Note();
        n.title = title;
        n.text = text;
        n.color.set(color);
        n.notify.set(true);
        n.notifyAt.set(System.currentTimeMillis() - 1000);
        n.notifyMode.set(mode);
        NoteCheckboxesLabels ncl = new NoteCheckboxesLabels(n, Arrays.asList(items), Collections.emptyList(), Collections.emptyList());
        long id = Blocking.run(c -> new NoteRepository(NotesDatabase.getInstance(ctx)).insertNote(ncl, c));
        // The generated id is not written back into n, so callers use this copy.
        return Note.copy$default(n, id, null, null, null, false, null, null, null, null, null, null, null, 4094);
    }

    // AlarmManager delivers the PendingIntent that scheduleAlarm set.
    Notification fire(Note note) throws Exception {
        // Scheduling and then reading the next alarm captures the exact PendingIntent the receiver
        // would get; the cancel and null check show it is removed, and the captured intent is sent
        // afterwards anyway.
        AlarmReceiver.Companion.scheduleAlarm(ctx, note);
        PendingIntent alarm = shadowOf(alarms).peekNextScheduledAlarm().operation;
        AlarmReceiver.Companion.cancelAlarm(ctx, note);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        alarm.send();
        MainScreen.idle();
        // Notifications are looked up by the note id cast to int; the result is null when nothing
        // was posted.
        return shadowOf(notifications).getNotification((int) note.id);
    }

    @Test
    public void remindersNotifyOrShowTheAlarmScreenAndTheirActionsWork() throws Exception {
        Note plain = insert("Call", "Bob", "#ff0000", 0);
        Note list = insert("", "", "", 0, new Checkbox(0, 0, "a", true), new Checkbox(0, 0, "b", false), new Checkbox(0, 0, "c", false));

        // One pending alarm per note, at its time; cancelling one leaves the other.
        AlarmReceiver.Companion.scheduleAlarm(ctx, plain);
        // Scheduling the same note a second time does not add an alarm, so two notes give exactly
        // two alarms.
        AlarmReceiver.Companion.scheduleAlarm(ctx, plain);
        AlarmReceiver.Companion.scheduleAlarm(ctx, list);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        AlarmReceiver.Companion.cancelAlarm(ctx, list);
        // Once list is cancelled, the remaining alarm is plain's, set for its notifyAt.
        assertEquals(plain.notifyAt.get(), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        AlarmReceiver.Companion.cancelAlarm(ctx, plain);

        Notification n = fire(plain);
        assertEquals("Call", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Color.parseColor("#ff0000"), n.color);
        // The three actions come in this order, and indexes 0, 1 and 2 are used below for
        // Postpone, Dismiss and Delete.
        assertEquals("[Postpone, Dismiss, Delete note]", Arrays.stream(n.actions).map(x -> x.title.toString()).toList().toString());
        // The content intent holds several intents; the last one is the screen the tap opens.
        Intent[] tap = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(NoteActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
        assertEquals(plain.id, tap[tap.length - 1].getLongExtra("note_id", 0));
        Intent postpone = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertEquals(PostponeReminderActivity.class.getName(), postpone.getComponent().getClassName());
        assertEquals(plain.id, postpone.getLongExtra("note_id", 0));

        n = fire(list);
        // A note with an empty title posts no title at all.
        assertNull(n.extras.getString(Notification.EXTRA_TITLE));
        // The text lists the unchecked items one per line; "a" is checked and left out.
        assertEquals("b\nc", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Dismiss removes only the notification; Delete also the note.
        n.actions[1].actionIntent.send();
        MainScreen.idle();
        assertNull(shadowOf(notifications).getNotification((int) list.id));
        // Dismiss leaves the note stored.
        assertNotNull(Blocking.run(c -> NotesDatabase.getInstance(ctx).getNoteDao().getNote(list.id, c)));
        // Delete is sent from plain's notification, which is still posted from its earlier fire.
        shadowOf(notifications).getNotification((int) plain.id).actions[2].actionIntent.send();
        MainScreen.idle();
        // Dismissing list and deleting plain leaves no notification posted.
        assertEquals(0, shadowOf(notifications).size());
        assertNull(Blocking.run(c -> NotesDatabase.getInstance(ctx).getNoteDao().getNote(plain.id, c)));

        // An alarm note: the alarm screen while the device is locked, else a notification that plays the alarm.
        Note alarm = insert("Wake", "up", "", 1);
        shadowOf(ctx.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // While the keyguard is locked the receiver starts the alarm screen and posts nothing, so
        // fire returns null.
        assertNull(fire(alarm));
        // The start is recorded on the application because the receiver has no activity of its
        // own.
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoteAlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(alarm.id, screen.getLongExtra("note_id", 0));
        shadowOf(ctx.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        // Registers the default alarm sound with the media player shadow (1000 ms long, no
        // preparation delay) so the unlocked case can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // With a password set, tapping opens the lock screen for the note.
        Prefs.putString("password", "1234");
        n = fire(alarm);
        // This alarm-mode notification carries two actions, where the plain reminder had three.
        assertEquals(2, n.actions.length);
        Intent lock = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppLockActivity.class.getName(), lock.getComponent().getClassName());
        // With a password stored, the tap goes through AppLockActivity instead of straight to the
        // note, passing mode 2 and the note id.
        assertEquals(2, lock.getIntExtra("mode", 0));
        assertEquals(alarm.id, lock.getLongExtra("note_id", 0));
    }
}
