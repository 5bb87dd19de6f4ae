/*
 * Supplies three hard-coded levels, each an 11 by 6 grid: level 1 is an EarthLevel, level 2 a
 * StoneLevel and level 3 a GoldLevel. createLevel fills each level with six background rows and
 * six rows of layer 0, all given as text. getLevelInfo supplies the matching LevelInfo. Both
 * methods return null for numbers outside 1 to 3.
 */
package com.cyvolin.bb.firstgame.level;

import com.cyvolin.bb.firstgame.game.Game;

public class TestLevelFactory extends LevelFactory {

    /**
     * Passed to the base class and read back through getNumLevels to bound both lookups.
     */
    private static final int NUM_LEVELS = 3;
    /**
     * World value given to every LevelInfo built here.
     */
    private static final int NUM_WORLD = 4;

    public TestLevelFactory() {
        super(NUM_LEVELS);
    }

    @Override
    public Level createLevel(int pLevel, Game pGame) {
        // Level numbers are 1-based, so 0, negatives and anything above NUM_LEVELS return null.
        if ((pLevel > getNumLevels()) || pLevel < 1) {
            return null;
        }

        Level newLevel = new EarthLevel(pLevel, 12, 7, pGame.getPlayer());

        switch(pLevel) {
            // Each background row holds eleven type,id cells split by semicolons, one per column,
            // and six rows fill the height of 6. Each layer row holds three comma fields per cell,
            // and a single space stands for a cell with no layer data.
            case 1: newLevel = new EarthLevel(pLevel, 11, 6, pGame.getPlayer());
                // Background items
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

                // First wall
                newLevel.addLayerRow(0, "2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0");
                // Six rows of layer 0, each with eleven cells to match the width passed to the
                // constructor.
                newLevel.addLayerRow(0, "2,0,0; ; ;3,0,0;4,1,0;4,0,0;3,0,0;5,0,90;4,1,0;4,0,0;2,0,0");
                newLevel.addLayerRow(0, "2,0,0;0,0,270; ;3,0,0; ; ;3,0,0; ;3,0,0; ;2,0,0");
                newLevel.addLayerRow(0, "2,0,0; ; ;3,0,0; ; ;3,0,0;5,0,90;2,0,0;2,0,0;2,0,0");
                newLevel.addLayerRow(0, "2,0,0;4,1,0;4,0,0;3,0,0; ; ;3,0,0;5,0,90;2,0,0;1,1,0;2,0,0");
                newLevel.addLayerRow(0, "2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0");
                break;
            // On a StoneLevel a background cell of type 0 yields no tile, so only the fifth row of
            // 1,0 cells produces stone Background tiles.
            case 2: newLevel = new StoneLevel(pLevel, 11, 6, pGame.getPlayer());
                // Background items
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

                // First wall
                newLevel.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
                newLevel.addLayerRow(0, "2,1,0;0,0,270;4,1,0;2,0,0;3,3,0;3,1,0;2,1,0;9,0,0; ; ;2,1,0");
                newLevel.addLayerRow(0, "2,1,0;3,2,0;3,1,0;2,0,0; ; ;2,1,0;9,0,0; ; ;2,1,0");
                newLevel.addLayerRow(0, "2,1,0;2,0,0;2,0,0;2,0,0;4,1,0;2,1,0;2,1,0;9,0,0; ;1,0,0;2,1,0");
                newLevel.addLayerRow(0, "2,1,0;4,1,0; ; ;7,0,0; ;2,1,0;9,0,0; ; ;2,1,0");
                newLevel.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
                break;
            // Built the same way as the two levels above, with six background rows and six rows of
            // layer 0.
            case 3: newLevel = new GoldLevel(pLevel, 11, 6, pGame.getPlayer());
                // Background items
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
                newLevel.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

                // First wall
                newLevel.addLayerRow(0, "2,1,0;2,0,0;3,0,0;8,0,0;8,0,0;9,0,0;8,0,0;8,0,0; ;2,2,0;2,2,0");
                newLevel.addLayerRow(0, " ; ;7,0,0;8,0,0;8,0,0;8,0,0;8,0,0; ;2,2,0; ;2,2,0");
                newLevel.addLayerRow(0, " ;3,1,0;8,0,0; ;2,2,0; ;4,3,0;2,2,0;2,2,0;1,2,0;2,2,0");
                newLevel.addLayerRow(0, " ;3,3,0;8,0,0; ;6,0,0; ;4,2,0;8,0,0;2,2,0;2,2,0;2,2,0");
                newLevel.addLayerRow(0, " ;3,2,0;8,0,0;3,0,0;6,0,0;3,0,0;4,1,0; ;2,1,0;2,0,0;2,2,0");
                newLevel.addLayerRow(0, "0,0,270;3,4,0;8,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");
                break;
            default: newLevel = null;
                break;
        }

        return newLevel;
    }

    @Override
    public LevelInfo getLevelInfo(int pLevel) {
        // Uses the same 1-based bound as createLevel.
        if ((pLevel > getNumLevels()) || pLevel < 1) {
            return null;
        }

        LevelInfo newLevelInfo;

        // All three cases pass NUM_WORLD and 10, so only the level number differs between them.
        switch(pLevel) {
            case 1: newLevelInfo = new LevelInfo(NUM_WORLD, pLevel, 10);
                break;
            case 2: newLevelInfo = new LevelInfo(NUM_WORLD, pLevel, 10);
                break;
            case 3: newLevelInfo = new LevelInfo(NUM_WORLD, pLevel, 10);
                break;
            default: newLevelInfo = null;
                break;
        }

        return newLevelInfo;
    }

}
