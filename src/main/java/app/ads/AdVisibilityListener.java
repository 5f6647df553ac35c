package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

import l.b.b.a.a.c;

/**
 * Hides the ad view on the error-code callback and shows it only from d().
 */
public final class AdVisibilityListener extends c {
    public final AdView adView;

    @Override // l.b.b.a.a.c
    public void a(int errorCode) {
        this.adView.setVisibility(View.GONE);
    }

    @Override // l.b.b.a.a.c
    public void d() {
        this.adView.setVisibility(View.VISIBLE);
    }

    public AdVisibilityListener(AdView view) {
        this.adView = view;
    }
}
