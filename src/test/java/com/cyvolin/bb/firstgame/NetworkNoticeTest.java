/*
 * Drives the menu's network notice by swapping the shadow ConnectivityManager's active network and
 * broadcasting CONNECTIVITY_ACTION. The main looper is idled after each broadcast so the menu's
 * receiver runs before the checks. Losing the network shows the notice, disables the online
 * buttons and opens one dialog with the full no-connection text. Getting it back hides the notice
 * and re-enables the buttons without opening a new dialog. Once the menu is destroyed, a further
 * broadcast must not open another dialog.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.cyvolin.bb.firstgame.activity.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkNoticeTest
{
    /**
     * These are the buttons that need the network: the three leaderboards and the achievements.
     */
    private static final int[] ONLINE_BUTTONS = {R.id.btnEarthLeaderboard, R.id.btnStoneLeaderboard,
            R.id.btnGoldLeaderboard, R.id.btnAchievements};

    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void losingTheNetworkShowsTheNoticeAndDisablesTheOnlineButtonsUntilItComesBack()
    {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        assertTrue(network.isConnected());

        // A null active network is how the shadow reports that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is only queued, so idling the main looper lets the receiver handle it
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.tevNoConnection).getVisibility());
        for (int id : ONLINE_BUTTONS)
        {
            assertFalse(menu.findViewById(id).isEnabled());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's body text is read through SignInTest.helpText and must match the
        // noconnection_full string.
        assertEquals(menu.getString(R.string.noconnection_full), SignInTest.helpText(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.INVISIBLE, menu.findViewById(R.id.tevNoConnection).getVisibility());
        for (int id : ONLINE_BUTTONS)
        {
            assertTrue(menu.findViewById(id).isEnabled());
        }
        // getShownDialogs keeps dialogs that were dismissed, so a size of 1 means the reconnect
        // opened no new dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A menu that is gone gets no more network calls.
        controller.pause().stop().destroy();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Sent through the application context because the destroyed activity should no longer be
        // the sender.
        menu.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1, so the destroyed menu's receiver did not react to this broadcast.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
