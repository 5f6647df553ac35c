// Stand-in for the Google Mobile Ads SDK's reward (com.google.android.gms.ads.reward.RewardItem):
// the project only passes it to onRewarded and reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
