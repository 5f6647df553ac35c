/*
 * Starts loading a rewarded video when its button is tapped. It marks the activity as loading,
 * shows a loading label on the button and attaches a RewardedAdListener bound to the dialog, so
 * that the ad's events reach that dialog.
 */
package app.labels.ui;

import android.view.View;
import android.widget.Button;

import app.notes.core.main.dialog.ActionDialog;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

public final class RewardedAdButtonListener implements View.OnClickListener {
    public final Button button;
    public final ActionDialog dialog;
    public final MainActivity activity;

    public RewardedAdButtonListener(Button button, ActionDialog dialog, MainActivity activity) {
      this.button = button;
      this.dialog = dialog;
      this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
      // Taps while a load is running are ignored; DialogDismissListener clears this flag again.
      if (activity.adLoading) return;
      activity.adLoading = true;
      button.setText(R.string.loading_ad);
      button.setTextColor(ContextCompat.getColor(activity, R.color.text_default));
      RewardedVideoAd rewardedVideoAd = activity.rewardedVideoAd;
      if (rewardedVideoAd == null) {
        // An unset rewardedVideoAd ends the click with an exception, after the flag and the button
        // text have already changed.
        Intrinsics.throwUninitializedPropertyAccessException("rewardedVideoAd");
        throw null;
      }
      String adUnitId = activity.getString(R.string.rewarded_ad_unit_id);
      AdRequest request = new AdRequest.Builder().build();
      rewardedVideoAd.loadAd(adUnitId, request);
      rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(activity, dialog));
    }
  }
