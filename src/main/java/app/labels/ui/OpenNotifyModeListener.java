/*
 * Click handler that opens the postpone screen's notify-mode spinner, so a tap on another view
 * acts like a tap on the spinner itself.
 */
package app.labels.ui;

import android.view.View;
import android.widget.Spinner;

import app.databinding.ResourceIds;
import sk.zallarix.simplenotesreminder.ui.activities.PostponeReminderActivity;

public final class OpenNotifyModeListener implements View.OnClickListener {
    public final PostponeReminderActivity activity;

    public OpenNotifyModeListener(PostponeReminderActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
      final Spinner spinnerNotifyMode = (Spinner) activity.findView(ResourceIds.spinner_notify_mode);
      // performClick on a Spinner opens its dropdown or dialog.
      spinnerNotifyMode.performClick();
    }
  }
