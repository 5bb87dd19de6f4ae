/*
 * Stand-in for the ad service's client library (play-services-ads, not served here): only the
 * members that AdManager and RewardAdHandler call. Callbacks arrive on the main thread, as the
 * real client delivers them.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener
{
    void onUserEarnedReward(RewardItem rewardItem);
}
