/*
 * Decides when an interstitial ad is due, and shows or loads it. The settings are read once from
 * the ads_settings preference when the class initializes. Each counted call to
 * shouldShowInterstitial() bumps a counter and writes that in-memory copy back. showOrLoadAd()
 * attaches a ChainedAdListener to the app's shared interstitial, so the caller gets onAdLoaded()
 * either at once or after loading.
 */
package app.ads;

import com.google.gson.Gson;

import app.model.AdsSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import sk.zallarix.simplenotesreminder.AndroidApp;

public final class AdsManager {
    public static final AdsSettings adSettings;
    public static final AdsManager INSTANCE;

    /**
     * With ads on and not ad-free, this returns true until first_app_start is stored as false and
     * leaves the counters untouched.
     */
    public final boolean shouldShowInterstitial(boolean isBoot) {
        if (!AndroidApp.isAdsEnabled() || AndroidApp.isAdFree()) {
            return false;
        }
        if (Prefs.preferences.getBoolean("first_app_start", true)) {
            return true;
        }
        // Example with frequency 3: stored counters 0, 1, 2, 3 give true, false, false, true. The
        // test below uses the value read here, before the increment.
        int frequency = isBoot ? adSettings.bootInterstitialAdFrequency : adSettings.interstitialAdFrequency;
        int counter = isBoot ? adSettings.bootAdCounter : adSettings.adCounter;
        if (isBoot) {
            adSettings.bootAdCounter = adSettings.bootAdCounter + 1;
        } else {
            adSettings.adCounter = adSettings.adCounter + 1;
        }
        String json = new Gson().toJson(adSettings);
        Prefs.putString("ads_settings", json);
        // Show an ad on every frequency-th call, judged by the counter before it was increased
        if (frequency <= 0 || counter % frequency != 0) {
            return false;
        }
        return true;
    }

    /**
     * A null listener throws at once.
     */
    public final void showOrLoadAd(AdListener adListener) {
        if (adListener != null) {
            InterstitialAd interstitialAd = AndroidApp.getInterstitialAd();
            interstitialAd.setAdListener(new ChainedAdListener(adListener, interstitialAd));
            if (interstitialAd.isLoaded()) {
                adListener.onAdLoaded();
            } else {
                // When the ad is not loaded yet, the wrapped listener's onAdLoaded() comes through
                // ChainedAdListener once this request finishes.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } else {
            throw null;
        }
    }

    static {
        INSTANCE = new AdsManager();
        String json = Prefs.getString("ads_settings");
        // Prefs.getString returns an empty string for a missing key, which selects the built-in
        // defaults instead of parsing JSON.
        adSettings = json.length() == 0 ? new AdsSettings(0, 0, false, 0, 0, 31) : new Gson().fromJson(json, AdsSettings.class);
    }
}
