package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Forwards every callback to the wrapped listener; onAdClosed() also starts a new load on the
 * loader it was given.
 */
public final class ChainedAdListener extends AdListener {
    public final AdListener adListener;
    public final InterstitialAd loader;

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        this.adListener.onAdOpened();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.adListener.onAdClosed();
        // Load the next ad once this one is done
        this.loader.loadAd(new AdRequest.Builder().build());
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        this.adListener.onAdFailedToLoad(errorCode);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.adListener.onAdLoaded();
    }

    public ChainedAdListener(AdListener adListener, InterstitialAd loader) {
        this.adListener = adListener;
        this.loader = loader;
    }
}
