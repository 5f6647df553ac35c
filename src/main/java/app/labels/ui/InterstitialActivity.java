/*
 * Base activity that may show an interstitial ad before its content. The request arrives as a
 * one-shot intent extra. If the ad is already loaded, it is shown and showContent runs 250 ms
 * after the ad opens. Otherwise a new ad load starts and showContent runs at once. Subclasses
 * supply the content.
 */
package app.labels.ui;

import android.os.Bundle;
import android.os.Handler;

import app.ads.AdsManager;
import app.ads.ChainedAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import sk.zallarix.simplenotesreminder.AndroidApp;

public abstract class InterstitialActivity extends androidx.appcompat.app.AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidApp.getInstance().onActivityCreate();
    boolean displayAd = getIntent().getBooleanExtra("display_interstitial_ad", false);
    // Removing the flag means a later onCreate with the same intent, such as after rotation, does
    // not show the ad again.
    getIntent().removeExtra("display_interstitial_ad");
    if (displayAd) {
      if (AndroidApp.getInterstitialAd().isLoaded()) {
        AdsManager adsManager = AdsManager.INSTANCE;
        AdListener listener = new AdListener() {
          @Override
          public void onAdOpened() {
            // continue to the content shortly after the ad callback
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    showContent();
                  }
                });
              }
            }, 250L);
          }
        };
        InterstitialAd interstitialAd = AndroidApp.getInterstitialAd();
        InterstitialAd listenedAd = AndroidApp.getInterstitialAd();
        listenedAd.setAdListener(new ChainedAdListener(listener, listenedAd));
        interstitialAd.show();
        // showContent is left to the listener's onAdOpened() callback, 250 ms later.
        return;
      } else {
        // No ad this time; this load prepares one for the next request.
        AndroidApp.getInterstitialAd().loadAd(new AdRequest.Builder().build());
      }
    }
    showContent();
  }

  public abstract void showContent();
}
