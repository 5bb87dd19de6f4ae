/*
 * Holds one process-wide ad manager that starts the mobile ads library, keeps at most one loaded
 * interstitial ad and hands reward ads to a RewardAdHandler. load must run first: it stores the
 * context, reads both ad unit ids from string resources, requests the first interstitial and
 * creates the reward handler, which every reward method then uses. Showing an interstitial clears
 * the stored ad and requests the next one, so each loaded ad is shown at most once. Reward
 * listeners are registered on the handler, which passes on load, reward and close events.
 */
package com.cyvolin.bb.firstgame.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cyvolin.bb.firstgame.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class AdManager {
    /**
     * Created on the first getInstance call; the private constructor keeps it the only instance.
     */
    private static AdManager m_admInstance;
    private final ArrayList<AdEventListener> m_lisAdEventListener = new ArrayList<>();
    private InterstitialAd m_inaInterstitialAd;
    private RewardAdHandler m_rahRewardAd;
    private String m_InterstitialAdCode;
    private Context m_context;

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (m_admInstance == null) {
            m_admInstance = new AdManager();
        }

        return m_admInstance;
    }

    /**
     * Initialization runs with an empty completion callback, so the ad requests below are sent
     * without waiting for it. Calling load again replaces the reward handler, which drops the
     * listeners registered on the old one. No reward ad is requested here; that starts with
     * LoadRewardAd.
     */
    public void load(Context p_context) {
        m_context = p_context;
        MobileAds.initialize(p_context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                }
        );

        m_InterstitialAdCode = p_context.getString(R.string.ad_unitid);
        String rewardunitid = p_context.getString(R.string.ad_rewardunitid);
        loadInterstitialAd();
        m_rahRewardAd = new RewardAdHandler(p_context, rewardunitid);
    }

    /**
     * Only a successful load assigns the field. onAdFailedToLoad is not overridden, so a failed
     * load leaves the field as it was (null after a show) until another request is made.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(m_context, m_InterstitialAdCode, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd p_interstitialAd) {
                        m_inaInterstitialAd =p_interstitialAd;
                    }
                }
        );

    }

    public void AddRewardEventListener(AdEventListener p_aelListener) {
        m_rahRewardAd.AddAdEventListener(p_aelListener);
    }

    public void RemoveRewardEventListener(AdEventListener p_aelListener) {
        m_rahRewardAd.RemoveAdEventListener(p_aelListener);
    }

    /**
     * Does nothing when no interstitial is held. Otherwise the callback is attached before show,
     * so the show, dismiss and failure events reach it.
     */
    public void ShowInterStitialAd(Activity p_actActivity) {

        if(m_inaInterstitialAd !=null) {

            m_inaInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    LoadInterStitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    LoadInterStitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    m_inaInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                    LoadInterStitialAd();
                }
            });

            m_inaInterstitialAd.show(p_actActivity);
        }
    }

    /**
     * Skips the request while an ad is held; RewardAdHandler.LoadRewardAd repeats the same null
     * check.
     */
    public void LoadRewardAd() {
        if(!m_rahRewardAd.IsRewardAdLoaded() ) {
            m_rahRewardAd.LoadRewardAd();
        }
    }

    /**
     * Guarded version of loadInterstitialAd: it requests only while no ad is held, so the dismiss
     * and failure callbacks do not replace an ad that is already loaded.
     */
    public void LoadInterStitialAd() {
        if (m_inaInterstitialAd==null)
        {
            loadInterstitialAd();
        }

    }

    /**
     * Ignores the call when no reward ad is loaded, and listeners then receive no event.
     */
    public void ShowRewardAd(Activity p_actAndroidActivity) {
        if(m_rahRewardAd.IsRewardAdLoaded()) {
            m_rahRewardAd.ShowRewardAd(p_actAndroidActivity);
        }
    }

    public boolean IsRewardAdLoaded() {
        return m_rahRewardAd.IsRewardAdLoaded();
    }
}
