// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds).
// The stand-in is the ad service: no ad ever fills. Every load (interstitial, banner, rewarded
// video) reports a failure with the no-fill code 3, unless a test has called
// setNextLoadFills(true) first: then the next load, and only that one, fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static boolean nextLoadFills;
    private static Handler handler;

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** For tests only: makes the next ad load of any kind fill. */
    public static void setNextLoadFills(boolean fills) {
        nextLoadFills = fills;
    }

    /** Used by the stand-in's ad classes: whether this load fills (and uses up a set fill). */
    public static boolean takeNextLoadFill() {
        boolean fills = nextLoadFills;
        nextLoadFills = false;
        return fills;
    }

    /** Used by the stand-in's ad classes: callbacks arrive later on the main thread, as the SDK's do. */
    public static void post(Runnable callback) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(callback);
    }
}
