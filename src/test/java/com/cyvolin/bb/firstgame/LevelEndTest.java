/*
 * Drives level endings under Robolectric, with DrawingSurfaceView as the surface shadow. Each test
 * opens a level through MineActivity, fakes its end with the helpers below, then checks the
 * dialogs' contents, the saldo, the level locks and the level select that follows. Dialogs are
 * found among those Robolectric has recorded as shown and are closed through their OK button.
 * Because the app posts work to the main looper and runs timers, each step idles that looper, and
 * waitUntil polls for outcomes that arrive later.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.activity.LevelSelectActivity;
import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.dialog.LevelFailedDialog;
import com.cyvolin.bb.firstgame.dialog.LevelFinishedDialog;
import com.cyvolin.bb.firstgame.dialog.RewardDialog;
import com.cyvolin.bb.firstgame.dialog.ShopDialog;
import com.cyvolin.bb.firstgame.dialog.WorldFinishedDialog;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.Player;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The end of a level as the engine reports it: the listeners it calls (LevelManager, then the
 * activity) get the running level's stat, then the player clicks through the dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class LevelEndTest
{
    private MenuActivity m_menu;

    @Before
    public void startTheApp() throws Exception
    {
        Singletons.reset();
        // A menu is built in every test before any level is played; the world-finished test starts
        // its level from this menu's play button.
        m_menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void firstCompletionCreditsTheRewardOnceUnlocksTheNextLevelAndIsStillThereAfterARestart()
            throws Exception
    {
        Game game = Game.getContext();
        // The saldo starts at 5, so the later 25 shows that the reward of 20 is added to what was
        // there rather than replacing it.
        game.getPlayer().setSaldo(5);
        MineActivity mine = playLevel(2, 1);

        finish(mine, 30); // stone level 1 takes 22 steps at best: 48 + 20 points, 3 stars
        LevelFinishedDialog finished = shown(LevelFinishedDialog.class);
        assertEquals("Level finished 1", text(finished, R.id.txvFinished));
        assertEquals("Steps 30", text(finished, R.id.txvSteps));
        // The seconds depend on how long the test ran, so only the label is checked.
        assertTrue(text(finished, R.id.txvTime).startsWith("Seconds "));
        assertEquals(R.drawable.star_full, star(finished, R.id.imageview_star3));
        assertEquals(R.drawable.star_empty, star(finished, R.id.imageview_star4));
        // The high-score row stays hidden on a level's first completion.
        assertEquals(View.GONE, finished.findViewById(R.id.lilHighScore).getVisibility());

        // Counts the Timer- threads before the reward dialog appears, so the test can later wait
        // until that count is back.
        long timers = timerThreads();
        clickOk(finished);
        RewardDialog reward = shown(RewardDialog.class);
        assertEquals("+20", text(reward, R.id.textview_reward));
        // The reward is credited while the reward dialog shows, before it closes.
        assertEquals(25, game.getPlayer().getSaldo());
        assertLevelSelectOpens(mine, 2); // the reward dialog closes by itself
        waitUntil(() -> timerThreads() == timers); // and its timer ends
        assertNull(shown(WorldFinishedDialog.class));
        assertEquals(25, game.getPlayer().getSaldo());
        assertFalse(LevelManager.getInstance().isLevelLocked(2, 2));

        // A new start reads the stat and the saldo back from the files.
        Singletons.reset();
        // A fresh Player and a reload of the level stats can only see what the earlier run stored
        // in the files.
        game.setPlayer(new Player());
        LevelManager.getInstance().loadLevelStats();
        game.getPlayer().load();
        assertEquals(25, game.getPlayer().getSaldo());
        LevelStat stored = LevelManager.getInstance().getBestLevelStat(2, 1);
        // The stored text is world;level;steps;seconds, with the seconds taken from the stored
        // stat itself.
        assertEquals("2;1;30;" + stored.getElapsedSeconds(), stored.toString());
        assertFalse(LevelManager.getInstance().isLevelLocked(2, 2));
        assertTrue(LevelManager.getInstance().isLevelLocked(2, 3));
    }

    @Test
    public void aReplayPaysNothingAndShowsTheHighScoreOnlyWhenItIsBetter() throws Exception
    {
        Game game = Game.getContext();
        Level earlier = LevelManager.getInstance().createLevel(2, 1, game);
        addSteps(earlier, 30);
        LevelManager.getInstance().LevelFinished(earlier.getLevelStat());

        MineActivity better = playLevel(2, 1);
        LevelStat betterStat = finish(better, 25);
        LevelFinishedDialog finished = shown(LevelFinishedDialog.class);
        assertEquals(View.VISIBLE, finished.findViewById(R.id.lilHighScore).getVisibility());
        // At 25 steps against stone level 1's best of 22, the step part is 80 - 4 * 3 = 68. A run
        // whose seconds stay within the optimum adds 20 and reaches 88, four stars, and the
        // high-score row shows because 25 beats the stored 30.
        assertEquals(R.drawable.star_full, star(finished, R.id.imageview_star4));
        clickOk(finished);
        assertLevelSelectOpens(better, 2);
        assertNull(shown(RewardDialog.class));

        MineActivity worse = playLevel(2, 1);
        finish(worse, 40);
        finished = shown(LevelFinishedDialog.class);
        assertEquals(View.GONE, finished.findViewById(R.id.lilHighScore).getVisibility());
        clickOk(finished);
        assertLevelSelectOpens(worse, 2);

        assertEquals(0, game.getPlayer().getSaldo());
        // The worse 40-step run neither pays nor replaces the 25-step best.
        assertEquals(betterStat, LevelManager.getInstance().getBestLevelStat(2, 1));
    }

    @Test
    public void theLastLevelOfAWorldShowsWorldFinishedBeforeTheReward() throws Exception
    {
        // The play button here starts earth level 1, and earth's only level is also its last.
        m_menu.findViewById(R.id.btnPlay).performClick(); // earth has one level: its last
        Intent play = shadowOf(m_menu).getNextStartedActivity();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, play).setup().get();
        closeStartDialogs();
        assertTrue(LevelManager.getInstance().isLevelLocked(2, 1));

        finish(mine, 10);
        clickOk(shown(LevelFinishedDialog.class));
        WorldFinishedDialog world = shown(WorldFinishedDialog.class);
        assertEquals(m_menu.getString(R.string.world_finished), text(world, R.id.txvHelpText));
        // No reward is credited while the world-finished dialog is still open.
        assertEquals(0, Game.getContext().getPlayer().getSaldo());

        clickOk(world);
        assertEquals("+10", text(shown(RewardDialog.class), R.id.textview_reward));
        assertLevelSelectOpens(mine, 1);
        assertEquals(10, Game.getContext().getPlayer().getSaldo());
        assertFalse(LevelManager.getInstance().isLevelLocked(2, 1));
    }

    @Test
    public void aFailedLevelShowsFailedThenTheLevelSelectOnThatWorld() throws Exception
    {
        MineActivity mine = playLevel(2, 1);

        // Both listeners are told of the failure, then the looper is idled so the dialog appears.
        LevelManager.getInstance().LevelFailed(2, 1);
        mine.LevelFailed(2, 1);
        idle();
        LevelFailedDialog failed = shown(LevelFailedDialog.class);
        assertEquals(mine.getString(R.string.level_failed), text(failed, R.id.txvHelpText));
        // The failure clears the game's engine reference.
        assertNull(Game.getContext().getMineEngine());
        // The app goes to the background and back: the dialog is still there to close.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        // Pausing and resuming with the failed dialog open must not finish the activity, or the
        // dialog would be gone before the player closes it.
        assertFalse(mine.isFinishing());

        clickOk(failed);
        assertLevelSelectOpens(mine, 2);
        assertNull(LevelManager.getInstance().getBestLevelStat(2, 1));
        assertTrue(LevelManager.getInstance().isLevelLocked(2, 2));
    }

    /** Opens the level as the level select does, and closes the help and shop the start shows. */
    private static MineActivity playLevel(int world, int level) throws Exception
    {
        Game game = Game.getContext();
        // The level is handed to Game as the next level before MineActivity is built, so the
        // activity starts that level.
        game.setNextLevel(LevelManager.getInstance().createLevel(world, level, game));
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        closeStartDialogs();
        return mine;
    }

    private static void closeStartDialogs() throws Exception
    {
        waitUntil(() -> shown(ShopDialog.class) != null);
        // Closes every shown dialog until none remain; each OK click must close its dialog, or
        // this loop never ends.
        for (Dialog open = anyShown(); open != null; open = anyShown())
        {
            clickOk(open);
        }
    }

    /** What the engine does when the miner reaches the treasure after the given steps. */
    private static LevelStat finish(MineActivity mine, int steps)
    {
        Level level = Game.getContext().getCurrentLevel();
        // Steps go through the level's own onGameEvent, so the stat it returns counts them.
        addSteps(level, steps);
        LevelStat stat = level.getLevelStat();
        LevelManager.getInstance().LevelFinished(stat);
        mine.LevelFinished(stat);
        idle();
        return stat;
    }

    private static void addSteps(Level level, int steps)
    {
        for (int i = 0; i < steps; i++)
        {
            level.onGameEvent(GameEvent.STEP, 0, 0, null);
        }
    }

    private static void assertLevelSelectOpens(MineActivity mine, int world) throws Exception
    {
        waitUntil(mine::isFinishing);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), intent.getComponent().getClassName());
        // The level select must open on the world of the level just played, passed in the
        // intShowWorldNr extra.
        assertEquals(world, intent.getIntExtra("intShowWorldNr", 0));
        assertNull(anyShown());
    }

    private static <T extends Dialog> T shown(Class<T> type)
    {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            // The isShowing check skips dialogs that were shown earlier and have since been
            // closed; the first match in the list wins.
            if (type.isInstance(dialog) && dialog.isShowing())
            {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static Dialog anyShown()
    {
        return shown(Dialog.class);
    }

    private static void clickOk(Dialog dialog)
    {
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static String text(Dialog dialog, int id)
    {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int star(Dialog dialog, int id)
    {
        // Returns the resource id the drawable was created from, so stars compare against
        // star_full and star_empty.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static long timerThreads()
    {
        // Counts live threads whose names start with Timer-, the prefix java.util.Timer gives its
        // threads by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException
    {
        // Polls every 20 ms for up to 30 seconds, idling the main looper each time so that work
        // the app posts can run.
        long end = System.currentTimeMillis() + 30000;
        idle();
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
