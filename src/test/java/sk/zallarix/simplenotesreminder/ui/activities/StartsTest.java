/*
 * On a fresh install the first start shows a "Quick Tour" demo note with 7 checklist items, a
 * "Guide" label and a scheduled alarm, and the rate-us counter is left at 2. start() builds a new
 * MainActivity and returns a RateUsDialog only if that start showed one. Tracing the counter shows
 * that a prompt appears on starts 5 and 30. After the user rates, the prompt neither appears nor
 * advances the counter.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.assertShown;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.idle;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.until;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import app.ads.Prefs;
import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.dialog.RateUsDialog;
import sk.zallarix.simplenotesreminder.R;

/** At start: the demo note (label, reminder) on the first start; the rate-us prompt on starts 5, 15, 30, ... */
@RunWith(RobolectricTestRunner.class)
public class StartsTest {
    /** Starts the main screen; returns the rate-us prompt it shows, or null. */
    private static Dialog start() throws InterruptedException {
        // ShadowDialog keeps every dialog shown during the test, so only those added after this
        // index belong to this start.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            // isShowing() skips any dialog that was already dismissed.
            if (d instanceof RateUsDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void demoNoteOnFirstStartAndRateUsOnStarts5And30() throws Exception {
        // first_app_start is unset here, so this is the first start.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(a, "Quick Tour");
        assertFalse(Prefs.preferences.getBoolean("first_app_start", true));
        NoteCheckboxesLabels demo = null;
        // Polls up to 20 times until the note and its labels are readable; if they never are, demo
        // stays null and the next line fails.
        for (int i = 0; i < 20 && (demo == null || demo.labels.isEmpty()); i++) { // labels are stored last
            idle();
            // Id 1 is the first row in the empty database, which is the demo note.
            demo = Blocking.run(c -> MainScreen.viewModel().getNoteById(1L, c));
        }
        assertEquals(7, demo.checkboxes.size());
        assertEquals("Guide", demo.labels.get(0).name);
        // The first scheduled alarm fires at the demo note's reminder time, and its intent carries
        // note_id 1.
        ScheduledAlarm alarm = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
        assertEquals(demo.note.notifyAt.get(), alarm.getTriggerAtMs());
        assertEquals(1L, shadowOf(alarm.operation).getSavedIntent().getLongExtra("note_id", 0));
        until(() -> a.findViewById(R.id.menu_labels).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_labels).getVisibility());
        // After start 1 the counter holds 2, so it stores the number of the next start.
        assertEquals(2, Prefs.getInt("rate_us_dialog_counter", 0));

        // That was start 1; starts 2 to 4 show no prompt, start 5 does.
        for (int i = 2; i < 5; i++) {
            assertNull(start());
        }
        assertNotNull(start());
        // Next is start 29, which shows no prompt; the start after it (30) prompts.
        Prefs.putInt("rate_us_dialog_counter", 29);
        assertNull(start());
        Dialog prompt = start();
        // Rating turns the prompt off for good.
        prompt.findViewById(R.id.button_rate_us).performClick();
        // Rating opens an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Prefs.putInt("rate_us_dialog_counter", 45);
        assertNull(start());
        // A start at counter 45 neither prompts nor changes the counter.
        assertEquals(45, Prefs.getInt("rate_us_dialog_counter", 0));
    }
}
