/*
 * Builds the stone levels from hard-coded tables and answers a per-level info query, both keyed by
 * a 1-based level number. createLevel first checks the number against getNumLevels(). A switch
 * then constructs a StoneLevel sized by the case's width and height for the game's player. It
 * fills the level from literal strings: one addBackgroundRow call per grid row, then one layer-0
 * addLayerRow call per grid row, and in four cases one or two help-text resource ids. getLevelInfo
 * applies the same range test and returns a LevelInfo from a parallel switch. The two switches
 * share only the case numbers, so adding or renumbering a level means editing both switches and
 * NUM_LEVELS.
 */
package com.cyvolin.bb.firstgame.level;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;

/**
 * Keeps no fields of its own beyond the constant, so each createLevel or getLevelInfo call works
 * only from its arguments, and createLevel builds a fresh StoneLevel every time instead of reusing
 * one.
 */
public class StoneLevelFactory extends LevelFactory
{
	/**
	 * Level count handed to the parent; it equals the highest case label in both switches. Raising
	 * it without adding cases lets the new numbers pass the range guards, and they then fall
	 * through to a null result.
	 */
	private final static int NUM_LEVELS = 30;

	public StoneLevelFactory()
	{
		// The range checks in both methods compare against getNumLevels(), not this constant
		// directly.
		super(NUM_LEVELS);
	}

	/**
	 * Validates the number, then fills a new level row by row. Out-of-range numbers return before
	 * game is read, so a null game only throws for numbers inside the range, where every case
	 * calls game.getPlayer(). The add calls go through the Level-typed variable, so
	 * addBackgroundRow, addLayerRow and addHelpTextId must be declared on Level and not only on
	 * StoneLevel.
	 */
	@Override
	public Level createLevel(int levelNum, Game game)
	{
		// Example: if getNumLevels() reports 30, then 0, -5 and 31 all return null here, while 1
		// through 30 reach the switch.
		if (levelNum > getNumLevels() || levelNum < 1)
		{
			return null;
		}
		
		// Starts null so that the default branch, or any in-range number without a case, leaves
		// null as the result.
		Level level = null;

		// Each case has the same shape. The second and third StoneLevel arguments are cells per
		// row and row count, and the number of addBackgroundRow calls and the number of
		// addLayerRow calls both equal the third argument. Cells within a string are separated by
		// semicolons. Background cells are two comma-separated numbers, and layer cells are three,
		// or a lone space for an empty cell.
		switch (levelNum)
		{
		case 1:
			// Smallest grid in the set, 11 by 6. Its first and last layer rows are made entirely
			// of 2,1,0 cells, and every other layer row starts and ends with one, so that cell
			// rings the grid on all four sides.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			// Every background row here holds eleven 0,0 cells, matching the width argument above.
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			// Every addLayerRow call in this factory passes layer index 0.
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			// Worked count for width 11: 2,1,0, 4,1,0, blank, 3,0,0, blank, 4,0,0, 2,1,0, 2,1,0,
			// 1,0,0, blank and 2,1,0 make eleven cells.
			level.addLayerRow(0, "2,1,0;4,1,0; ;3,0,0; ;4,0,0;2,1,0;2,1,0;1,0,0; ;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ;3,0,0; ; ;2,1,0;2,1,0;2,1,0;2,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ;3,0,0;3,0,0;3,0,0;2,0,0; ; ; ;2,1,0");
			level.addLayerRow(0, "2,1,0;0,0,180; ; ; ;3,0,0;2,0,0; ; ;4,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			
			// The break matters. Falling through would assign a new StoneLevel from the next case
			// to level and fill that one instead, discarding the level built here.
			break;
		
		case 2:
			// Same 11 by 6 size and the same ring of 2,1,0 border cells as case 1, with different
			// interior cells.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			// Eleven cells: 2,1,0, 0,0,270, 3,0,0, blank, 3,0,0, three blanks, 2,1,0, blank and
			// 2,1,0.
			level.addLayerRow(0, "2,1,0;0,0,270;3,0,0; ;3,0,0; ; ; ;2,1,0; ;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ;3,0,0;2,1,0;3,0,0; ; ;2,1,0;1,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ; ;3,0,0; ;3,0,0; ; ;2,1,0;2,1,0");
			level.addLayerRow(0, "2,1,0;4,2,0; ; ; ;3,0,0;2,1,0;3,0,0; ;4,2,0;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			// Two help ids are added one after the other, help_pickuppickaxe first. No other case
			// adds more than one.
			level.addHelpTextId(R.string.help_pickuppickaxe);
			level.addHelpTextId(R.string.help_pickaxe);
			
			break;
		
		case 3:
			// The ring is broken here. The fourth layer row opens with 1,0,0 instead of 2,1,0, and
			// the right-hand column holds 4,0,0, blanks and 0,0,90 rather than a border cell.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "2,1,0;3,0,0; ; ;2,1,0; ;3,0,0;4,2,0;2,0,0; ;4,0,0");
			// The final " " after the last semicolon is the eleventh, empty cell; dropping it
			// would leave this string with ten cells for a width of eleven.
			level.addLayerRow(0, "2,1,0; ;3,0,0; ;2,1,0;4,0,0;3,0,0;3,0,0;2,0,0; ; ");
			level.addLayerRow(0, "1,0,0;3,0,0;3,0,0;3,0,0;2,0,0; ; ;2,0,0;2,0,0; ;0,0,90");
			level.addLayerRow(0, "2,1,0; ;2,1,0; ;2,0,0; ; ;2,0,0;2,0,0; ; ");    
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			
			break;
			
		case 4:
			// First case whose background is not uniform: its third background row is eleven 1,0
			// cells while the other rows stay 0,0.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			// The top layer row is border cells except for 1,0,0 in the sixth position, five cells
			// from each side.
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;1,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0; ; ; ;3,0,0; ; ; ;2,1,0");
			// This third layer row shares its row index with the 1,0 background row. It holds
			// every 7,0,0 cell in this level, at positions 2, 5, 6 and 8 of eleven.
			level.addLayerRow(0, "0,0,270;7,0,0; ; ;7,0,0;7,0,0; ;7,0,0; ; ; ");
			level.addLayerRow(0, "2,1,0; ;2,1,0;3,0,0;3,0,0; ; ; ;2,1,0; ;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ; ;3,0,0;3,0,0; ; ; ; ;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			
		    // As in case 2, the help id is added only after all rows are in place.
		    level.addHelpTextId(R.string.help_wagon);
		    
		    break;
		    
		case 5:
			// Still 11 by 6. The fourth background row is six 1,180 cells followed by five 0,0
			// cells, eleven in all.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,180;1,180;1,180;1,180;1,180;1,180;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0; ; ;4,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "0,0,270; ;2,1,0;4,1,0;2,1,0; ;3,0,0; ;3,0,0;2,1,0;1,0,0");
			// A blank cell may also come first: the leading " " before the first semicolon is cell
			// one of eleven.
			level.addLayerRow(0, " ; ;2,1,0; ;2,1,0;4,1,0;2,1,0;2,1,0; ;4,1,0;2,1,0");
			// Fourth layer row, level with the 1,180 background row. Its only 7,0,0 cell is in
			// column 2, inside the six columns that row covers.
			level.addLayerRow(0, " ;7,0,0; ; ; ; ;2,1,0; ;3,0,0;2,1,0;4,2,0");
			level.addLayerRow(0, "2,1,0;3,0,0;2,1,0;2,1,0; ; ;2,1,0; ;2,1,0;2,1,0; ");
			level.addLayerRow(0, "2,1,0;4,2,0;2,1,0; ; ;2,1,0;2,1,0; ; ; ; ");
			
			break;
		
		case 6:
			// Plain 0,0 background again. The top layer row places 0,0,0 at position 8 and 1,0,0
			// at position 11 among its border cells.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;0,0,0;2,1,0;2,1,0;1,0,0");
			level.addLayerRow(0, "2,1,0;4,2,0; ; ; ; ; ; ;2,1,0;2,1,0;3,0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;3,0,0; ;2,1,0;2,1,0;2,1,0;2,1,0; ; ");
			level.addLayerRow(0, "2,1,0; ;2,1,0;3,0,0;2,1,0;2,1,0;3,0,0;3,0,0;3,0,0; ; ");
			level.addLayerRow(0, "2,1,0; ;3,0,0; ;3,0,0; ; ; ; ; ;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0; ;4,1,0;2,1,0;2,1,0;4,2,0;2,1,0;2,1,0;2,1,0");
			
			break;

		case 7:
			
			// Every background row has 1,90 in the fourth and eighth cells. Each 7,0,90 cell in
			// the layer rows below sits in one of those two columns.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;7,0,90;2,1,0;2,1,0;0,0,0;7,0,90;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0; ;3,0,0;2,1,0;2,1,0;4,1,0; ; ; ;2,1,0");
						// The extra indentation has no effect; this is the third of the six layer
						// rows.
						level.addLayerRow(0, " ; ;3,0,0;7,0,90; ;2,1,0;2,1,0;7,0,90;2,1,0;4,2,0;2,1,0");
			level.addLayerRow(0, "2,1,0; ;3,0,0;4,2,0; ;2,1,0;2,1,0; ;2,1,0; ;2,1,0");
			level.addLayerRow(0, "2,1,0;3,0,0;3,0,0;7,0,90; ; ;4,1,0;7,0,90; ; ;2,1,0");
			level.addLayerRow(0, "2,1,0;1,0,0;2,1,0; ;2,1,0;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;2,1,0");
			
			break;
		
		case 8:
			
			// First level with seven rows: the height argument is 7, and seven background rows and
			// seven layer rows follow. Background columns 2, 4 and 6 are 1,90 in every row, and
			// the 7,0,90 layer cells all fall in those columns.
			level = new StoneLevel(levelNum, 11, 7, game.getPlayer());
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;1,90;0,0;0,0;0,0;0,0;0,0");
			
			// First layer row that neither starts nor ends with a border cell; both ends here are
			// blanks or other cells.
			level.addLayerRow(0, " ; ; ; ;3,0,0; ;3,0,0; ;2,1,0;2,1,0;4,2,0");
			level.addLayerRow(0, " ;7,0,90;3,0,0;7,0,90;3,0,0;7,0,90;2,1,0; ;2,1,0;2,1,0; ");
			level.addLayerRow(0, "2,1,0; ; ;7,0,90; ;7,0,90; ;3,0,0; ;3,0,0; ");
			level.addLayerRow(0, "2,1,0; ;3,0,0; ;3,0,0; ;2,1,0;2,1,0;2,1,0; ; ");
			level.addLayerRow(0, "2,1,0;7,0,90; ;7,0,90; ;7,0,90;2,1,0; ; ; ; ");
			level.addLayerRow(0, "2,1,0; ;3,0,0; ; ;7,0,90;2,1,0; ;2,1,0;2,1,0; ");
			level.addLayerRow(0, "1,0,0; ; ;7,0,90; ;7,0,90;2,1,0; ;4,1,0;2,1,0;0,0,180");
			
			break;
		
		case 9:
			
			// Width grows to 12, so each string in this case must carry twelve cells. The fifth
			// background row is six 0,0 cells then six 1,0 cells. This is also the first case to
			// use cells whose first number is 5.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			// Twelve cells: 2,1,0, 5,1,180, 5,0,180, 5,1,270, two blanks, three 2,1,0, blank,
			// 1,0,0 and 2,1,0.
			level.addLayerRow(0, "2,1,0;5,1,180;5,0,180;5,1,270; ; ;2,1,0;2,1,0;2,1,0; ;1,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0;5,0,90;0,0,0;5,0,90;3,0,0;3,0,0; ;4,1,0;2,1,0; ; ;2,1,0");
			level.addLayerRow(0, "5,0,0;5,1,0;3,0,0;5,0,90; ;2,1,0;2,1,0; ;3,0,0;3,0,0;3,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0; ; ;2,1,0;4,2,0;2,1,0;2,1,0;2,1,0;3,0,0; ; ;2,1,0");
			// Fifth layer row, level with the 1,0 background cells. Its 7,0,0 cells at positions 8
			// and 10 both lie in columns 7 to 12 where that background changes.
			level.addLayerRow(0, "2,1,0; ; ;2,1,0;2,1,0;2,1,0; ;7,0,0; ;7,0,0;3,0,0; ");
			level.addLayerRow(0, "2,1,0; ;4,2,0;2,1,0; ; ; ; ;3,0,0; ; ; ");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
  
			break;

		case 10:
			// 12 by 7 with a 1,90 column at position 8 in every background row. The 7,0,90 cells
			// in the second and fifth layer rows sit in that column.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			
			// Twelve cells, five of them blank; the last cell is the blank after the final
			// semicolon.
			level.addLayerRow(0, "0,0,0;2,1,0;3,0,0; ; ;3,0,0; ; ; ;4,2,0;3,0,0; ");
			level.addLayerRow(0, "4,2,0;2,1,0; ;4,2,0;5,1,180;5,0,0;5,1,270;7,0,90;2,1,0;2,1,0;2,1,0;4,2,0");
			level.addLayerRow(0, " ;2,1,0;2,1,0;2,1,0;5,0,90;1,0,0;5,0,270; ;4,1,0; ; ; ");
			level.addLayerRow(0, "3,0,0;3,0,0;4,2,0;2,1,0;5,0,90;3,0,0;5,0,90; ;2,1,0; ;2,1,0;2,1,0");
			level.addLayerRow(0, "3,0,0; ; ;2,1,0;2,1,0;2,1,0; ;7,0,90;2,1,0;3,0,0;3,0,0;3,0,0");
			level.addLayerRow(0, " ;3,0,0;2,1,0;2,1,0; ;3,0,0;3,0,0; ;2,1,0;2,1,0; ; ");
			level.addLayerRow(0, "4,2,0;4,1,0;3,0,0;2,1,0; ;2,1,0; ; ;2,1,0; ; ;2,1,0");
            
			break;
			
		case 11:
			// Back to 11 by 6. The first and last background rows are all 1,0, and the first and
			// last layer rows carry the 7,0,0 cells, at positions 4 and 8 and at 4 and 7.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			
			level.addLayerRow(0, "4,0,0; ; ;7,0,0; ; ; ;7,0,0; ; ; ");
			level.addLayerRow(0, "2,1,0;2,1,0; ;2,0,0;2,0,0;3,0,0; ;3,0,0; ; ;3,0,0");
			level.addLayerRow(0, "0,0,270;2,0,0;3,0,0; ;2,1,0;4,0,0;4,1,0;3,0,0;3,0,0;4,1,0; ");   
			level.addLayerRow(0, "4,0,0;2,0,0;3,0,0; ;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");	
			level.addLayerRow(0, "2,1,0;2,1,0; ;2,0,0;2,0,0;3,0,0; ; ; ;2,1,0;1,0,0");
			level.addLayerRow(0, "4,2,0; ; ;7,0,0; ; ;7,0,0; ; ;2,1,0; ");
			
			break;
			
		case 12:
			// The third background row is all 1,0. The third layer row holds this level's two
			// 7,0,0 cells, at positions 5 and 7 of eleven.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "4,2,0;3,0,0; ; ;4,0,0; ;3,0,0;2,1,0;2,1,0;1,0,0;3,0,0");
			level.addLayerRow(0, " ;2,1,0;2,0,0;2,1,0;2,0,0; ;4,2,0; ;2,1,0;2,1,0; ");
			level.addLayerRow(0, " ;2,1,0; ; ;7,0,0; ;7,0,0; ;2,1,0;2,1,0; ");
			level.addLayerRow(0, " ;2,1,0;2,0,0;2,1,0;4,0,0; ;2,1,0;4,1,0;2,1,0;2,1,0;3,0,0");	
			level.addLayerRow(0, " ;2,0,0;4,1,0;2,1,0;2,1,0;2,1,0;2,1,0;3,0,0;2,0,0;2,0,0; ");
			level.addLayerRow(0, "0,0,180;2,1,0;3,0,0;4,0,0; ;2,0,0;4,0,0; ; ;2,0,0; ");
			
			break;
			
		case 13:
			// The fifth background row is five 1,0 cells then six 0,0. The 7,0,0 cell in the fifth
			// layer row is at position 3, within those first five. First case to use 3,1,0, 3,2,0
			// and 3,3,0 cells.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "2,1,0;3,2,0; ;3,0,0;4,1,0;2,1,0;0,0,0;4,1,0; ; ;3,0,0");
			level.addLayerRow(0, "2,1,0; ;3,0,0; ;3,1,0;2,1,0;2,1,0;2,1,0;2,1,0;3,2,0;4,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,0,0;2,1,0; ; ;4,1,0; ;2,0,0; ; ");
			level.addLayerRow(0, "4,2,0;3,0,0; ;2,0,0;2,1,0;2,1,0;2,1,0;5,1,180;5,0,0;3,0,0;2,0,0");
			level.addLayerRow(0, " ;3,0,0;7,0,0; ; ;2,1,0;2,1,0;5,0,90;3,2,0; ;3,3,0");
			level.addLayerRow(0, " ;2,1,0;2,1,0; ;2,1,0; ;1,0,0;5,1,90;5,1,270; ; ");

			// Single help id, added after the grid.
			level.addHelpTextId(R.string.help_boxmark);
            
			break;
			
		case 14:
			// Two background rows differ from 0,0: the fourth ends with four 1,0 cells and the
			// fifth is all 1,0. First use of 7,0,180, in column 10 of the fourth layer row.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "2,1,0;0,0,0;2,1,0; ;3,0,0; ; ;2,1,0;2,0,0; ; ");
			level.addLayerRow(0, "4,0,0; ;2,0,0; ;2,0,0;4,0,0;2,1,0;2,0,0; ;3,0,0; ");
			level.addLayerRow(0, "3,0,0;3,0,0;3,2,0; ;2,1,0;2,1,0;2,1,0;1,0,0;2,0,0;3,0,0;3,0,0");
			level.addLayerRow(0, " ; ; ;2,1,0;4,1,0; ;2,1,0;3,0,0; ;7,0,180; ");
			level.addLayerRow(0, "2,1,0;2,1,0; ;2,0,0;7,0,0; ; ;7,0,0;7,0,0; ; ");
			level.addLayerRow(0, "4,1,0;2,0,0; ;3,0,0;3,0,0; ;3,0,0; ; ; ;3,0,0");

			break;

		case 15:
			// 12 by 7 with a plain background and no cell starting with 7. The sixth layer row is
			// the only fully filled row, twelve cells with no blank.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "3,0,0;3,0,0;2,1,0; ;3,0,0;3,0,0; ; ; ;3,0,0;2,1,0; ");
			level.addLayerRow(0, " ; ; ; ; ;2,0,0;2,1,0;3,0,0;2,1,0; ; ; ");
			level.addLayerRow(0, " ;3,0,0;2,1,0; ;3,0,0;2,0,0; ;1,0,0;2,0,0; ;3,0,0;3,0,0");
			level.addLayerRow(0, " ; ;2,1,0; ; ;3,0,0;3,0,0;3,0,0;2,1,0; ;3,0,0; ");
			level.addLayerRow(0, "3,0,0;3,0,0; ;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,0,0;2,0,0");
			level.addLayerRow(0, "2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;3,0,0;3,0,0;2,0,0;2,0,0;3,0,0;3,0,0");
			// Twelve cells: 0,0,270, eight blanks, then 4,1,0, 4,0,0 and 4,2,0.
			level.addLayerRow(0, "0,0,270; ; ; ; ; ; ; ; ;4,1,0;4,0,0;4,2,0");

			break;
			
		case 16:
			// 11 by 6. The second background row ends with three 1,0 cells, and the lone 7,0,0
			// sits at position 10 of the second layer row, inside that span.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "0,0,270; ;3,0,0; ; ;2,1,0;3,2,0;4,1,0;2,0,0; ;4,0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;7,0,0; ");
			level.addLayerRow(0, "4,1,0; ;2,1,0; ;4,2,0;2,1,0; ; ; ;3,0,0;2,1,0");
			level.addLayerRow(0, "2,0,0;2,0,0; ; ;2,1,0;2,1,0;3,0,0;2,1,0; ;2,1,0;2,1,0");
			level.addLayerRow(0, "1,0,0;2,0,0;4,2,0; ;3,0,0; ; ; ; ; ;3,0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0; ;2,1,0;2,1,0;2,1,0;2,1,0");
			
							
			break;	
			
		case 17:
			// The third background row is all 1,0, and the third layer row carries the 7,0,0 cells
			// at positions 3, 8 and 10.
			level = new StoneLevel(levelNum, 11, 6, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "0,0,270;3,2,0; ; ; ; ;2,0,0; ; ; ;4,0,0");
			level.addLayerRow(0, "2,1,0;3,0,0;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;2,0,0;3,0,0;2,0,0;3,0,0");
			level.addLayerRow(0, " ; ;7,0,0; ; ; ;2,0,0;7,0,0; ;7,0,0; ");
			level.addLayerRow(0, " ;4,1,0;2,1,0;4,0,0; ;2,1,0;2,1,0;2,1,0;2,1,0; ;2,1,0");
			level.addLayerRow(0, "2,0,0;2,1,0;2,1,0;2,0,0;2,1,0;2,1,0;4,1,0; ;3,0,0; ;2,1,0");		
			level.addLayerRow(0, " ;3,3,0; ; ;3,0,0; ;4,0,0; ; ;2,1,0;1,0,0");
			
			break;
			
		case 18:
			// 12 by 7. Column 11 is 1,90 in every background row except the sixth, which is twelve
			// 1,0 cells. The layer rows put 7,0,90 in column 11 of the second row and 7,0,180 in
			// column 11 of the sixth.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0");
			
			level.addLayerRow(0, "0,0,270;3,0,0; ; ; ; ; ; ; ; ; ; ");
			level.addLayerRow(0, "3,0,0;3,0,0;3,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;7,0,90;2,0,0");
			level.addLayerRow(0, " ;3,0,0;3,0,0; ; ; ;4,0,0;2,0,0;4,1,0; ; ;3,3,0");
			level.addLayerRow(0, " ;2,0,0; ;2,1,0;2,0,0; ;4,0,0;2,1,0;3,0,0; ; ; ");
			level.addLayerRow(0, " ;2,0,0; ; ; ;2,1,0;2,1,0; ;2,1,0;2,1,0; ;2,1,0");		
			// Twelve cells with 7,0,0 at position 2 and 7,0,180 at positions 6 and 11, all on the
			// row level with the 1,0 background row.
			level.addLayerRow(0, " ;7,0,0; ; ;2,0,0;7,0,180; ; ; ;2,0,0;7,0,180;2,0,0");
			level.addLayerRow(0, " ;2,0,0;4,1,0;3,2,0;2,0,0; ; ;4,0,0;2,1,0;2,1,0;1,0,0;3,0,0");
						
			break;
			
		case 19:
			// Widest grid used, 13 by 7, with a plain background. Column 12 holds 5,0,90 in layer
			// rows 1, 3, 4, 5 and 7 and a blank in rows 2 and 6.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, " ; ;3,0,0;2,1,0; ;3,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;5,0,90;2,1,0");
			level.addLayerRow(0, "3,0,0; ;3,0,0; ; ; ;3,0,0;2,1,0;3,0,0; ; ; ; ");
			level.addLayerRow(0, "4,2,0;3,0,0;2,1,0; ;4,1,0;3,0,0; ; ; ;3,0,0;2,1,0;5,0,90;2,1,0");
			// Thirteen cells; the 5,0,90 at position 12 stands between 0,0,0 and 1,0,0.
			level.addLayerRow(0, "2,1,0;2,0,0;2,1,0;2,1,0;2,1,0; ;2,1,0;2,1,0; ;3,2,0;0,0,0;5,0,90;1,0,0");
			level.addLayerRow(0, " ; ;4,1,0; ;2,1,0; ;2,1,0; ; ;3,0,0;2,1,0;5,0,90;2,1,0");
			level.addLayerRow(0, " ;2,1,0; ;3,0,0; ;3,0,0;3,0,0; ;3,0,0; ; ; ; ");
			level.addLayerRow(0, " ; ;2,1,0;3,0,0; ; ;3,0,0; ;2,1,0;2,1,0;2,1,0;5,0,90;2,1,0");
			
			break;
			
		case 20:
			// 12 by 7. The third background row starts with four 1,0 cells, and column 10 is 1,90
			// from the third row down. The 7,0,0 cells sit in the first four columns of the third
			// layer row, and the 7,0,90 cells sit in column 10 of the fifth and seventh.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0");

			level.addLayerRow(0, " ; ; ; ;3,0,0;0,0,0; ; ;2,1,0;3,0,0; ;4,0,0");
			level.addLayerRow(0, "4,2,0;3,0,0; ;3,0,0; ; ;3,0,0; ;2,1,0;3,0,0; ; ");
			level.addLayerRow(0, "7,0,0; ;7,0,0;2,0,0;2,1,0;2,1,0;2,1,0;2,0,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, " ;2,0,0;2,0,0;3,0,0;2,1,0;2,1,0;2,1,0; ; ;3,0,0; ;4,0,0");
			level.addLayerRow(0, "3,0,0;2,0,0; ;3,0,0; ;2,1,0;2,1,0;3,0,0;3,0,0;7,0,90; ; ");
			level.addLayerRow(0, " ;3,0,0;3,0,0;3,0,0;3,0,0;1,0,0;2,1,0; ;4,0,0;3,0,0; ;3,0,0");
			level.addLayerRow(0, "2,1,0; ; ; ; ; ;2,1,0; ;3,0,0;7,0,90; ; ");
			
			break;
			
		case 21:
			// 12 by 7. Column 8 is 1,270 in the first five background rows and the sixth row is
			// twelve 1,180 cells. 7,0,270 appears in column 8 of layer rows 2 and 4, and 7,0,180
			// in the sixth layer row at position 9.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,270;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,270;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,270;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,270;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,270;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, " ; ;0,0,0;5,0,90;3,0,0;4,1,0; ;2,0,0; ;3,0,0;4,2,0; ");
			level.addLayerRow(0, " ; ;3,0,0;5,0,90; ;3,0,0; ;7,0,270;3,0,0; ; ; ");
			level.addLayerRow(0, "3,0,0;3,0,0; ;5,0,90;3,0,0; ;3,0,0;2,0,0;5,1,180;5,0,180;5,0,180;5,0,180");
			level.addLayerRow(0, " ;4,0,0; ;2,0,0; ;3,0,0; ;7,0,270;5,0,90;3,0,0;3,2,0; ");
			level.addLayerRow(0, "5,0,0;5,0,0;5,0,0;5,1,0; ; ;3,0,0;2,1,0;5,0,90; ;3,0,0;3,0,0");
			level.addLayerRow(0, "3,0,0; ; ;3,0,0; ;3,0,0; ; ;7,0,180; ; ; ");
			level.addLayerRow(0, " ;1,0,0;2,1,0; ;2,1,0;2,1,0; ;2,1,0;5,0,90; ;4,1,0;4,0,0");
			
			break;
			
		case 22:
			// Plain 12 by 7 background, and no layer cell starts with 7.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0; ; ; ;2,1,0;2,1,0;1,0,0;2,1,0;2,1,0;2,1,0;0,0,0");
			level.addLayerRow(0, " ;3,0,0; ; ;3,0,0; ;2,1,0;2,1,0; ;2,1,0; ;4,0,0");
			level.addLayerRow(0, "2,1,0;3,0,0; ;4,0,0;2,1,0; ;3,0,0; ; ;2,1,0; ;3,0,0");
			level.addLayerRow(0, "2,0,0; ;2,1,0;2,1,0; ; ;3,0,0;3,0,0;3,0,0;2,1,0;3,0,0; ");
			level.addLayerRow(0, "3,0,0; ;3,0,0; ;2,0,0;2,1,0; ; ;3,0,0;2,0,0; ; ");
			level.addLayerRow(0, " ;4,1,0; ;3,0,0;2,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0; ;3,0,0");
			level.addLayerRow(0, " ;2,0,0;2,0,0;2,0,0;2,0,0;4,2,0; ; ;2,0,0; ;4,0,0;2,1,0");
						
			break;
			
		case 23:
			// The third background row ends with five 1,0 cells, and the 7,0,0 cells of the third
			// layer row fall at positions 9, 11 and 12, within that span. First case to use 9,0,0
			// cells.
			level = new StoneLevel(levelNum, 12, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "4,1,0; ; ;3,0,0; ; ;2,0,0;2,0,0; ;3,0,0;1,0,0;2,1,0");
			level.addLayerRow(0, " ;3,0,0;3,0,0; ; ; ; ;9,0,0; ;3,0,0; ; ");
			level.addLayerRow(0, " ;3,0,0;0,0,0;3,0,0; ;3,0,0;2,0,0;2,1,0;7,0,0;2,0,0;7,0,0;7,0,0");
			level.addLayerRow(0, "9,0,0; ;3,0,0;3,3,0; ;4,1,0;2,0,0; ; ;2,0,0; ; ");
			level.addLayerRow(0, " ; ; ; ;9,0,0; ;2,1,0; ;9,0,0;2,1,0;3,0,0;3,0,0");
			level.addLayerRow(0, "2,1,0;2,0,0;2,0,0;3,0,0;2,0,0;2,0,0;2,0,0; ; ;2,0,0; ;4,0,0");
			level.addLayerRow(0, "4,2,0; ; ;3,2,0; ; ; ; ; ;2,1,0;3,0,0; ");
			
			// Single help id, added after the grid as in cases 4 and 13.
			level.addHelpTextId(R.string.help_metalbox);
			
			break;
			
		case 24:
			// 13 by 7 with column 9 as 1,90 in every background row. The 7,0,90 cells sit in
			// column 9 of layer rows 2 and 6.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "3,0,0;9,0,0; ;9,0,0; ; ; ; ; ; ; ;3,0,0; ");
			level.addLayerRow(0, " ; ; ;2,1,0;2,1,0;2,0,0;3,0,0; ;7,0,90;9,0,0; ;3,0,0;3,0,0");
			level.addLayerRow(0, " ; ;2,1,0;2,1,0;2,1,0;2,1,0;3,3,0; ; ;9,0,0; ;4,2,0;4,2,0");
			level.addLayerRow(0, "9,0,0;2,1,0; ;9,0,0;1,0,0;2,1,0;2,0,0;2,1,0;2,1,0;2,0,0;2,1,0;2,1,0;2,0,0");	
			level.addLayerRow(0, " ; ;2,0,0; ;9,0,0;2,1,0;3,0,0; ;3,0,0; ;3,0,0;4,0,0;2,1,0");
			level.addLayerRow(0, " ;3,0,0; ;2,1,0;2,1,0;2,0,0; ; ;7,0,90; ; ;3,0,0;0,0,90");
			level.addLayerRow(0, "4,1,0; ; ; ;9,0,0; ; ; ;3,2,0; ; ; ;9,0,0");

			break;
			
		case 25:
			// Plain 13 by 7 background, and no layer cell starts with 7.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0, "0,0,0; ;2,1,0;4,0,0; ;2,0,0; ; ;3,0,0;4,0,0;2,1,0;4,1,0;4,1,0");
			level.addLayerRow(0, " ;3,0,0;3,0,0; ; ;2,1,0;3,0,0; ; ;3,0,0;2,0,0;9,0,0; ");
			level.addLayerRow(0, " ; ;2,1,0;2,1,0;2,0,0;2,1,0;3,0,0;2,1,0;2,1,0;2,1,0;2,1,0;9,0,0; ");
			level.addLayerRow(0, " ;3,0,0;2,1,0;4,2,0; ;2,1,0; ; ;2,1,0;1,0,0;2,1,0;2,1,0; ");	
			level.addLayerRow(0, "3,0,0;2,1,0;2,1,0;9,0,0; ;2,1,0; ;3,0,0; ;2,1,0;2,1,0;2,1,0; ");
			level.addLayerRow(0, " ;9,0,0; ; ; ;2,0,0; ; ;3,0,0; ; ;3,0,0; ");
			level.addLayerRow(0, " ; ;2,1,0;4,1,0;2,1,0;2,1,0;3,0,0;3,0,0; ;3,0,0;3,0,0;4,0,0;3,0,0");

			break;
			
		case 26:
			// 13 by 7. The first and last layer rows are thirteen 2,1,0 cells, and column 7 is
			// 2,1,0 in every row, so that column runs from the top row to the bottom row between
			// two six-column halves.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "1,0,0;2,1,0;9,0,0;4,1,0; ;3,0,0;2,1,0;9,0,0;4,2,0; ;3,0,0; ;0,0,0");
			level.addLayerRow(0, " ;9,0,0; ;9,0,0;3,0,0; ;2,1,0;3,0,0;3,0,0; ; ;9,0,0; ");
			level.addLayerRow(0, "3,0,0; ;9,0,0;9,0,0; ;9,0,0;2,1,0;9,0,0; ;3,0,0;9,0,0; ;3,0,0");
			level.addLayerRow(0, " ;9,0,0; ;3,0,0; ;9,0,0;2,1,0; ;9,0,0; ; ;9,0,0; ");
			level.addLayerRow(0, " ; ;9,0,0; ; ;9,0,0;2,1,0; ;3,0,0; ;3,0,0; ;4,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");

			
			
			break;
			
		case 27:
			// The third and fifth background rows are all 1,0. The 7,0,0 cells lie only in the
			// layer rows at those same indices, and the fourth layer row between them has no blank
			// cell.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, " ;1,0,0;3,0,0; ;2,1,0;4,1,0;9,0,0;3,0,0;2,0,0; ; ;9,0,0; ");
			level.addLayerRow(0, " ; ; ;9,0,0;2,1,0; ;4,0,0;3,0,0;2,0,0; ;4,0,0; ;3,0,0");
			level.addLayerRow(0, "3,0,0; ;7,0,0; ; ; ; ;7,0,0;2,0,0;9,0,0;7,0,0;3,0,0;3,0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,0,0;2,0,0;2,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, "3,0,0;7,0,0; ;7,0,0;2,0,0;3,0,0;7,0,0;3,0,0;2,1,0; ; ;7,0,0;0,0,0");
			level.addLayerRow(0, " ;4,2,0;9,0,0; ;2,0,0; ;4,0,0;3,0,0;2,1,0; ;4,2,0;9,0,0; ");
			level.addLayerRow(0, " ; ; ;9,0,0;2,0,0; ;9,0,0; ;2,1,0; ; ;3,0,0; ");
			
			break;
			
		case 28:
			// The background mixes three segments: 1,90 in column 9 of the first three rows, four
			// 1,0 cells opening the fourth row, and five 1,180 cells closing the sixth. A 7 cell
			// in the matching layer row sits inside each segment, at column 9 of row 2, column 3
			// of row 4 and column 11 of row 6.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,180;1,180;1,180;1,180;1,180");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "3,0,0;0,0,0; ; ;4,1,0;2,0,0; ; ;3,1,0;9,0,0; ;3,1,0; ");
			level.addLayerRow(0, "3,0,0;9,0,0;9,0,0;3,0,0; ;2,0,0; ; ;7,0,90; ; ;9,0,0; ");
			level.addLayerRow(0, " ;3,0,0; ;9,0,0;9,0,0;2,1,0;3,2,0;4,1,0; ;2,1,0;2,1,0;2,1,0; ");	
			level.addLayerRow(0, " ; ;7,0,0; ;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0; ;3,0,0; ");
			level.addLayerRow(0, " ;3,0,0;2,0,0; ; ; ; ;1,0,0;2,1,0; ;3,0,0;4,1,0;3,0,0");
			level.addLayerRow(0, " ;3,0,0;2,1,0;2,0,0; ;9,0,0;9,0,0;2,1,0; ; ;7,0,180;3,0,0; ");
			level.addLayerRow(0, "4,0,0; ;2,1,0;4,2,0; ;9,0,0; ;3,0,0; ; ;3,0,0; ; ");

			break;
			
		case 29:
			// Plain 13 by 7 background, and no layer cell starts with 7.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "1,0,0;2,0,0;2,1,0;4,0,0; ;3,0,0;4,1,0; ;2,1,0;4,1,0; ;3,0,0; ");
			level.addLayerRow(0, "2,0,0;2,0,0;2,1,0;4,0,0;9,0,0; ;3,0,0;3,0,0;2,1,0; ;3,0,0; ;9,0,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,0,0;2,1,0;3,0,0; ;9,0,0;2,0,0;3,0,0; ;3,0,0; ");	
			level.addLayerRow(0, " ;9,0,0;4,1,0;9,0,0;2,1,0;2,0,0;2,1,0;2,1,0;2,1,0;9,0,0; ;0,0,0; ");
			level.addLayerRow(0, "3,0,0; ;3,0,0; ;2,1,0;3,0,0; ;9,0,0;2,1,0;2,1,0;9,0,0;3,0,0;3,0,0");
			level.addLayerRow(0, " ;9,0,0; ; ;2,1,0; ; ;3,0,0; ;2,1,0;2,1,0; ; ");
			level.addLayerRow(0, " ;4,2,0; ;9,0,0;2,0,0;4,0,0; ; ; ; ;9,0,0; ; ");
			
			break;
			
		case 30:
			// Column 7 is 1,90 in every background row, and 7,0,90 sits in column 7 of layer rows
			// 3 and 5. The top row, the bottom row and the last column are all 2,1,0.
			level = new StoneLevel(levelNum, 13, 7, game.getPlayer());
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0");
			
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0, " ;4,1,0; ;3,0,0; ;3,2,0; ;3,0,0;3,0,0;2,0,0; ;4,2,0;2,1,0");
			level.addLayerRow(0, " ;3,0,0; ;4,1,0;3,0,0; ;7,0,90; ;2,0,0;4,1,0;9,0,0;2,0,0;2,1,0");
			level.addLayerRow(0, " ; ;3,0,0; ;2,0,0; ;3,0,0; ;3,0,0;3,0,0; ;0,0,90;2,1,0");
			level.addLayerRow(0, "9,0,0; ;9,0,0; ; ;3,0,0;7,0,90;2,0,0;3,0,0; ; ;3,0,0;2,1,0");
			level.addLayerRow(0, "1,0,0; ;2,1,0; ; ;2,0,0; ; ; ;3,0,0;3,0,0;4,0,0;2,1,0");
			level.addLayerRow(0, "2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0");
			
			break;
			
			
		default:
			// Only reached for a number inside the range that has no case above, for example if
			// the count grew past 30 without a new case.
			level = null;
			break;
		}
		
		// Null here means no level exists for the number, and a caller that uses the result
		// without checking would throw.
		return level;
	}

	/**
	 * Returns the LevelInfo for a 1-based number without building the level, so unlike createLevel
	 * it needs no Game. Every case passes 2 as the first argument and the level number as the
	 * second; only the third value changes per level. Example: level 1 gets LevelInfo(2, 1, 22).
	 */
	@Override
	public LevelInfo getLevelInfo(int levelNum)
	{
        // Same test as in createLevel, so a number that yields a level also yields an info record,
        // and both yield null outside the range.
        if (levelNum > getNumLevels() || levelNum < 1)
        {
        	return null;
        }
        
        // This switch has no default branch, so an in-range number with no case returns this
        // initial null.
        LevelInfo info = null;
        
        // These values are separate from the grid strings in createLevel: changing a level's
        // layout does not change its entry here. The two switches are kept in step only through
        // the shared case numbers.
        switch (levelNum)
        {
    	case 1:
    		info = new LevelInfo(2, levelNum, 22);
    		break;
    	case 2:
    		info = new LevelInfo(2, levelNum, 19);
    		break;
    	case 3:
    		info = new LevelInfo(2, levelNum, 16);
    		break;
    	case 4:
    		// Levels 3 and 4 both get 16, so equal third values in this table are allowed.
    		info = new LevelInfo(2, levelNum, 16);
    		break;
    	case 5:
    		info = new LevelInfo(2, levelNum, 34);
    		break;
    	case 6:
    		info = new LevelInfo(2, levelNum, 39);
    		break;
    	case 7:
    		info = new LevelInfo(2, levelNum, 22);
    		break;
    	case 8:
    		info = new LevelInfo(2, levelNum, 44);
    		break;
    	case 9:
    		info = new LevelInfo(2, levelNum, 21);
    		break;
    	case 10:
    		info = new LevelInfo(2, levelNum, 45);
    		break;
    	case 11:
    		info = new LevelInfo(2, levelNum, 54);
    		break;
    	case 12:
    		info = new LevelInfo(2, levelNum, 46);
    		break;
    	case 13:
    		info = new LevelInfo(2, levelNum, 41);
    		break;
    	case 14:
    		info = new LevelInfo(2, levelNum, 50);
    		break;
    	case 15:
    		info = new LevelInfo(2, levelNum, 39);
    		break;
    	case 16:
    		info = new LevelInfo(2, levelNum, 32);
    		break;
    	case 17:
    		info = new LevelInfo(2, levelNum, 39);
    		break;
    	case 18:
    		// Level 18 is the first whose third value goes above 60.
    		info = new LevelInfo(2, levelNum, 68);
    		break;
    	case 19:
    		info = new LevelInfo(2, levelNum, 60);
    		break;
    	case 20:
    		info = new LevelInfo(2, levelNum, 71);
    		break;
    	case 21:
    		info = new LevelInfo(2, levelNum, 35);
    		break;
    	case 22:
    		info = new LevelInfo(2, levelNum, 74);
    		break;
    	case 23:
    		info = new LevelInfo(2, levelNum, 58);
    		break;
    	case 24:
    		info = new LevelInfo(2, levelNum, 60);
    		break;
    	case 25:
    		info = new LevelInfo(2, levelNum, 72);
    		break;
    	case 26:
    		info = new LevelInfo(2, levelNum, 42);
    		break;
    	case 27:
    		info = new LevelInfo(2, levelNum, 49);
    		break;
    	case 28:
    		// 76 for level 28 is the largest third value in the table.
    		info = new LevelInfo(2, levelNum, 76);
    		break;
    	case 29:
    		info = new LevelInfo(2, levelNum, 58);
    		break;
    	case 30:
    		// Last entry. A thirty-first level needs a case here, a case in createLevel and a
    		// larger NUM_LEVELS.
    		info = new LevelInfo(2, levelNum, 59);
    		break;
        }
		
        // Null for out-of-range numbers; otherwise the record built by the matching case.
        return info;
	}

}
