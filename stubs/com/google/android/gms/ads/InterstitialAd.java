// Stand-in for the Google Mobile Ads SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd).
// A load fails with the no-fill code 3 and isLoaded() stays false, unless a test called
// MobileAds.setNextLoadFills(true): then the load reports onAdLoaded, and show() consumes the ad,
// reporting onAdOpened and then onAdClosed. Callbacks arrive later on the main thread and go to the
// listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        final boolean fills = MobileAds.takeNextLoadFill();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    loaded = true;
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                MobileAds.post(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdClosed();
                    }
                });
            }
        });
    }
}
