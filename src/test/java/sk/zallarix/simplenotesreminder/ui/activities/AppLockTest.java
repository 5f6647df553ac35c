/*
 * Drives the PIN lock screen under Robolectric: each step launches it with a mode and a note id,
 * taps its pad keys through the generated binding objects, and reads back the hint, the error text
 * and the stored password. open replaces the shared activity field, so every helper called after
 * it acts on the newest screen. screen idles the main looper before each read so that updates
 * posted by a click are visible. The one test runs create, unlock and remove in that order,
 * because unlocking and removing need the password stored by the first part.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.Prefs;
import app.databinding2.AppLockBinding;
import app.databinding2.AppLockPadBinding;
import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

/** The PIN pad creates and confirms (modes 0, 1), unlocks (mode 2) and removes (mode 3) the password; wrong PINs get a message. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * Reassigned by every open call, so type, title and screen always read the most recently
     * launched screen.
     */
    AppLockActivity a;

    void open(int mode, long noteId) {
        // setup takes the activity through create, start and resume, so the pad is bound before
        // the first tap.
        a = Robolectric.buildActivity(AppLockActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppLockActivity.class)
                .putExtra("mode", mode).putExtra("note_id", noteId)).setup().get();
    }

    AppLockBinding screen() {
        // Runs pending main-looper work so the binding reflects the last click before anything is
        // read from it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AppLockBinding) a.binding;
    }

    // Taps the digits, then the confirm key (a "<" deletes the last digit).
    String type(String keys) {
        // In this test's use, the pad binding's generated fields mboundView1 and mboundView2 are
        // the delete key and the confirm key.
        AppLockPadBinding pad = (AppLockPadBinding) screen().keyboardLayout;
        ViewDataBinding[] digits = {pad.digit0, pad.digit1, pad.digit2, pad.digit3, pad.digit4, pad.digit5, pad.digit6, pad.digit7, pad.digit8, pad.digit9};
        // k - '0' turns a digit character into its index, e.g. '4' - '0' = 4 selects digit4; any
        // character other than a digit or '<' would index outside the array and throw.
        for (char k : keys.toCharArray()) {
            if (k == '<') pad.mboundView1.performClick();
            else digits[k - '0'].getRoot().performClick();
            screen();
        }
        pad.mboundView2.performClick();
        // An empty error text means the entry was accepted.
        return screen().errorText.getText().toString();
    }

    String title() {
        return screen().hintText.getText().toString();
    }

    @Test
    public void createUnlockAndRemoveThePassword() {
        open(0, 0);
        assertEquals(a.getString(R.string.create_password), title());
        // A first entry of 1234 moves the screen to the confirm step with no error, and the input
        // is emptied for the second entry.
        assertEquals("", type("1234"));
        assertEquals(a.getString(R.string.confirm_password), title());
        assertEquals("", screen().passwordInput.getText().toString());
        // A confirmation that does not match shows the message and stores nothing.
        assertEquals(a.getString(R.string.passwords_dont_match), type("1235"));
        assertEquals("", Prefs.getString("password"));
        // The rejected 1235 is still in the input: '<' removes its last digit, leaving 123, and 4
        // makes 1234, which matches and is saved.
        type("<4");
        assertEquals("1234", Prefs.getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // Unlock from a reminder of note 7: a wrong PIN is wiped with a message, the right one opens the note.
        open(2, 7);
        assertEquals(a.getString(R.string.enter_password), title());
        assertEquals(a.getString(R.string.password_incorrect), type("4321"));
        assertEquals("", screen().passwordInput.getText().toString());
        assertFalse(AndroidApp.getInstance().isUnlocked);
        type("1234");
        assertTrue(AndroidApp.getInstance().isUnlocked);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getLongExtra("note_id", 0));
        // With note id 0 the correct PIN leads to the main screen instead of a note.
        open(2, 0);
        type("1234");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        open(3, 0);
        assertEquals(a.getString(R.string.enter_current_password), title());
        // Removal checks the current PIN first, and a wrong one leaves the stored password as it
        // was.
        assertEquals(a.getString(R.string.password_incorrect), type("1111"));
        assertEquals("1234", Prefs.getString("password"));
        type("1234");
        assertEquals("", Prefs.getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
