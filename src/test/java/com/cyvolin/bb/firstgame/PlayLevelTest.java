package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.controller.ControllerButton;
import com.cyvolin.bb.firstgame.dialog.LevelFinishedDialog;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.MineEngine;
import com.cyvolin.bb.firstgame.helper.Direction;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Plays earth level 1 as a player does: Play on the menu, close the dialogs that the level start
 * opens, then drag the miner and tap the tool buttons on MineActivity until the treasure is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class PlayLevelTest
{
    private MineActivity m_game;
    private Level m_level;

    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @After
    public void stopEngine()
    {
        MineEngine engine = Game.getContext().getMineEngine();
        if (engine != null)
        {
            engine.stop();
        }
    }

    @Test
    public void playEarthLevelOneFromThePlayButtonToTheTreasure() throws Exception
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnPlay).performClick();
        m_game = Robolectric.buildActivity(MineActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        m_level = Game.getContext().getCurrentLevel();
        assertEquals("1/1", m_level.getLevelStat().getWorldNumber() + "/" + m_level.getLevelNr());

        // The level start opens the touch help and the shop; closing them runs the engine again.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2, "touch help and shop");
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            dialog.findViewById(R.id.btnOk).performClick();
        }

        // In through the boxes, taking two axes and two shovels on the way.
        drag(Direction.DOWN, 1, 3);
        drag(Direction.DOWN, 1, 4);
        drag(Direction.RIGHT, 2, 4);
        drag(Direction.UP, 2, 3);
        drag(Direction.RIGHT, 3, 3);
        drag(Direction.RIGHT, 4, 3);
        drag(Direction.UP, 4, 2);
        drag(Direction.UP, 4, 1);
        drag(Direction.RIGHT, 5, 1);
        drag(Direction.DOWN, 5, 2);
        drag(Direction.RIGHT, 6, 2);
        assertEquals(2, Game.getContext().getPlayer().getInventory().getEquipments().size());
        tapToolButton(R.drawable.axe0, 7, 2);
        drag(Direction.RIGHT, 7, 2);
        tapToolButton(R.drawable.axe0, 8, 2);
        drag(Direction.RIGHT, 8, 2);
        drag(Direction.RIGHT, 9, 2);
        // Earth below: the miner only turns to it, and the shovel clears it.
        drag(Direction.DOWN, 9, 2);
        tapToolButton(R.drawable.shovel0, 9, 3);
        drag(Direction.DOWN, 9, 3);
        drag(Direction.DOWN, 9, 4);

        // LevelFinished reaches the level manager (the stored stat) and the activity (its dialog).
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelFinishedDialog, "level finished dialog");
        assertTrue(m_level.isFinished());
        assertEquals(16, LevelManager.getInstance().getBestLevelStat(1, 1).getStepCounter());
    }

    @Test
    public void theStartDialogsKeepTheGamePausedTillTheLastClosesThenEachLevelHelpComesOnce() throws Exception
    {
        Robolectric.buildActivity(MenuActivity.class).setup();
        Game game = Game.getContext();
        game.setNextLevel(LevelManager.getInstance().createLevel(2, 2, game)); // two help texts
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2, "touch help and shop");
        MineEngine engine = game.getMineEngine();

        // The shop closes first, and the app goes to the background and back: the touch help is open.
        ShadowDialog.getShownDialogs().get(1).findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mine.pause().resume();
        assertFalse(running(engine));

        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.btnOk).performClick();
        for (int help : new int[] {R.string.help_pickuppickaxe, R.string.help_pickaxe})
        {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            assertEquals(mine.get().getString(help), SignInTest.helpText(latest));
            assertFalse(running(engine));
            latest.findViewById(R.id.btnOk).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertTrue(running(engine));
    }

    private static boolean running(MineEngine engine) throws Exception
    {
        Field field = MineEngine.class.getDeclaredField("m_blnIsRunning");
        field.setAccessible(true);
        return field.getBoolean(engine);
    }

    /**
     * Drags a finger a tile's worth in the direction, lifts it, and waits until the miner stands
     * at x, y facing that way. A drag that got no move is made again: the engine takes a new move
     * only from an idle miner, so a repeat can never add a step.
     */
    private void drag(Direction direction, int x, int y) throws Exception
    {
        int dx = direction == Direction.RIGHT ? 100 : direction == Direction.LEFT ? -100 : 0;
        int dy = direction == Direction.DOWN ? 100 : direction == Direction.UP ? -100 : 0;
        Callable<Boolean> arrived = () -> m_level.getPositionMiner().x == x && m_level.getPositionMiner().y == y
                && m_level.getTileMiner().getMovingDirection() == direction;
        waitFor(() -> !m_level.getTileMiner().getIsMoving() && !m_level.getTileMiner().isMining(), "idle miner");
        for (int attempt = 0; attempt < 3 && !arrived.call(); attempt++)
        {
            long time = SystemClock.uptimeMillis();
            touch(time, MotionEvent.ACTION_DOWN, 400, 240);
            touch(time, MotionEvent.ACTION_MOVE, 400 + dx, 240 + dy);
            touch(time, MotionEvent.ACTION_UP, 400 + dx, 240 + dy);
            waitFor(arrived, 3000);
        }
        assertTrue("miner at " + x + "," + y, arrived.call());
    }

    /**
     * Taps the middle of the tool's button, as the controller laid it out for the last frame, and
     * waits until the tile at x, y is gone.
     */
    private void tapToolButton(int icon, int x, int y) throws Exception
    {
        Rect[] area = new Rect[1];
        waitFor(() -> {
            for (ControllerButton button : Game.getContext().getMineEngine().getMineView().getPlayerController().getButtons())
            {
                if (button != null && button.getButtonIconID() == icon)
                {
                    area[0] = button.getButtonArea();
                }
            }
            return area[0] != null;
        }, "tool button");
        long time = SystemClock.uptimeMillis();
        touch(time, MotionEvent.ACTION_DOWN, area[0].centerX(), area[0].centerY());
        touch(time, MotionEvent.ACTION_UP, area[0].centerX(), area[0].centerY());
        waitFor(() -> m_level.getTile(x, y, Level.LAYER_MINER_SOIL_OBJECT) == null, "tile gone at " + x + "," + y);
    }

    private void touch(long downTime, int action, float x, float y)
    {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        m_game.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void waitFor(Callable<Boolean> condition, String what) throws Exception
    {
        if (!waitFor(condition, 20000))
        {
            fail("timed out waiting for " + what);
        }
    }

    private static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
            {
                return false;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }
}
