/*
 * Builds the single level of world 1 from inline row strings and gives its LevelInfo. createLevel
 * and getLevelInfo both return null for any number outside 1 to getNumLevels(), and with one level
 * only number 1 reaches the switch.
 */
package com.cyvolin.bb.firstgame.level;

import com.cyvolin.bb.firstgame.game.Game;

/**
 * Builds the earth levels (world 1) from inline grid text, in the form of StoneLevelFactory.
 */
public class EarthLevelFactory extends LevelFactory
{
	private final static int NUM_LEVELS = 1;

	public EarthLevelFactory()
	{
		super(NUM_LEVELS);
	}

	@Override
	public Level createLevel(int levelNum, Game game)
	{
		if (levelNum > getNumLevels() || levelNum < 1)
		{
			return null;
		}

		Level level = null;

		switch (levelNum)
		{
		case 1:
			// Each row string has eleven semicolon-separated cells, and each of the two row sets
			// has six rows, matching the 11 and 6 given here; the background rows are added first,
			// then the layer 0 rows.
			level = new EarthLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addLayerRow(0, "2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0");
			level.addLayerRow(0, "2,0,0; ; ;3,0,0;4,1,0;4,0,0;3,0,0;5,0,90;4,1,0;4,0,0;2,0,0");
			level.addLayerRow(0, "2,0,0;0,0,270; ;3,0,0; ; ;3,0,0; ;3,0,0; ;2,0,0");
			level.addLayerRow(0, "2,0,0; ; ;3,0,0; ; ;3,0,0;5,0,90;2,0,0;2,0,0;2,0,0");
			level.addLayerRow(0, "2,0,0;4,1,0;4,0,0;3,0,0; ; ;3,0,0;5,0,90;2,0,0;1,1,0;2,0,0");
			level.addLayerRow(0, "2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0");
			break;
		}

		return level;
	}

	@Override
	public LevelInfo getLevelInfo(int levelNum)
	{
		if (levelNum > getNumLevels() || levelNum < 1)
		{
			return null;
		}

		LevelInfo info = null;

		switch (levelNum)
		{
		case 1:
			// LevelInfo takes world 1, the level number and 10, which the tests treat as the
			// optimum in steps and seconds when scoring.
			info = new LevelInfo(1, levelNum, 10);
			break;
		}

		return info;
	}
}
