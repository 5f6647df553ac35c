package sk.zallarix.simplenotesreminder;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

import app.ads.Prefs;
import app.labels.ui.NightModeToggler;
import app.model.AppSettings;

/**
 * The application: the one AppSettings, dark mode, the alarm sound, the app lock state and the
 * one shared interstitial ad.
 */
public final class AndroidApp extends Application {
    public static AndroidApp instance;
    private static InterstitialAd interstitialAd;
    private AppSettings appSettings;
    // Set by the lock screen after a right PIN, for the rest of the process
    public boolean isUnlocked;
    private MediaPlayer alarmPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appSettings = AppSettings.load();
        // The stored darkMode is 0 (light), 1 (dark) or 2 (follow the system), see PersonalizeActivity
        int darkMode = appSettings.darkMode.get();
        AppCompatDelegate.setDefaultNightMode(darkMode == 0 ? AppCompatDelegate.MODE_NIGHT_NO : darkMode == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
    }

    public static AndroidApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public AppSettings getSettings() {
        return appSettings;
    }

    /**
     * Whether the UI is dark: the stored setting, or the system's when it follows the system.
     */
    public boolean isDarkModeEnabled() {
        int darkMode = appSettings.darkMode.get();
        if (darkMode == 2) {
            return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        return darkMode == 1;
    }

    public void toggleDarkMode() {
        NightModeToggler.INSTANCE.run();
    }

    /**
     * Every InterstitialActivity calls this first in onCreate; there is nothing to set up per screen.
     */
    public void onActivityCreate() {
    }

    /**
     * The alarm sound of an alarm note (mode is the note's notifyMode, non-zero for an alarm): the
     * default alarm sound, looping until stopAlarm().
     */
    public void startAlarm(int mode) {
        stopAlarm();
        alarmPlayer = new MediaPlayer();
        try {
            alarmPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            alarmPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            alarmPlayer.setLooping(true);
            alarmPlayer.prepare();
            alarmPlayer.start();
        } catch (IOException e) {
            stopAlarm();
        }
    }

    public void stopAlarm() {
        if (alarmPlayer != null) {
            alarmPlayer.release();
            alarmPlayer = null;
        }
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static boolean isAdsEnabled() {
        return !isPremium();
    }

    // Ads stay off until the time stored when a rewarded video was watched
    public static boolean isAdFree() {
        return Prefs.getLong("ads_removed_until") > System.currentTimeMillis();
    }

    // No purchase exists in the app: never premium
    public static boolean isPremium() {
        return false;
    }

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
