// Stand-in for the Google Mobile Ads SDK's ad listener (com.google.android.gms.ads.AdListener):
// every callback does nothing until overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
