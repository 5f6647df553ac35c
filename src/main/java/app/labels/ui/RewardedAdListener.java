/*
 * Reacts to the rewarded video's events for the main screen's reward dialog. When the ad loads it
 * is shown unless the dialog was closed, and onRewarded records the reward. Closing the ad after a
 * reward grants two ad-free days, shows a success snackbar and removes the menu item. The dialog
 * is then dismissed. A failed load dismisses the dialog and reports the failure.
 */
package app.labels.ui;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.databinding.ResourceIds;
import app.ads.AdEventAdapter;
import app.ads.Prefs;
import app.notes.core.main.dialog.ActionDialog;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

public final class RewardedAdListener extends AdEventAdapter {
    public final MainActivity activity;
    public final ActionDialog dialog;

    @Override
    public void onRewardedVideoAdClosed() {
      // Set only by onRewarded. Closing the ad without earning the reward leaves the preferences and
      // menu unchanged.
      if (activity.rewardEarned) {
        // ads stay removed for two days
        Prefs.putLong("ads_removed_until",
            System.currentTimeMillis() + (long) 1000 * 60 * 60 * 24 * 2);
        View.OnClickListener listener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The snackbar is read when OK is tapped, so whichever snackbar the activity holds at
            // that moment is dismissed.
            BaseTransientBottomBar snackbar = activity.snackbar;
            if (snackbar != null) snackbar.dismiss();
          }
        };
        MainActivity.createSnackbar(activity, R.string.rewarded_video_success).setAction(android.R.string.ok, listener);
        //remove menu item removing ads
        NavigationView navigationView = (NavigationView) activity.findView(ResourceIds.navigation_view);
        Intrinsics.checkNotNullExpressionValue(navigationView, "navigation_view");
        navigationView.getMenu().removeItem(R.id.remove_ads);
      }
      // Runs whether or not a reward was earned.
      dialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
      activity.rewardEarned = true;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
      // A failure that arrives once adLoading is cleared, as on dismissal, is ignored.
      if (!activity.adLoading) return;
      dialog.dismiss();
      MainActivity.createSnackbar(activity, R.string.rewarded_video_failed_load);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
      // Skipped once rewardDialogClosed is set, as it is when the dialog is dismissed.
      if (!activity.rewardDialogClosed) {
        RewardedVideoAd rewardedVideoAd = activity.rewardedVideoAd;
        if (rewardedVideoAd == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rewardedVideoAd");
          throw null;
        }
        rewardedVideoAd.show();
      }
    }

    public RewardedAdListener(MainActivity activity, ActionDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }
  }
