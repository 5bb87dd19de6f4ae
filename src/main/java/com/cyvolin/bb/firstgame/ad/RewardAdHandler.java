/*
 * Loads and shows one rewarded ad at a time for a fixed ad unit, and passes its life cycle on to
 * registered AdEventListeners. LoadRewardAd requests an ad only while none is held. On success it
 * stores the ad and sends AdLoaded; on failure it retries every 30 seconds on the main thread
 * until a load succeeds. ShowRewardAd attaches full-screen callbacks and then shows the ad. Once
 * the ad appears, the field is cleared and the next ad is requested. Earned rewards are passed on
 * through AdShown with their amount.
 */
package com.cyvolin.bb.firstgame.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

public class RewardAdHandler {
    private final Context m_context;
    private final ArrayList<AdEventListener> m_lisAdEventListener = new ArrayList<>();
    private final String m_rewardunitid;
    private int m_rewardAmount;
    private boolean m_rewardEarned;
    private RewardedAd m_rvaRewardAd;

    /**
     * No ad is requested here; the first request is made by LoadRewardAd.
     */
    public RewardAdHandler(Context p_context, String p_rewardunitid) {
        m_rewardunitid = p_rewardunitid;
        m_context = p_context;
        m_rewardEarned = false;
        m_rewardAmount = 0;
    }

    /**
     * Returns the live list, so changes made through it change which listeners are notified.
     */
    public ArrayList<AdEventListener> getAdEventListener() {
        return m_lisAdEventListener;
    }

    /**
     * A listener added twice is notified twice, and each remove call drops only its first
     * occurrence.
     */
    public void AddAdEventListener( AdEventListener p_aelListener) {
        m_lisAdEventListener.add(p_aelListener);
    }

    public void RemoveAdEventListener( AdEventListener p_aelListener) {
        m_lisAdEventListener.remove(p_aelListener);
    }

    /**
     * The null guard ignores calls while an ad is held.
     */
    public void LoadRewardAd() {
        if(m_rvaRewardAd ==null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(m_context, m_rewardunitid, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // Stored before notifying, so a listener that calls IsRewardAdLoaded from
                    // AdLoaded sees true.
                    m_rvaRewardAd = rewardedAd;
                    for (AdEventListener l_aelEventListener : m_lisAdEventListener) {
                        l_aelEventListener.AdLoaded();
                    }
                }


                @Override
                public void onAdFailedToLoad(LoadAdError p_loadAdError) {
                    // Clearing the field lets the guard pass, so the load restarts after 30 s.
                    m_rvaRewardAd = null;
                    // Posting through a Handler on the main looper runs the retry on the main
                    // thread, whichever thread delivered the failure.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadRewardAd();
                        }
                    }, 30000);
                }
            });
        }
    }

    public void ShowRewardAd(Activity p_actActivity) {



        // Does nothing when no ad is held, so callers check IsRewardAdLoaded first, as
        // AdManager.ShowRewardAd does.
        if(m_rvaRewardAd!=null) {
            m_rvaRewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing here stops the same ad from being shown twice and lets LoadRewardAd
                    // fetch the next ad while this one is still on screen. Listeners get AdClosed
                    // at this point and again when the ad is dismissed.
                    m_rvaRewardAd = null;
                    LoadRewardAd();

                    for (AdEventListener l_aelEventListener : m_lisAdEventListener) {
                        l_aelEventListener.AdClosed();
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show leaves the ad stored, so IsRewardAdLoaded keeps returning true
                    // and the ad can be shown again.
                    for (AdEventListener l_aelEventListener : m_lisAdEventListener) {
                        l_aelEventListener.AdClosed();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The field already holds the next ad, or null while it loads, so it is kept.
                    for (AdEventListener l_aelEventListener : m_lisAdEventListener) {
                        l_aelEventListener.AdClosed();
                    }

                }

            });

            m_rvaRewardAd.show(p_actActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    m_rewardEarned = true;
                    // The amount from the reward item is both stored and passed to each listener's
                    // AdShown.
                    m_rewardAmount = rewardItem.getAmount();
                    for (AdEventListener l_aelEventListener : m_lisAdEventListener) {
                        l_aelEventListener.AdShown(rewardItem.getAmount());
                    }

                }
            });
        }
    }

    /**
     * True only while an ad is loaded and not yet shown.
     */
    public boolean IsRewardAdLoaded() {
        if(m_rvaRewardAd != null) {
            return true;
        } else {
            return false;
        }
    }
}
