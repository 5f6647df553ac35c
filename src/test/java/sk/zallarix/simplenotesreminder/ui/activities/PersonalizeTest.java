/*
 * Opens the personalize screen with the interstitial ad turned off. For each of three font-size
 * rows it opens the row, drags that row's slider to a set fraction of its width, and reloads the
 * stored settings to check the new size. It then toggles dark mode twice and checks both the
 * stored code and AppCompat's global night mode.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppSettings;
import sk.zallarix.simplenotesreminder.R;

/** Personalize sets the default font sizes for title, text and checklist, and dark mode; all stored. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeTest {
    /**
     * Sends a down and an up event at x = width × fraction, y = 1; the tap makes the SeekBar jump
     * to that point. The bar needs a real width, because with width 0 every fraction lands on the
     * left end.
     */
    static void slide(SeekBar bar, float fraction) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() * fraction, 1, 0));
        }
    }

    @Test
    public void fontSizesAndDarkModeAreStored() {
        // visible() attaches the window so views get measured sizes, which slide depends on.
        PersonalizeActivity a = Robolectric.buildActivity(PersonalizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalizeActivity.class)
                .putExtra("display_interstitial_ad", false)).setup().visible().get();
        int[][] options = {{R.id.font_size_title_wrap, R.id.seek_bar_title}, {R.id.font_size_text_wrap, R.id.seek_bar_text},
                {R.id.font_size_checkbox_wrap, R.id.seek_bar_checkboxes}};
        float[] at = {1, 0, 0.5f};
        // The right end (1) gives 30, the left end (0) gives 10 and the middle (0.5) gives 20, so
        // the stored size runs from 10 to 30.
        int[] expected = {30, 10, 20};
        for (int i = 0; i < 3; i++) {
            a.findViewById(options[i][0]).performClick();
            // Advances the main looper 500 ms so that work posted with a delay after the row click
            // runs before the slider is touched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Each row holds its own view with the shared id seek_bar, so the search starts from
            // that row's container.
            slide(a.findViewById(options[i][1]).findViewById(R.id.seek_bar), at[i]);
            AppSettings stored = AppSettings.load();
            // Only sizes[i] is checked on each pass, which is the size just changed.
            int[] sizes = {stored.titleFontSize.get(), stored.textFontSize.get(), stored.checkboxesFontSize.get()};
            assertEquals(expected[i], sizes[i]);
        }

        // Stored 2 = follow the system (the default); off keeps the current light look.
        a.findViewById(R.id.dark_mode_wrap).performClick();
        // The first click turns dark mode off: it stores 0 and forces the light mode.
        assertEquals(0, AppSettings.load().darkMode.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        a.findViewById(R.id.switch_dark_mode).performClick();
        // Switching it back on restores the stored default 2 and the follow-system night mode.
        assertEquals(2, AppSettings.load().darkMode.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
