/*
 * Stand-in for the ad service's client library (play-services-ads, not served here): only the
 * members that AdManager and RewardAdHandler call. Callbacks arrive on the main thread, as the
 * real client delivers them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds
{
    /** The reward that the ad server's settings give for one rewarded ad watched to the end. */
    public static final int REWARD_AMOUNT = 50;

    public static void initialize(Context context, final OnInitializationCompleteListener listener)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
