package app.labels.ui;

import android.view.View;
import android.widget.Button;

import app.notes.core.main.dialog.ActionDialog;
import l.b.b.a.f.a.dh;

import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;

/**
 * Starts a rewarded-ad load from the dialog button.
 */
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
      // adLoading blocks repeated taps until the dialog's dismiss resets it.
      if (activity.adLoading) return;
      activity.adLoading = true;
      button.setText(R.string.loading_ad);
      button.setTextColor(k.i.e.a.a(activity, R.color.text_default));
      l.b.b.a.a.c0.b rewardedVideoAd = activity.rewardedVideoAd;
      if (rewardedVideoAd == null) {
        m.p.c.g.b("rewardedVideoAd");
        throw null;
      }
      String adUnitId = activity.getString(R.string.rewarded_ad_unit_id);
      l.b.b.a.a.e request = new l.b.b.a.a.e.a().a();
      dh ad = (dh) rewardedVideoAd;
      ad.a(adUnitId, request.a);
      // Each click installs a new listener bound to this click's dialog.
      ad.a(new RewardedAdListener(activity, dialog));
    }
  }
