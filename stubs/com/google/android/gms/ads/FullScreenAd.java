/*
 * Stand-in for the ad service's client library (play-services-ads, not served here): only the
 * members that AdManager and RewardAdHandler call. Callbacks arrive on the main thread, as the
 * real client delivers them.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * What the interstitial and the rewarded ad share: showing reports shown, then, once the player
 * closes the ad, dismissed.
 */
public abstract class FullScreenAd
{
    private FullScreenContentCallback m_callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback)
    {
        m_callback = callback;
    }

    /** Delivers a load result the way the service does: later, on the main thread. */
    protected static void deliver(Runnable runnable)
    {
        MobileAds.post(runnable);
    }

    /** An ad is shown over an activity: without one it fails to show. */
    protected void show(final Activity activity, final Runnable whileShown)
    {
        deliver(new Runnable()
        {
            @Override
            public void run()
            {
                if (activity == null)
                {
                    if (m_callback != null)
                    {
                        m_callback.onAdFailedToShowFullScreenContent(new AdError());
                    }
                    return;
                }
                if (m_callback != null)
                {
                    m_callback.onAdShowedFullScreenContent();
                }
                whileShown.run();
                // The player closes the ad later, after what was posted while it was shown.
                deliver(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (m_callback != null)
                        {
                            m_callback.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }
}
