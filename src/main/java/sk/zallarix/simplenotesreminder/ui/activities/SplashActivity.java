/*
 * Runs the launch screen: a remote settings refresh from Firebase at most once a day when online,
 * then an optional interstitial step, then a move to the lock screen or the main screen after 500
 * ms. Ad loaded, ad failed and a 3 second timeout can all race to navigate; the navigated flag
 * lets only the first one through, and it clears the pending timeout.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.ads.AdsSettingsListener;
import app.ads.LoadCallback;
import app.ads.Prefs;
import app.model.AppLock;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.database.FirebaseDatabase;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

public final class SplashActivity extends AppCompatActivity {
    public final Handler handler = new Handler();
    public boolean navigated;
    public boolean interstitialShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        // remote settings are refreshed at most once a day
        if (Prefs.preferences.getLong("last_settings_update", 0L) + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis()) {
            // When offline the refresh is skipped without touching the timestamp, so it is tried
            // again next launch.
            if (AndroidApp.isOnline()) {
                FirebaseDatabase.getInstance().getReference("app_settings/notes_reminder").addListenerForSingleValueEvent(new AdsSettingsListener(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        // The time is saved only on success, so a failed fetch is retried next
                        // launch; both outcomes go on to the ad step.
                        Prefs.editor.putLong("last_settings_update", System.currentTimeMillis()).commit();
                        proceedAfterSettings(SplashActivity.this);
                    }

                    @Override
                    public void onError() {
                        proceedAfterSettings(SplashActivity.this);
                    }
                }));
            } else {
                this.showAdThenNavigate();
            }
        } else {
            this.showAdThenNavigate();
        }

    }

    public final void showAdThenNavigate() {
        if (AdsManager.INSTANCE.shouldShowInterstitial(true)) {
            AdsManager.INSTANCE.showOrLoadAd(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialShown = true;
                    navigateNext();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    proceedAfterAd(SplashActivity.this);
                }
            });
            // Fallback when neither ad callback arrives within 3 seconds.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    proceedAfterAd(SplashActivity.this);
                }
            }, 3000L);
        } else {
            // No interstitial wait here: the ad call gets a listener that does nothing and
            // navigation starts at once.
            AdsManager.INSTANCE.showOrLoadAd(new AdListener());
            this.navigateNext();
        }

    }

    public final void navigateNext() {
        if (!navigated) {
            navigated = true;
            // Drops the pending 3 second timeout; null removes every callback and message of this
            // handler, and the delayed start below uses a new Handler so this removal cannot
            // cancel it.
            handler.removeCallbacksAndMessages(null);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Intent nextScreen;
                    if (AppLock.isPasswordSet()) {
                        nextScreen = new Intent(SplashActivity.this, AppLockActivity.class);
                        // AppLockActivity reads this as its mode.
                        nextScreen.putExtra("mode", 2);
                    } else {
                        nextScreen = new Intent(SplashActivity.this, MainActivity.class);
                    }

                    // This is true only if onAdLoaded() ran before navigation.
                    nextScreen.putExtra("display_interstitial_ad", interstitialShown);
                    startActivity(nextScreen);
                    // Finishing keeps the splash off the back stack.
                    finish();
                }
            }, 500L);
        }

    }

    /**
     * Static forwarders called from the anonymous listeners.
     */
    public static final void proceedAfterSettings(SplashActivity activity) {
        activity.showAdThenNavigate();
    }

    public static final void proceedAfterAd(SplashActivity activity) {
        activity.navigateNext();
    }
}
