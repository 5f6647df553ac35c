/*
 * Checks three things on the app object: settings saved through AppSettings and loaded back, the
 * dark-mode toggle with the night mode and stored flag it sets, and the ad-free state read from a
 * stored expiry time.
 */
package sk.zallarix.simplenotesreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.Prefs;
import app.model.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AndroidAppTest {
    @Test
    public void settingsAndDarkModeReadBackWhatWasStored() {
        AndroidApp app = AndroidApp.getInstance();
        app.getSettings().titleFontSize.set(21);
        app.getSettings().showNotesAsList = false;
        app.getSettings().save();
        // load builds a new object from storage, so these assertions check what save wrote, not
        // the instance held in memory.
        AppSettings stored = AppSettings.load();
        assertEquals(21, stored.titleFontSize.get());
        assertFalse(stored.showNotesAsList);

        boolean dark = app.isDarkModeEnabled();
        app.toggleDarkMode();
        assertEquals(!dark, app.isDarkModeEnabled());
        // Toggling also sets the process-wide night mode, to the opposite of the state before the
        // toggle.
        assertEquals(dark ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The stored darkMode is 1 when dark mode is on and 0 when it is off.
        assertEquals(dark ? 0 : 1, AppSettings.load().darkMode.get());
    }

    @Test
    public void adsStayOffUntilTheStoredTime() {
        // With nothing stored yet, the app is neither premium nor ad-free.
        assertFalse(AndroidApp.isPremium());
        assertFalse(AndroidApp.isAdFree());
        // Ad-free holds only while the stored time lies after now: one minute ahead turns it on,
        // and one millisecond past turns it off.
        Prefs.putLong("ads_removed_until", System.currentTimeMillis() + 60000);
        assertTrue(AndroidApp.isAdFree());
        Prefs.putLong("ads_removed_until", System.currentTimeMillis() - 1);
        assertFalse(AndroidApp.isAdFree());
    }
}
