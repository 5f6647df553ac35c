package app.labels.ui;

import sk.zallarix.simplenotesreminder.AndroidApp;

public final class NightModeToggler implements Runnable {

  public static final NightModeToggler INSTANCE = new NightModeToggler();

  @Override
  public final void run() {
    AndroidApp app = AndroidApp.getInstance();

    // default night mode values: 1 turns night mode off, 2 turns it on
    int mode = 1;
    // Flips the stored setting: night now stores 0 and applies mode 1.
    if (app.isDarkModeEnabled()) {
      app.getSettings().darkMode.set(0);
    } else {
      app.getSettings().darkMode.set(1);
      mode = 2;
    }

    // Saved before the new mode is applied.
    app.getSettings().save();
    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode);
  }
}
