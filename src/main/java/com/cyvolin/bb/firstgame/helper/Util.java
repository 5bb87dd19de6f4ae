/*
 * Static helper that turns a level score into a star rating.
 */
package com.cyvolin.bb.firstgame.helper;

public final class Util
{
    /**
     * The bands are below 30, below 60, below 85 and the rest, so a score of 72 gives 3 stars, 85
     * gives 4, and any negative score gives 1.
     */
    public static int convertLevelScoreToStars(int LevelScore)
    {
        if (LevelScore < 30)
        {
            return 1;
        }
        else if (LevelScore < 60)
        {
            return 2;
        }
        else if (LevelScore < 85)
        {
            return 3;
        }
        else
        {
            return 4;
        }
    }
}
