// Stand-in for the Google Mobile Ads SDK's banner view (com.google.android.gms.ads.AdView): an
// empty View that layouts inflate. A load fails with the no-fill code 3, unless a test called
// MobileAds.setNextLoadFills(true): then it reports onAdLoaded. Callbacks arrive later on the main
// thread and go to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fills = MobileAds.takeNextLoadFill();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
