package app.labels.ui;

import android.os.Bundle;
import android.os.Handler;

import app.ads.AdsManager;
import app.ads.ChainedAdListener;
import sk.zallarix.simplenotesreminder.AndroidApp;

/**
 * Base for screens that may show an interstitial first. Subclasses build their UI in showContent,
 * which runs on every path through onCreate.
 */
public abstract class InterstitialActivity extends k.b.k.j_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidApp.getInstance().onActivityCreate();
    boolean displayAd = getIntent().getBooleanExtra("display_interstitial_ad", false);
    // Cleared so that a later onCreate with the same intent does not trigger the ad again.
    getIntent().removeExtra("display_interstitial_ad");
    if (displayAd) {
      if (AndroidApp.getInterstitialAd().a()) {
        AdsManager adsManager = AdsManager.INSTANCE;
        l.b.b.a.a.c listener = new l.b.b.a.a.c() {
          @Override
          public void e() {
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
        l.b.b.a.a.j_2 interstitialAd = AndroidApp.getInterstitialAd();
        l.b.b.a.a.j_2 listenedAd = AndroidApp.getInterstitialAd();
        listenedAd.a(new ChainedAdListener(listener, listenedAd));
        interstitialAd.b();
        // showContent is left to the listener's e() callback, 250 ms later.
        return;
      } else {
        // Without the ad, a fresh request is passed and the content is shown at once.
        AndroidApp.getInterstitialAd().a(new l.b.b.a.a.e.a().a());
      }
    }
    showContent();
  }

  public abstract void showContent();
}
