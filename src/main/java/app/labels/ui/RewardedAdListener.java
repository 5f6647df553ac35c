package app.labels.ui;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.databinding.ResourceIds;
import app.ads.AdEventAdapter;
import app.ads.Prefs;
import app.notes.core.main.dialog.ActionDialog;
import l.b.b.a.f.a.dh;
import l.b.b.a.f.a.vg;

import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

/**
 * Listener for one rewarded-ad attempt, tied to the activity's flags and the dialog that started
 * it.
 */
public final class RewardedAdListener extends AdEventAdapter {
    public final MainActivity activity;
    public final ActionDialog dialog;

    @Override
    public void T() {
      // Set only by a(vg). Closing the ad without earning the reward leaves the preferences and
      // menu unchanged.
      if (activity.rewardEarned) {
        Prefs prefs = Prefs.INSTANCE;
        // ads stay removed for two days
        Prefs.putLong("ads_removed_until",
            System.currentTimeMillis() + (long) 1000 * 60 * 60 * 24 * 2);
        View.OnClickListener listener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            BaseTransientBottomBar snackbar = activity.snackbar;
            if (snackbar != null) snackbar.a(3);
          }
        };
        MainActivity.createSnackbar(activity, R.string.rewarded_video_success).a(android.R.string.ok, listener);
        //remove menu item removing ads
        NavigationView navigationView = (NavigationView) activity.findViewCached(ResourceIds.navigation_view);
        m.p.c.g.a(navigationView, "navigation_view");
        navigationView.getMenu().removeItem(R.id.remove_ads);
      }
      // The dialog is dismissed whether or not the reward was earned.
      dialog.dismiss();
    }

    @Override
    public void a(vg rewardItem) {
      activity.rewardEarned = true;
    }

    @Override
    public void b(int i) {
      // Failures that arrive when no load was started from the button are ignored.
      if (!activity.adLoading) return;
      dialog.dismiss();
      MainActivity.createSnackbar(activity, R.string.rewarded_video_failed_load);
    }

    @Override
    public void d0() {
      MainActivity activity = this.activity;
      // Skipped once rewardPending is set, as it is when the dialog is dismissed.
      if (!activity.rewardPending) {
        l.b.b.a.a.c0.b rewardedVideoAd = activity.rewardedVideoAd;
        if (rewardedVideoAd == null) {
          m.p.c.g.b("rewardedVideoAd");
          throw null;
        }
        ((dh) rewardedVideoAd).a();
      }
    }

    public RewardedAdListener(MainActivity activity, ActionDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }
  }
