/*
 * Turns connectivity broadcasts into connected or disconnected calls on every registered
 * NetworkStateListener. An activity registers the receiver through registerNetworkBroadcast and
 * removes it with unregisterNetworkChanges. Each broadcast checks the active network and notifies
 * the listeners in the order they were added.
 */
package com.cyvolin.bb.firstgame.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A NullPointerException from the check or from a listener is swallowed, and then the
        // listeners after it are not told of that broadcast.
        try {
            if (isOnline(context)) {
                connected();
            } else {
                disconnected();
            }
        }catch (java.lang.NullPointerException e){
        }
    }


    /**
     * No active network or a null service counts as offline.
     */
    private boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // active network info may be null when there is no network
            return (netInfo != null && netInfo.isConnected());
        }catch (java.lang.NullPointerException e){
            return false;
        }
    }

    /**
     * Duplicates are kept and remove drops only the first match, so a listener added twice gets
     * two calls per broadcast.
     */
    private ArrayList<NetworkStateListener> m_lisNetworkStateListener = new ArrayList<>();

    public void AddNetworkStateListener(NetworkStateListener netListener){
        m_lisNetworkStateListener.add(netListener);
    }

    public void RemoveNetworkStateListener(NetworkStateListener netListener){
        m_lisNetworkStateListener.remove(netListener);

    }

    private void connected(){
        for (NetworkStateListener netListener : m_lisNetworkStateListener) {
            netListener.connected();
        }
    }

    private void disconnected(){
        for (NetworkStateListener netListener : m_lisNetworkStateListener) {
            netListener.disconnected();
        }
    }

    public void registerNetworkBroadcast(Activity act) {
        act.registerReceiver(this,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; it is
     * ignored here, so this can be called more than once.
     */
    public void unregisterNetworkChanges(Activity act) {
        try {
            act.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
        }
    }
}
