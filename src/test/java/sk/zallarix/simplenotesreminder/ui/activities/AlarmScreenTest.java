/*
 * Opens NoteAlarmActivity for a stored alarm-mode note and checks that it shows the title and the
 * unchecked items while looping the default alarm sound. A double tap built from raw touch events
 * stops the sound and reveals the buttons. Plus and minus step the postpone time, and postponing
 * stores the new time and schedules an alarm for it. Postpone, dismiss and open are then each
 * pressed while the alarm still plays; each stops it and finishes the screen, and open starts
 * NoteActivity. Every player the shadow creates is kept in players, so the newest one belongs to
 * the latest screen.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.android.material.button.MaterialButton;

import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.NoteRepository;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.db.NotesDatabase;

/** The alarm screen shows the note and plays the alarm; a double tap reveals postpone (5-60 min), dismiss and open. */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in creation order: index 0 is the first screen's player, and
     * the last entry is the most recent one.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    // As AlarmReceiver starts it for an alarm note while the device is locked.
    NoteAlarmActivity open(long id) throws InterruptedException {
        // Idling after setup lets the note load from the database before the caller checks the
        // views.
        NoteAlarmActivity a = Robolectric.buildActivity(NoteAlarmActivity.class, new Intent(ctx, NoteAlarmActivity.class)
                .putExtra("note_id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        MainScreen.idle();
        return a;
    }

    @Test
    public void showsTheNotePlaysTheAlarmAndPostponesDismissesOrOpens() throws Exception {
        // The shadow player can only play a source it has media info for; this one is 1000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Note note = new Note();
        note.title = "Wake";
        note.notify.set(true);
        // notifyMode 1 makes this an alarm note; notifyAt keeps its default value.
        note.notifyMode.set(1);
        List<Checkbox> items = Arrays.asList(new Checkbox(0, 0, "done", true), new Checkbox(0, 0, "pack", false));
        long id = Blocking.run(c -> new NoteRepository(NotesDatabase.getInstance(ctx))
                .insertNote(new NoteCheckboxesLabels(note, items, Collections.emptyList(), Collections.emptyList()), c));

        NoteAlarmActivity a = open(id);
        assertEquals("Wake", ((TextView) a.findViewById(R.id.title)).getText().toString());
        LinearLayout rows = a.findViewById(R.id.checkboxes_wrap);
        // Only the unchecked "pack" gets a row, because "done" is checked.
        assertEquals(1, rows.getChildCount());
        assertTrue(shadowOf(rows).innerText().contains("pack"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());

        View tap = a.findViewById(R.id.double_tap_wrap);
        // With downtime 1000, t % 100 == 0 makes the events at 0 and 200 ms downs and those at 50
        // and 150 ms ups, all at the same point, so two presses begin 200 ms apart.
        for (int t : new int[] {0, 50, 150, 200}) {
            tap.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + t, t % 100 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 5, 5, 0));
        }
        MainScreen.idle();
        // The double tap stops the sound, and the player ends in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(View.GONE, tap.getVisibility());
        assertEquals(1f, a.findViewById(R.id.buttons_wrap).getAlpha(), 0);
        assertEquals(1f, a.findViewById(R.id.button_postpone_wrap).getAlpha(), 0);

        // From the starting value, three steps up and one step down give 15 minutes; three more
        // steps up reach one hour, where plus is disabled.
        for (int i = 0; i < 3; i++) a.findViewById(R.id.button_plus).performClick();
        a.findViewById(R.id.button_minus).performClick();
        TextView postpone = a.findViewById(R.id.button_postpone);
        // No dark fill behind its dark words: they read on the screen's own background.
        assertEquals(0, Color.alpha(((MaterialButton) postpone).getBackgroundTintList().getColorForState(postpone.getDrawableState(), Color.BLACK)));
        assertEquals(a.getString(R.string.postpone_for, a.getString(R.string.min_15)), postpone.getText().toString());
        for (int i = 0; i < 3; i++) a.findViewById(R.id.button_plus).performClick();
        assertEquals(a.getString(R.string.postpone_for, a.getString(R.string.hour_1)), postpone.getText().toString());
        assertFalse(a.findViewById(R.id.button_plus).isEnabled());
        // before and the clock read after the postpone bound the stored time, which has to be one
        // hour after the click.
        long before = System.currentTimeMillis();
        postpone.performClick();
        MainScreen.idle();
        NoteCheckboxesLabels stored = Blocking.run(c -> NotesDatabase.getInstance(ctx).getNoteDao().getNote(id, c));
        long at = stored.note.notifyAt.get();
        assertTrue(at >= before + 3600000 && at <= System.currentTimeMillis() + 3600000);
        // The postpone also schedules the alarm for exactly the stored time.
        assertEquals(at, shadowOf(ctx.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime);
        assertTrue(a.isFinishing());

        // Pressed while the alarm still sounds, each button stops it too.
        for (int button : new int[] {R.id.button_postpone, R.id.button_dismiss, R.id.button_open}) {
            a = open(id);
            a.findViewById(button).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
            assertTrue(a.isFinishing());
        }
        // a is the screen from the last loop pass, where open was pressed, so its next started
        // intent is the editor for this note.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("note_id", 0));
        assertTrue(a.isFinishing());
    }
}
