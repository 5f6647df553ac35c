/*
 * Receives ad settings from a Firebase Realtime Database read, stores them as JSON under the
 * ads_settings preference, and reports the outcome to a LoadCallback.
 */
package app.ads;

import com.google.gson.Gson;

import app.model.AdsSettings;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdsSettingsListener implements ValueEventListener {
    public final LoadCallback callback;

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot != null) {
            AdsSettings adsSettings = snapshot.getValue(AdsSettings.class);
            if (adsSettings != null) {
                String json = new Gson().toJson(adsSettings);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
                Prefs.putString("ads_settings", json);
            }
            // Runs even when the snapshot held no value, so success means the read finished, not
            // that settings were stored.
            this.callback.onSuccess();
            return;
        }
        throw null;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(DatabaseError error) {
        if (error != null) {
            // A cancelled read leaves the stored settings unchanged.
            this.callback.onError();
        } else {
            throw null;
        }
    }

    public AdsSettingsListener(LoadCallback callback) {
        this.callback = callback;
    }
}
