package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the ad view on the error-code callback and shows it only from onAdLoaded().
 */
public final class AdVisibilityListener extends AdListener {
    public final AdView adView;

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        this.adView.setVisibility(View.GONE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }

    public AdVisibilityListener(AdView view) {
        this.adView = view;
    }
}
