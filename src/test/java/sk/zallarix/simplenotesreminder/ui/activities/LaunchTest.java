/*
 * Runs SplashActivity again and again against a temporary JSON file, which FirebaseDatabase is
 * pointed at through its FILE_PROPERTY system property. Each run checks the ad settings stored as
 * JSON in Prefs, the refresh timestamp, and the activity the launcher opens. launch builds a
 * splash, advances the main looper four seconds so its delayed steps run, and returns the intent
 * it started. The steps run in order and share Prefs: a first refresh, a skipped refresh within a
 * day, an offline launch, a launch without remote data, and finally one with a password set.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.Prefs;
import app.model.AdsSettings;
import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

/** The launcher refreshes the ad settings at most once a day, then opens the main or the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock runs the splash's delayed steps; getNextStartedActivity returns null
        // if nothing started in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void remote(File file, int frequency) throws Exception {
        // Only interstitialAdFrequency varies between calls, so a later run can tell whether the
        // file was read again: 9 is stored on the first launch, and 4 would appear only after a
        // second read.
        Files.write(file.toPath(), ("{\"app_settings\":{\"notes_reminder\":{\"bootInterstitialAdFrequency\":5,"
                + "\"interstitialAdFrequency\":" + frequency + ",\"displayBannerAd\":true}}}").getBytes());
    }

    private static AdsSettings stored() {
        // Reads back the settings the launcher saved as JSON under ads_settings.
        return new Gson().fromJson(Prefs.getString("ads_settings"), AdsSettings.class);
    }

    @Test
    public void adSettingsRefreshOnceADayThenMainOrLockScreen() throws Exception {
        File file = File.createTempFile("remote", ".json");
        file.deleteOnExit();
        remote(file, 9);
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With no filled ad load on this launch, the extra tells the main screen not to show an
        // interstitial.
        assertFalse(next.getBooleanExtra("display_interstitial_ad", true));
        assertEquals(9, stored().interstitialAdFrequency);
        assertEquals(5, stored().bootInterstitialAdFrequency);
        assertTrue(stored().displayBannerAd);
        long updated = Prefs.getLong("last_settings_update");
        // The stamp is taken at the refresh, so it lies within a minute of now.
        assertTrue(System.currentTimeMillis() - updated < 60000);

        // Within a day the remote settings are not read again.
        remote(file, 4);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(9, stored().interstitialAdFrequency);
        assertEquals(updated, Prefs.getLong("last_settings_update"));

        // A day later but offline: no refresh, and the timestamp waits for the next launch.
        Prefs.putLong("last_settings_update", 0);
        // A stamp of 0 makes the last refresh more than a day old; with no active network the
        // refresh is skipped and the stamp stays 0, so the next online launch tries again.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so connectivity can be restored for the later steps.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(9, stored().interstitialAdFrequency);
        assertEquals(0, Prefs.getLong("last_settings_update"));
        shadowOf(network).setActiveNetworkInfo(online);

        // Online without the remote data: the launch goes on (with a loaded interstitial), nothing is stored.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
        // Clearing the property leaves no remote data; the launch still goes on, and the stamp
        // stays 0.
        MobileAds.setNextLoadFills(true);
        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("display_interstitial_ad", false));
        assertEquals(0, Prefs.getLong("last_settings_update"));
        // The main screen shows that interstitial, then its own content.
        assertTrue(AndroidApp.getInterstitialAd().isLoaded());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One second lets MainActivity show the loaded interstitial, which uses it up, so isLoaded
        // turns false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AndroidApp.getInterstitialAd().isLoaded());
        assertNotNull(main.findViewById(R.id.recycler_view));

        // With a password the lock screen opens, in unlock mode.
        Prefs.putString("password", "1234");
        // With a password stored, the launcher opens the lock screen in mode 2, the unlock mode.
        next = launch();
        assertEquals(AppLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("mode", -1));
    }
}
