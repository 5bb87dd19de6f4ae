/*
 * Submits a world's total score to a Google Play Games leaderboard when a level finishes. It is a
 * lazily created single instance that reacts to LevelEventListener calls. Only LevelFinished does
 * any work: it asks LevelManager for the total score of the finished level's world and passes that
 * total to AddLeaderboard. AddLeaderboard chooses the leaderboard ID from string resources by
 * world number. Nothing is submitted until setLeaderBoardsClient has supplied a client.
 */
package com.cyvolin.bb.firstgame.leaderboard;

import android.content.Context;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.google.android.gms.games.LeaderboardsClient;

public class LeaderboardManager implements LevelEventListener
{
    private static LeaderboardManager m_lemInstance = null;
    private LeaderboardsClient m_leaderboardsClient = null;

    private LeaderboardManager()
    {

    }


    public static LeaderboardManager getInstance()
    {
        if (m_lemInstance == null)
        {
            m_lemInstance = new LeaderboardManager();
        }

        return m_lemInstance;
    }

    public void load()
    {

    }

    public void setLeaderBoardsClient(LeaderboardsClient leaderboardsClient)
    {
        m_leaderboardsClient = leaderboardsClient;
    }

    /**
     * Only world numbers 1, 2 and 3 map to a leaderboard; any other number submits nothing, and
     * any exception is ignored.
     */
    public void AddLeaderboard(int WorldNumber, int Score)
    {
        if (m_leaderboardsClient != null)
        {
            try
            {
                Context  context = Game.getContext();
                switch (WorldNumber)
                {
                    case 1:
                        m_leaderboardsClient.submitScore(context.getResources().getString(R.string.leaderboard_earth_id), Score);
                        break;
                    case 2:
                        m_leaderboardsClient.submitScore(context.getResources().getString(R.string.leaderboard_stone_id), Score);
                        break;
                    case 3:
                        m_leaderboardsClient.submitScore(context.getResources().getString(R.string.leaderboard_gold_id), Score);
                        break;
                }
            }
            catch (Exception e)
            {

            }
        }

    }

    @Override
    public void LevelStarted(int WorldNumber, int LevelNumber)
    {

    }

    @Override
    public void LevelFailed(int WorldNumber, int LevelNumber)
    {

    }

    /**
     * Submits the world's total from LevelManager rather than the score of this single level, so
     * each finished level re-sends the running total for its world.
     */
    @Override
    public void LevelFinished(LevelStat lstLevelStat)
    {
        AddLeaderboard(lstLevelStat.getWorldNumber(),
                LevelManager.getInstance().GetTotalWorldScore(lstLevelStat.getWorldNumber()));
    }

}
