/*
 * Builds the menu once and checks its first screen. Game.getContext must return the Robolectric
 * application, Play must carry its plain label, and every menu and sign-in button must be visible.
 * Restart and sign-out stay hidden because nothing is in progress and no one is signed in.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Button;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.game.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest
{
    @Before
    public void newProcess() throws Exception
    {
        // Clears Singletons state so the menu starts as it would in a fresh process.
        Singletons.reset();
    }

    @Test
    public void menuStartsWithTheGameApplicationAndShowsItsButtons()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // assertSame shows the Game context is the very application object, not just an equal one.
        assertSame(RuntimeEnvironment.getApplication(), Game.getContext());
        assertEquals("Play", ((Button) menu.findViewById(R.id.btnPlay)).getText().toString());
        // Each id in this array must be visible, including sign_in_button, which shows while no
        // one is signed in.
        for (int id : new int[] {R.id.btnPlay, R.id.btnChooseLevel, R.id.btnSound, R.id.btnEarthLeaderboard,
                R.id.btnStoneLeaderboard, R.id.btnGoldLeaderboard, R.id.btnAchievements, R.id.btnExit,
                R.id.sign_in_button})
        {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // With no game started there is nothing to restart, so the button is GONE, not merely
        // invisible.
        assertEquals(View.GONE, menu.findViewById(R.id.btnRestart).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.sign_out_button).getVisibility());
    }
}
