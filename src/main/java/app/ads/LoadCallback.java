/*
 * Reports a load's outcome; AdsSettingsListener calls onSuccess after data arrives and onError on
 * cancellation.
 */
package app.ads;

public interface LoadCallback {
    void onError();

    void onSuccess();
}
