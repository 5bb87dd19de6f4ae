/*
 * Base class for a per-world level source: the level count is fixed at construction, and
 * subclasses build the levels and their LevelInfo.
 */
package com.cyvolin.bb.firstgame.level;

import com.cyvolin.bb.firstgame.game.Game;

public abstract class LevelFactory {

    private int m_intNumLevels;

    protected LevelFactory(int intNumLevels) {
        m_intNumLevels = intNumLevels;
    }

    public int getNumLevels() {
        return m_intNumLevels;
    }

    public abstract Level createLevel(int intLevelNumber, Game gmgGame);

    public abstract LevelInfo getLevelInfo(int intLevelNumber);

}
