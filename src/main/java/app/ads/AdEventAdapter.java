/*
 * Gives empty bodies for four RewardedVideoAdListener callbacks, so a subclass overrides only the
 * ones it needs. Because the class is abstract, the interface's other callbacks are left to
 * subclasses.
 */
package app.ads;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public abstract class AdEventAdapter implements RewardedVideoAdListener {
    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdOpened() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoStarted() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoCompleted() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdLeftApplication() {
    }
}
