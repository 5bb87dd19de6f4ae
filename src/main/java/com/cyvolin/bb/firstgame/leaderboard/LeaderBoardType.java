package com.cyvolin.bb.firstgame.leaderboard;

/**
 * Listed in the same order as world numbers 1 to 3 in LeaderboardManager.AddLeaderboard.
 */
public enum LeaderBoardType
{
    EARTH,
    STONE,
    GOLD
}
