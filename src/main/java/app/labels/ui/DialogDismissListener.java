package app.labels.ui;

import android.content.DialogInterface;

import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

/**
 * Resets the rewarded-ad flags so the next dialog starts clean.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(final DialogInterface dialog) {
      activity.rewardEarned = false;
      activity.adLoading = false;
      // A pending reward stops onRewardedVideoAdLoaded() from calling the ad again.
      activity.rewardPending = true;
    }

    public DialogDismissListener(MainActivity activity) {
      this.activity = activity;
    }
  }
