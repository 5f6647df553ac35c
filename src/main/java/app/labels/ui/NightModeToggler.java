/*
 * Switches the app between night and day themes: it writes the opposite of the current dark-mode
 * setting, saves it and applies the matching night mode.
 */
package app.labels.ui;

import androidx.appcompat.app.AppCompatDelegate;

import sk.zallarix.simplenotesreminder.AndroidApp;

public final class NightModeToggler implements Runnable {

  public static final NightModeToggler INSTANCE = new NightModeToggler();

  @Override
  public final void run() {
    AndroidApp app = AndroidApp.getInstance();

    int mode = AppCompatDelegate.MODE_NIGHT_NO;
    // Flips the stored setting: night now stores 0 and applies MODE_NIGHT_NO.
    if (app.isDarkModeEnabled()) {
      app.getSettings().darkMode.set(0);
    } else {
      app.getSettings().darkMode.set(1);
      mode = AppCompatDelegate.MODE_NIGHT_YES;
    }

    // Saved before the mode is applied, since applying it can recreate activities.
    app.getSettings().save();
    AppCompatDelegate.setDefaultNightMode(mode);
  }
}
