package app.ads;

import com.google.gson.Gson;

import app.model.AdsSettings;
import l.b.c.i.a;
import l.b.c.i.b;
import l.b.c.i.t;
import m.p.c.g;

/**
 * Saves fetched ads settings to preferences, then reports through the callback.
 */
public final class AdsSettingsListener implements t {
    public final LoadCallback callback;

    @Override // l.b.c.i.t
    public void a(a snapshot) {
        if (snapshot != null) {
            AdsSettings adsSettings = (AdsSettings) l.b.c.i.x.z0.n.a.a(snapshot.a_4.f.getValue(), AdsSettings.class);
            // A value that does not map to AdsSettings still reports success and leaves the stored
            // settings as they were.
            if (adsSettings != null) {
                Prefs prefs = Prefs.INSTANCE;
                String json = new Gson().toJson(adsSettings);
                g.a((Object) json, "Gson().toJson(this)");
                // AdsManager reads the same key, but only once, when its class is initialised.
                Prefs.putString("ads_settings", json);
            }
            this.callback.onSuccess();
            return;
        }
        g.a("snapshot");
        throw null;
    }

    @Override // l.b.c.i.t
    public void a(b error) {
        if (error != null) {
            this.callback.onError();
        } else {
            g.a("error");
            throw null;
        }
    }

    public AdsSettingsListener(LoadCallback callback) {
        this.callback = callback;
    }
}
