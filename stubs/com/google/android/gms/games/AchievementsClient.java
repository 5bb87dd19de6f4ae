/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class AchievementsClient
{
    /** The action of the host's achievements screen; its extras are the unlocked ids (true) and the counts. */
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final SharedPreferences m_achievements;

    AchievementsClient(Context context, String accountName)
    {
        m_achievements = context.getSharedPreferences("games.achievements." + accountName, Context.MODE_PRIVATE);
    }

    public void unlock(String id)
    {
        m_achievements.edit().putBoolean(id, true).commit();
    }

    public void increment(String id, int numSteps)
    {
        m_achievements.edit().putInt(id, m_achievements.getInt(id, 0) + numSteps).commit();
    }

    public Task<Intent> getAchievementsIntent()
    {
        Intent intent = new Intent(ACTION_SHOW_ACHIEVEMENTS);
        for (Map.Entry<String, ?> entry : m_achievements.getAll().entrySet())
        {
            if (entry.getValue() instanceof Boolean)
            {
                intent.putExtra(entry.getKey(), (Boolean) entry.getValue());
            }
            else
            {
                intent.putExtra(entry.getKey(), (Integer) entry.getValue());
            }
        }
        return Tasks.forResult(intent);
    }
}
