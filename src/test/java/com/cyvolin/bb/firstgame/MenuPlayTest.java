/*
 * Checks the menu's Play and Restart buttons across trips to the game screen and back. A finished
 * first earth level is recorded before the menu opens, so Play starts world 2 level 1. Going back
 * relabels Play as Resume and shows Restart. Resume reuses the same engine and level objects,
 * while Restart builds new ones for the same world and number. The helpers play and backToMenu
 * move between MenuActivity and MineActivity by driving their lifecycles in the order Android
 * would.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.MineEngine;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The drawing surface is replaced by the DrawingSurfaceView shadow, and the screen is fixed at a
 * landscape 800x480 dp size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class MenuPlayTest
{
    @Before
    public void newProcess() throws Exception
    {
        // Runs before each test so that state held through Singletons does not leak in from an
        // earlier test.
        Singletons.reset();
    }

    @Test
    public void playStartsTheLastUnlockedLevelResumeReturnsToItAndRestartPlaysItAfresh()
    {
        // Earth's only level is done, so the last unlocked level is stone 1.
        LevelManager.getInstance().LevelFinished(LevelStat.StringToObject("1;1;10;10"));
        // setup() drives the menu through create, start and resume, so its buttons and their state
        // are ready to read.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        Button btnPlay = menu.get().findViewById(R.id.btnPlay);
        Button btnRestart = menu.get().findViewById(R.id.btnRestart);
        // Kept once so that every later check compares against the same Game object.
        Game game = Game.getContext();

        btnPlay.performClick();
        // The engine and level are read only after the game activity is set up, because that is
        // when they exist.
        ActivityController<MineActivity> mine = play(menu);
        Level level = game.getCurrentLevel();
        MineEngine engine = game.getMineEngine();
        assertNotNull(engine);
        assertEquals(2, level.getLevelStat().getWorldNumber());
        assertEquals(1, level.getLevelNr());

        backToMenu(menu, mine);
        // Only reached after the menu has resumed, since the label is set on the way back to the
        // front.
        assertEquals("Resume", btnPlay.getText().toString());
        assertEquals(View.VISIBLE, btnRestart.getVisibility());

        btnPlay.performClick();
        mine = play(menu);
        // assertSame proves that Resume reused the running engine and did not build a new one.
        assertSame(engine, game.getMineEngine());
        assertSame(level, game.getCurrentLevel());

        backToMenu(menu, mine);
        btnRestart.performClick();
        mine = play(menu);
        Level restarted = game.getCurrentLevel();
        assertNotSame(engine, game.getMineEngine());
        assertNotSame(level, restarted);
        assertEquals(2, restarted.getLevelStat().getWorldNumber());
        assertEquals(1, restarted.getLevelNr());
        mine.pause();
    }

    /** Opens the game screen that the menu started. */
    private static ActivityController<MineActivity> play(ActivityController<MenuActivity> menu)
    {
        // getNextStartedActivity takes the intent the click started, and its component class must
        // be MineActivity.
        Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), intent.getComponent().getClassName());
        // The menu is paused and stopped as it would be when the game screen covers it.
        menu.pause().stop();
        // The game activity is built from the menu's own intent, so any extras it carries reach
        // the game.
        return Robolectric.buildActivity(MineActivity.class, intent).setup();
    }

    /** The player leaves the game screen with Back. */
    private static void backToMenu(ActivityController<MenuActivity> menu, ActivityController<MineActivity> mine)
    {
        // finish() comes first so the activity is marked finishing before the lifecycle calls, as
        // a Back press would leave it.
        mine.get().finish();
        mine.pause().stop().destroy();
        // A stopped activity returns to the front through restart, start and resume in that order,
        // and the button state is read after resume.
        menu.restart().start().resume();
    }
}
