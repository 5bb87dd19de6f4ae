/*
 * Checks the rules the level end depends on, in plain Robolectric without activities. Stats are
 * built from their stored text, and LevelManager is fed blobs as a file load would feed them. The
 * tests then ask which levels are open and which stat is best.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.helper.Util;
import com.cyvolin.bb.firstgame.level.LevelInfo;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.tile.SerializableObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the end of a level rests on: score, stars, stored text, and which levels are open. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest
{
    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void scoreCountsStepsAndSecondsOverTheOptimumAndTheHigherScoreComparesGreater()
    {
        LevelInfo optimum10 = new LevelInfo(2, 1, 10); // 10 steps, 10 seconds
        // At the optimum the steps give 80 and the seconds 20. Each step over costs 4 and each
        // second over costs 1, and being under the optimum earns nothing extra: 15 steps in 3
        // seconds gives 80 - 20 + 20, and 8 steps in 15 seconds gives 80 + 20 - 5.
        assertEquals(100, stat("2;1;10;10").calculateScore(optimum10));
        assertEquals(60 + 20, stat("2;1;15;3").calculateScore(optimum10));
        assertEquals(80 + 15, stat("2;1;8;15").calculateScore(optimum10));
        assertEquals(-40 + 20, stat("2;1;40;10").calculateScore(optimum10)); // no floor

        // Fewer steps compares greater, and with equal steps fewer seconds does.
        assertEquals(1, stat("2;1;12;5").compareTo(stat("2;1;14;5")));
        assertEquals(-1, stat("2;1;14;5").compareTo(stat("2;1;12;5")));
        assertEquals(1, stat("2;1;12;5").compareTo(stat("2;1;12;30")));
        assertEquals(0, stat("2;1;12;5").compareTo(stat("2;1;12;5")));
    }

    @Test
    public void starsFromTheScore()
    {
        // Pairs on each side of every boundary: below 30 is one star, 30 to 59 two, 60 to 84
        // three, and 85 and up four.
        int[] scores = {-20, 29, 30, 59, 60, 84, 85, 100};
        int[] stars = {1, 1, 2, 2, 3, 3, 4, 4};
        for (int i = 0; i < scores.length; i++)
        {
            assertEquals("score " + scores[i], stars[i], Util.convertLevelScoreToStars(scores[i]));
        }
    }

    @Test
    public void aStatIsStoredAsWorldLevelStepsSecondsAndReadBack()
    {
        LevelStat read = stat("3;7;42;99");
        assertEquals(3, read.getWorldNumber());
        assertEquals(7, read.getLevelNumber());
        assertEquals(42, read.getStepCounter());
        assertEquals(99, read.getElapsedSeconds());
        assertEquals("3;7;42;99", read.toString());

        // A level's own stat names its world and level.
        assertEquals("2;5;0;0", LevelManager.getInstance().createLevel(2, 5, Game.getContext())
                .getLevelStat().toString());

        // With only three fields, or with a field that is not a number, parsing gives null.
        assertNull(LevelStat.StringToObject("3;7;42"));
        assertNull(LevelStat.StringToObject("x;7;42;99"));
    }

    @Test
    public void eachFinishedLevelOpensTheNextOneAcrossWorldsAndTheBestStatIsKept()
    {
        LevelManager levels = LevelManager.getInstance();
        assertLastUnlocked(1, 1);
        assertFalse(levels.isLevelLocked(1, 1));
        assertTrue(levels.isLevelLocked(2, 1));
        assertTrue(levels.isLevelLocked(1, 2)); // earth has one level
        assertTrue(levels.isLevelLocked(4, 1));

        load("1;1;12;3");
        assertFalse(levels.isLevelLocked(2, 1));
        assertTrue(levels.isLevelLocked(2, 2));
        assertLastUnlocked(2, 1);

        ArrayList<String> stone = new ArrayList<>();
        for (int level = 1; level <= 29; level++)
        {
            stone.add("2;" + level + ";30;9");
        }
        // Finishing stone levels 1 to 29 opens level 30 but not world 3, which waits for the
        // world's last level.
        load(stone.toArray(new String[0]));
        assertTrue(levels.isLevelLocked(3, 1));
        assertLastUnlocked(2, 30);

        load("2;30;30;9");
        assertFalse(levels.isLevelLocked(3, 1));
        assertLastUnlocked(3, 1);

        // When one load holds two stats for the same level, the one with fewer steps is kept.
        load("2;1;25;9", "2;1;40;9");
        assertEquals("2;1;25;9", levels.getBestLevelStat(2, 1).toString());
    }

    private static LevelStat stat(String text)
    {
        return LevelStat.StringToObject(text);
    }

    /** Hands the manager a "Levels" blob, as the file load does. */
    private static void load(String... stats)
    {
        byte[] blob = SerializableObject.SerializeObject(new ArrayList<>(Arrays.asList(stats)));
        // True marks the blob as local, as FileManager's file deliveries do.
        LevelManager.getInstance().FileLoaded(blob, true);
    }

    private static void assertLastUnlocked(int world, int level)
    {
        LevelInfo info = LevelManager.getInstance().getInfoLastUnlockedLevel();
        // World and level are compared as one text, so a failure shows both.
        assertEquals(world + "." + level, info.getWorldNumber() + "." + info.getLevelNumber());
    }
}
