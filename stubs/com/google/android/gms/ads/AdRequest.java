// Stand-in for the Google Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest):
// it carries nothing, since the stand-in ad service (see MobileAds) never fills on its own.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
