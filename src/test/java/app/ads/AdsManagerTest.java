package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.AdsSettings;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Test
    public void interstitialShowsOnEveryFrequencyThCountedCall() {
        AdsManager ads = AdsManager.INSTANCE;
        // Before the first start is over, an ad is always wanted and nothing is counted.
        assertTrue(ads.shouldShowInterstitial(false));
        assertEquals(1, AdsManager.adSettings.adCounter);
        // But not for an ad-free user.
        Prefs.putLong("ads_removed_until", System.currentTimeMillis() + 60000);
        assertFalse(ads.shouldShowInterstitial(false));
        Prefs.putLong("ads_removed_until", 0);
        Prefs.editor.putBoolean("first_app_start", false).commit();

        // Defaults: every 3rd call, every 2nd boot, both counters from 1.
        assertFalse(ads.shouldShowInterstitial(false));
        assertFalse(ads.shouldShowInterstitial(false));
        assertTrue(ads.shouldShowInterstitial(false));
        assertFalse(ads.shouldShowInterstitial(true));
        assertTrue(ads.shouldShowInterstitial(true));
        AdsSettings saved = new Gson().fromJson(Prefs.getString("ads_settings"), AdsSettings.class);
        assertEquals(4, saved.adCounter);
        assertEquals(3, saved.bootAdCounter);

        // Ad-free: no ad, and the call is not counted.
        Prefs.putLong("ads_removed_until", System.currentTimeMillis() + 60000);
        assertFalse(ads.shouldShowInterstitial(false));
        assertEquals(4, AdsManager.adSettings.adCounter);
        Prefs.putLong("ads_removed_until", 0);

        // A frequency of zero never shows one.
        AdsManager.adSettings.interstitialAdFrequency = 0;
        for (int i = 0; i < 4; i++) {
            assertFalse(ads.shouldShowInterstitial(false));
        }
    }
}
