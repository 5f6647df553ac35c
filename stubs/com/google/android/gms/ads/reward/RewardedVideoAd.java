// Stand-in for the Google Mobile Ads SDK's rewarded video (com.google.android.gms.ads.reward.RewardedVideoAd),
// got from MobileAds.getRewardedVideoAdInstance. A load fails with the no-fill code 3, unless a test
// called MobileAds.setNextLoadFills(true): then it reports onRewardedVideoAdLoaded, and show() plays
// the video at once: opened, started, completed, rewarded, closed. Callbacks arrive later on the
// main thread and go to the listener set at that time.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final boolean fills = MobileAds.takeNextLoadFill();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = fills;
                if (listener == null) {
                    return;
                }
                if (fills) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(3);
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
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
