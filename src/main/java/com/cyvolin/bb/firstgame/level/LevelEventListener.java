/*
 * Callbacks for level start, failure and finish; only finish receives the full LevelStat.
 */
package com.cyvolin.bb.firstgame.level;

public interface LevelEventListener {

    public void LevelStarted(int intWorldNumber, int intLevelNumber);

    public void LevelFailed(int intWorldNumber, int intLevelNumber);

    public void LevelFinished(LevelStat lvsLevelStat);

}
