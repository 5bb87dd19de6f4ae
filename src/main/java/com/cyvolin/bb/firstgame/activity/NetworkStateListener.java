/*
 * Callback pair for listeners told when connectivity comes or goes.
 */
package com.cyvolin.bb.firstgame.activity;

public interface NetworkStateListener {
    public void connected();
    public void disconnected();
}
