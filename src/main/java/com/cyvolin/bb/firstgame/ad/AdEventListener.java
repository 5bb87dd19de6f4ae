/*
 * Callbacks for reward ads: an ad loaded, a reward amount was earned, the ad closed.
 */
package com.cyvolin.bb.firstgame.ad;

public interface AdEventListener {
    public abstract void AdLoaded();
    public abstract void AdShown(int amount);
    public abstract void AdClosed();
}
