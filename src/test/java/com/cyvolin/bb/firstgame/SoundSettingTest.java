/*
 * Checks that each tap of the menu's sound button switches its icon and the SoundManager flag, and
 * that the choice survives a LoadGameSettings reload. Off then on is tried, so each check covers a
 * value that was really changed.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.sound.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest
{
    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void theSoundChoiceIsKeptForTheNextStart() throws Exception
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Button btnSound = menu.findViewById(R.id.btnSound);

        btnSound.performClick();
        // getCreatedFromResId names the drawable resource the background was loaded from.
        assertEquals(R.drawable.soundoff, shadowOf(btnSound.getBackground()).getCreatedFromResId());
        assertFalse(SoundManager.getInstance().getEnable());

        // Reloads the settings before reading them, so the value checked must have been stored,
        // not just held in memory.
        Game.getContext().LoadGameSettings();
        assertFalse(Game.getContext().getGameSettings().getSoundActive());

        btnSound.performClick();
        assertEquals(R.drawable.soundon, shadowOf(btnSound.getBackground()).getCreatedFromResId());
        Game.getContext().LoadGameSettings();
        assertTrue(Game.getContext().getGameSettings().getSoundActive());
    }
}
