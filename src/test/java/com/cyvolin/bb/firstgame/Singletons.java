package com.cyvolin.bb.firstgame;

import com.cyvolin.bb.firstgame.achievement.AchievementManager;
import com.cyvolin.bb.firstgame.ad.AdManager;
import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.leaderboard.LeaderboardManager;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.sound.SoundManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps static fields from one test to the next, while a real start of the app
 * begins with none: this drops the app's singletons, as a new process would.
 */
public final class Singletons
{
    public static void reset() throws Exception
    {
        for (Class<?> type : new Class<?>[] {LevelManager.class, FileManager.class, AdManager.class,
                AchievementManager.class, LeaderboardManager.class, SoundManager.class})
        {
            for (Field field : type.getDeclaredFields())
            {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type)
                {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
