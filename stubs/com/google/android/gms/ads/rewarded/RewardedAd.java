/*
 * Stand-in for the ad service's client library (play-services-ads, not served here): only the
 * members that AdManager and RewardAdHandler call. Callbacks arrive on the main thread, as the
 * real client delivers them.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd
{
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback)
    {
        final RewardedAd ad = new RewardedAd();
        FullScreenAd.deliver(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * The player watches the ad to the end, so the reward is earned before the ad is dismissed.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener listener)
    {
        show(activity, new Runnable()
        {
            @Override
            public void run()
            {
                listener.onUserEarnedReward(new RewardItem()
                {
                    @Override
                    public int getAmount()
                    {
                        return MobileAds.REWARD_AMOUNT;
                    }
                });
            }
        });
    }
}
