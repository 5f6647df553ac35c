/*
 * Resets the main screen's rewarded-ad flags when the reward dialog is dismissed, so a new dialog
 * starts with no earned reward and no load in progress.
 */
package app.labels.ui;

import android.content.DialogInterface;

import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(final DialogInterface dialog) {
      activity.rewardEarned = false;
      activity.adLoading = false;
      // Once the dialog is closed, onRewardedVideoAdLoaded() no longer shows the ad.
      activity.rewardDialogClosed = true;
    }

    public DialogDismissListener(MainActivity activity) {
      this.activity = activity;
    }
  }
