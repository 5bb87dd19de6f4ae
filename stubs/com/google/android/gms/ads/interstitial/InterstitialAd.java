/*
 * Stand-in for the ad service's client library (play-services-ads, not served here): only the
 * members that AdManager and RewardAdHandler call. Callbacks arrive on the main thread, as the
 * real client delivers them.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd
{
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback)
    {
        final InterstitialAd ad = new InterstitialAd();
        FullScreenAd.deliver(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void show(Activity activity)
    {
        show(activity, new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }
}
