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

public class LeaderboardsClient
{
    /** The action of the host's leaderboard screen, with the board's id and the player's best score. */
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_SCORE = "score";

    private final SharedPreferences m_bestScores;

    LeaderboardsClient(Context context, String accountName)
    {
        m_bestScores = context.getSharedPreferences("games.leaderboards." + accountName, Context.MODE_PRIVATE);
    }

    /** A board keeps the player's best score: a lower one changes nothing. */
    public void submitScore(String leaderboardId, long score)
    {
        if (!m_bestScores.contains(leaderboardId) || m_bestScores.getLong(leaderboardId, 0) < score)
        {
            m_bestScores.edit().putLong(leaderboardId, score).commit();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId)
    {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        if (m_bestScores.contains(leaderboardId))
        {
            intent.putExtra(EXTRA_SCORE, m_bestScores.getLong(leaderboardId, 0));
        }
        return Tasks.forResult(intent);
    }
}
