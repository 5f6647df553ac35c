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
        boolean result = false;
        // With ads off or ad-free, this returns false without counting the call.
        if (!AndroidApp.isAdsEnabled() || AndroidApp.isAdFree()) {
            return false;
        }
        if (Prefs.preferences.getBoolean("first_app_start", true)) {
            return true;
        }
        // A frequency of zero or less never shows an ad and keeps the modulo from dividing by
        // zero. With frequency 3, counters 0, 3 and 6 show, so the first counted call shows one.
        int frequency = isBoot ? adSettings.bootInterstitialAdFrequency : adSettings.interstitialAdFrequency;
        int counter = isBoot ? adSettings.bootAdCounter : adSettings.adCounter;
        if (isBoot) {
            AdsSettings adsSettings = adSettings;
            adsSettings.bootAdCounter = adsSettings.bootAdCounter + 1;
        } else {
            AdsSettings adsSettings2 = adSettings;
            adsSettings2.adCounter = adsSettings2.adCounter + 1;
        }
        // Saved on every counted call, whether or not an ad is shown.
        String json = new Gson().toJson(adSettings);
        Prefs.putString("ads_settings", json);
        // Show an ad on every frequency-th call, judged by the counter before it was increased
        if (frequency <= 0 || counter % frequency != 0) {
            return result;
        }
        return true;
    }

    /**
     * A null listener throws at once. The chained listener goes on the second getInterstitialAd
     * result, while the ready check and load use the first.
     */
    public final void showOrLoadAd(AdListener adListener) {
        if (adListener != null) {
            InterstitialAd loader = AndroidApp.getInterstitialAd();
            InterstitialAd loader2 = AndroidApp.getInterstitialAd();
            loader2.setAdListener(new ChainedAdListener(adListener, loader2));
            if (loader.isLoaded()) {
                adListener.onAdLoaded();
            } else {
                loader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            throw null;
        }
    }

    static {
        AdsManager adsManager = new AdsManager();

        INSTANCE = adsManager;
        Prefs prefs = Prefs.INSTANCE;
        String string = Prefs.getString("ads_settings");
        // Prefs.getString gives "" rather than null, so an empty value means nothing was saved and
        // defaults are built.
        adSettings = string.length() == 0 ? new AdsSettings(0, 0, false, 0, 0, 31) : (AdsSettings) new Gson().fromJson(string, AdsSettings.class);
    }
}
