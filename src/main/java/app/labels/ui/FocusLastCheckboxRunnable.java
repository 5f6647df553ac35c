/*
 * Runnable that asks the held NoteActivity to focus the last checkbox, reading the item count from
 * its checkbox adapter when run rather than when built.
 */
package app.labels.ui;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class FocusLastCheckboxRunnable implements Runnable {
    public final NoteActivity activity;

    public FocusLastCheckboxRunnable(NoteActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void run() {
      // With an empty adapter the index passed is −1.
      activity.focusCheckbox(NoteActivity.getCheckboxAdapter(activity).getItemCount() - 1);
    }
  }
