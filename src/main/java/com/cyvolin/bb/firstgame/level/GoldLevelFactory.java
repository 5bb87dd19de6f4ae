/*
 * Supplies thirty hand-built levels of the GoldLevel kind. getLevelInfo returns a small LevelInfo
 * summary for a level number, and createLevel builds the playable GoldLevel for the same number,
 * bound to the game's player. Both methods first return null for any number outside 1 to
 * getNumLevels(), then pick a hard-coded switch case. createLevel fills a level in a fixed order:
 * background rows of two-field cells, then layer-0 rows of three-field or blank cells, then, for
 * some levels, help-text string ids. The two switches are keyed by the same numbers, so they must
 * stay in step with NUM_LEVELS.
 */
package com.cyvolin.bb.firstgame.level;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;

/**
 * Extends LevelFactory and hands it the level count. All layout and summary data sits in the two
 * switch statements below, so adding or changing a level means editing this class.
 */
public class GoldLevelFactory extends LevelFactory {

	/**
	 * Equals the highest case label in both switches. Raising it without adding matching cases
	 * lets the range guards pass the new numbers, which then fall to the default branches and come
	 * back as null.
	 */
	private final static int NUM_LEVELS = 30;
	
	/**
	 * Takes no arguments. The only setup is forwarding the fixed count, which the range guards
	 * later read back through getNumLevels().
	 */
	public GoldLevelFactory(){
		super(NUM_LEVELS);
	}

	/**
	 * Returns only the summary, without building any rows, so it is cheap to call for level lists.
	 * Every case passes 3 as the first argument and levelNumber itself as the second, so only the
	 * third argument differs from level to level. For example, getLevelInfo(12) gives new
	 * LevelInfo(3, 12, 146), and getLevelInfo(0) or getLevelInfo(31) gives null.
	 */
	@Override
	public LevelInfo getLevelInfo(int levelNumber) {
		// Both bounds are inclusive: 1 and 30 pass, while 0, negatives and 31 return null before
		// the switch. Callers must handle a null result.
		if (levelNumber > getNumLevels() || levelNumber < 1) {return null;}
		
		LevelInfo info;
		switch(levelNumber) {
		// The third arguments are per-level constants and do not follow level order. They run from
		// 24 at level 17 up to 146 at level 12, and they may repeat.
		case 1:
			info = new LevelInfo(3, levelNumber,35);
			break;
		case 2:
			info = new LevelInfo(3, levelNumber,44);
			break;
		case 3:
			info = new LevelInfo(3, levelNumber,43);
			break;
		case 4:
			info = new LevelInfo(3, levelNumber,47);
			break;
		case 5:
			info = new LevelInfo(3, levelNumber,31);
			break;
		case 6:
			info = new LevelInfo(3, levelNumber,75);
			break;
		case 7:
			info = new LevelInfo(3, levelNumber,60);
			break;
		case 8:
			info = new LevelInfo(3, levelNumber,38);
			break;
		case 9:
			info = new LevelInfo(3, levelNumber,96);
			break;
		case 10:
			info = new LevelInfo(3, levelNumber,54);
			break;
		case 11:
			info = new LevelInfo(3, levelNumber,36);
			break;
		// Level 12 carries the largest third argument in the table, 146, with level 29's 142 next.
		case 12:
			info = new LevelInfo(3, levelNumber,146);
			break;
		case 13:
			info = new LevelInfo(3, levelNumber,33);
			break;
		case 14:
			info = new LevelInfo(3, levelNumber,105);
			break;
		case 15:
			info = new LevelInfo(3, levelNumber,46);
			break;
		case 16:
			info = new LevelInfo(3, levelNumber,53);
			break;
		// Level 17's 24 is the smallest third argument in the table, lower even than level 1's 35.
		case 17:
			info = new LevelInfo(3, levelNumber,24);
			break;
		case 18:
			info = new LevelInfo(3, levelNumber,51);
			break;
		// Levels 18, 19 and 22 all use 51. Repeats cause no trouble, since each case builds its
		// own LevelInfo.
		case 19:
			info = new LevelInfo(3, levelNumber,51);
			break;
		case 20:
			info = new LevelInfo(3, levelNumber,48);
			break;
		case 21:
			info = new LevelInfo(3, levelNumber,41);
			break;
		case 22:
			info = new LevelInfo(3, levelNumber,51);
			break;
		case 23:
			info = new LevelInfo(3, levelNumber,39);
			break;
		case 24:
			info = new LevelInfo(3, levelNumber,45);
			break;
		case 25:
			info = new LevelInfo(3, levelNumber,79);
			break;
		case 26:
			info = new LevelInfo(3, levelNumber,108);
			break;
		case 27:
			info = new LevelInfo(3, levelNumber,112);
			break;
		case 28:
			info = new LevelInfo(3, levelNumber,45);
			break;
		case 29:
			info = new LevelInfo(3, levelNumber,142);
			break;
		case 30:
			info = new LevelInfo(3, levelNumber,103);
			break;
		default:
			info = null;
		}
		// A new LevelInfo is built on every call, so two calls for the same number return separate
		// objects with equal arguments.
		return info;
	}

	/**
	 * Builds a fresh GoldLevel on every call, so each attempt starts from the layout written here.
	 * In every case the constructor's second and third arguments match that case's cells per row
	 * and its number of background rows and layer rows. Case 1, for example, passes 11 and 6 and
	 * then adds six rows of 11 cells each. Keep these matched when editing a layout.
	 */
	@Override
	public Level createLevel(int levelNumber, Game game) {
		// The guard runs before game is touched, so a null game is tolerated only for out-of-range
		// numbers. In range, the game.getPlayer() calls below dereference it and would throw
		// NullPointerException.
		if (levelNumber > getNumLevels() || levelNumber < 1) {return null;}
		Level level = new GoldLevel(levelNumber, 16, 10, game.getPlayer());
		
		// Each case replaces level with a GoldLevel of its own size and adds its rows one call at
		// a time. Reordering the add calls changes the order in which the level receives its rows.
		switch(levelNumber) {
		case 1:
			// Level 1 is 11 by 6 and has an all-0,0 background. In layer 0, 0,0,270 opens the
			// first row and 1,2,0 closes the last row.
			level = new GoldLevel(levelNumber, 11, 6, game.getPlayer());
			// A background row is a semicolon-separated list of cells, each made of two
			// comma-separated integers. There are 11 cells here, matching the width passed above.
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			// The first argument, 0, is the layer index, and every layer row in this file uses it.
			// Each cell is three comma-separated integers, or a single space for an empty cell, so
			// the row still has exactly 11 semicolon-separated entries.
			level.addLayerRow(0,"0,0,270; ; ; ; ; ; ;3,0,0;4,1,0;3,0,0;4,3,0");
			level.addLayerRow(0," ; ; ; ; ; ; ;3,0,0; ; ;3,0,0");
			level.addLayerRow(0,"2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;2,0,0;2,0,0;2,0,0;2,0,0");
			level.addLayerRow(0," ; ; ; ;3,0,0; ;2,2,0;2,0,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;4,1,0;2,2,0; ;2,2,0;4,3,0;2,2,0;2,0,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;4,0,0; ;4,1,0;2,2,0;2,2,0;2,2,0;2,2,0;1,2,0");
			// Help ids are attached after all rows are added. Only cases 1, 10 and 20 attach any,
			// and this is the only case that uses R.string.help_gold.
			level.addHelpTextId(R.string.help_gold);
			
			break;

		case 2:
			// Level 2 is 11 by 7, and its first background row is 1,0 all the way across. In layer
			// 0, 0,0,270 sits top-left beside the only 7,0,0 cell. The second column below them is
			// blank down to the last row's 4,3,0, and 1,2,0 is the bottom-right cell.
			level = new GoldLevel(levelNumber, 11, 7, game.getPlayer());
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0,"0,0,270;7,0,0; ; ; ; ; ; ; ; ; ");
			level.addLayerRow(0,"2,2,0; ;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;4,2,0;4,2,0");
			level.addLayerRow(0,"2,2,0; ;2,2,0;4,1,0;2,2,0;4,3,0;2,2,0;4,1,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0; ;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0; ;2,2,0;4,3,0;2,2,0;4,1,0;2,2,0;4,3,0;2,2,0;4,3,0;2,2,0");
			level.addLayerRow(0,"2,2,0; ;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;4,3,0;2,2,0;4,1,0;2,2,0;4,1,0;2,2,0;4,1,0;2,2,0;2,2,0;1,2,0");

			break;
			
		case 3:
			// Level 3 is 11 by 8 with an all-0,0 background. Both special cells are in the fifth
			// layer row: 0,0,270 as its first cell and 1,2,0 as its sixth, enclosed by 2,2,0
			// cells.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"4,3,0; ;2,2,0;4,2,0;2,1,0;4,1,0;2,1,0;4,2,0;2,2,0; ;4,1,0");
			level.addLayerRow(0," ; ;2,2,0; ;2,1,0; ;2,1,0; ;3,0,0; ; ");
			level.addLayerRow(0,"2,2,0;3,0,0;2,2,0;2,2,0;2,2,0;3,3,0;2,2,0;2,2,0;2,2,0;3,0,0;2,2,0");
			level.addLayerRow(0," ; ; ;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0; ; ; ");
			level.addLayerRow(0,"0,0,270; ; ;2,2,0;2,2,0;1,2,0;2,2,0;2,2,0; ; ; ");
			level.addLayerRow(0,"2,2,0;3,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;3,0,0;2,2,0");
			level.addLayerRow(0," ; ;2,2,0;2,2,0;2,2,0;3,3,0;2,2,0;2,2,0;2,2,0; ; ");
			level.addLayerRow(0,"4,1,0; ;3,1,0; ; ; ; ; ;3,1,0; ;4,1,0");

			break;
		
		case 4:
			// Level 4 has 0,0,0 as the top-left layer cell and 1,2,0 as the bottom-right one. The
			// third cell of every row is 2,0,0 and the sixth is 2,1,0, which forms two vertical
			// columns through the whole grid.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"0,0,0;3,2,0;2,0,0;4,1,0;3,3,0;2,1,0;4,1,0;3,1,0;2,2,0; ;4,3,0");
			level.addLayerRow(0,"4,1,0;3,1,0;2,0,0; ;3,1,0;2,1,0; ;3,1,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ;3,1,0;2,0,0; ;3,3,0;2,1,0; ;3,3,0;2,2,0; ;4,3,0");
			level.addLayerRow(0," ;3,2,0;2,0,0;4,1,0;3,1,0;2,1,0;4,1,0;3,1,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ;3,1,0;2,0,0; ;3,3,0;2,1,0; ;3,1,0;2,2,0; ;4,3,0");
			level.addLayerRow(0," ;3,2,0;2,0,0; ;3,1,0;2,1,0; ;3,3,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ;3,1,0;2,0,0; ;3,3,0;2,1,0; ;3,1,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"4,1,0;3,2,0;2,0,0;4,1,0;3,1,0;2,1,0;4,1,0;3,1,0;2,2,0;2,2,0;1,2,0");

	
			break;
		case 5:
			// Level 5 frames its background: the first and last rows are 1,0 across, and each row
			// between them starts and ends with 1,90. In layer 0 the outer ring is blank apart
			// from 7,x,x cells and 0,0,180 in the bottom-left corner, while 1,2,0 is the centre
			// cell of the fourth row.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
					
			level.addLayerRow(0," ; ;7,0,180; ; ; ; ; ; ; ; ");
			level.addLayerRow(0," ;2,0,0;2,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,0,0;2,0,0; ");
			level.addLayerRow(0," ;2,0,0;4,0,0;2,1,0;2,2,0;2,2,0;2,2,0;2,1,0;4,0,0;2,0,0; ");
			level.addLayerRow(0," ;2,0,0;2,0,0;2,1,0;2,2,0;1,2,0;2,2,0;2,1,0;2,0,0;2,0,0; ");
			level.addLayerRow(0," ;2,0,0;4,2,0;2,1,0;2,2,0;2,2,0;2,2,0;2,1,0;4,3,0;2,0,0; ");
			level.addLayerRow(0," ;2,0,0;2,0,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,0,0;2,0,0; ");
			level.addLayerRow(0,"7,0,90;4,0,0;2,0,0;4,0,0;2,0,0;4,0,0;2,0,0;4,0,0;2,0,0;4,0,0;7,0,90");
			level.addLayerRow(0,"0,0,180;7,0,180; ; ; ; ; ; ; ;7,0,180; ");

			break;
		case 6:
			// Level 6 has 1,0 across its second and seventh background rows. In layer 0, 0,0,0 is
			// top-left and 1,2,0 is bottom-right, and pairs of 7,0,0 cells appear in the second
			// and seventh rows.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");

			level.addLayerRow(0,"0,0,0; ;2,2,0;4,1,0;2,0,0;4,1,0;2,0,0; ;2,2,0; ;4,2,0");
			level.addLayerRow(0," ; ;7,0,0; ; ;3,0,0; ;2,1,0;7,0,0; ; ");
			level.addLayerRow(0,"2,2,0;2,2,0; ;2,2,0; ;2,2,0; ;2,2,0; ;2,2,0;2,2,0");
			level.addLayerRow(0,"3,3,0; ;3,2,0;2,2,0; ;2,2,0; ;2,2,0; ; ;4,3,0");
			level.addLayerRow(0," ;3,1,0; ;2,2,0; ; ; ;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;4,1,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ; ; ; ;7,0,0;2,1,0;7,0,0; ; ; ; ");
			level.addLayerRow(0," ;2,2,0;4,3,0;2,2,0; ;2,2,0; ;2,2,0; ;2,2,0;1,2,0");

			break;
		case 7:
			// Level 7 is mirrored top to bottom: its first three layer rows are repeated, in
			// reverse order, as its last three. Both special cells are in the fourth row: 1,2,0 as
			// its first cell and 0,0,180 as its last. In level order this is the first case with
			// 9,0,0 cells.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"4,1,0; ;2,1,0;2,1,0;2,1,0;2,1,0; ; ; ;9,0,0;4,1,0");
			level.addLayerRow(0," ;9,0,0; ;2,1,0;2,1,0;2,1,0;3,4,0; ; ; ; ");
			level.addLayerRow(0,"2,2,0;2,2,0; ; ;2,1,0;2,1,0;2,1,0; ;3,0,0; ; ");
			level.addLayerRow(0,"1,2,0;2,2,0;2,2,0;2,2,0;2,2,0;3,3,0;3,3,0;2,2,0;4,1,0;2,2,0;0,0,180");
			level.addLayerRow(0,"2,2,0;2,2,0;4,1,0;2,2,0;2,2,0;3,4,0;3,4,0;2,2,0;4,2,0;2,2,0;9,0,0");
			level.addLayerRow(0,"2,2,0;2,2,0; ; ;2,1,0;2,1,0;2,1,0; ;3,0,0; ; ");
			level.addLayerRow(0," ;9,0,0; ;2,1,0;2,1,0;2,1,0;3,4,0; ; ; ; ");
			level.addLayerRow(0,"4,1,0; ;2,1,0;2,1,0;2,1,0;2,1,0; ; ; ;9,0,0;4,1,0");

			break;
		case 8:
			// Level 8's background draws lines from 1,90, 1,180 and 1,270 cells, with columns two
			// and four being 1,90 in every row. In layer 0, 0,0,270 opens the fourth row and 1,2,0
			// closes the last. The layer mixes 7,0,90, 7,0,180 and 7,0,270 cells.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,90;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,90;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,90;0,0;1,90;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,90;1,180;1,180;1,180");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,90;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,270;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;0,0;0,0;0,0;1,270;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;1,90;1,180;1,180;1,180;1,270;0,0;0,0;0,0");
					
			level.addLayerRow(0,"2,2,0; ;2,2,0; ;2,2,0;2,2,0;2,2,0; ;2,2,0; ;2,2,0");
			level.addLayerRow(0,"4,2,0; ;2,1,0; ;2,1,0;2,1,0;4,0,0; ;2,1,0; ;4,3,0");
			level.addLayerRow(0,"2,0,0;7,0,90;2,0,0; ;4,2,0;2,0,0;2,0,0; ;2,0,0;7,0,90;2,0,0");
			level.addLayerRow(0,"0,0,270; ;2,0,0; ;2,0,0;2,0,0;2,0,0; ;7,0,180; ; ");
			level.addLayerRow(0,"2,0,0;7,0,270;2,0,0;7,0,90;2,0,0;2,0,0;2,0,0;7,0,90;2,0,0;2,0,0;4,3,0");
			level.addLayerRow(0,"2,1,0; ;2,1,0; ;2,1,0;4,2,0;2,1,0; ;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0; ;2,2,0; ;2,2,0; ;2,2,0; ;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ; ; ; ;2,2,0;7,0,180; ; ;2,2,0;2,2,0;1,2,0");

			break;
		case 9:
			// Level 9's sixth background row is 1,0 across except for a 0,0 in the middle. Most
			// layer rows mirror left to right around the sixth column, with 1,2,0 at the centre of
			// the first row. The last row breaks the mirror with 0,0,270 in its first cell.
			// Columns five and seven of the top three rows hold 5,0,90.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;0,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"2,2,0;4,3,0;2,2,0;4,3,0;5,0,90;1,2,0;5,0,90;4,3,0;2,2,0;4,3,0;2,2,0");
			level.addLayerRow(0,"2,2,0;2,0,0;2,2,0;2,1,0;5,0,90;2,2,0;5,0,90;2,1,0;2,2,0;2,0,0;2,2,0");
			level.addLayerRow(0,"4,0,0; ;2,2,0;2,0,0;5,0,90;2,2,0;5,0,90;2,0,0;2,2,0; ;4,0,0");
			level.addLayerRow(0," ; ;9,0,0;4,1,0;2,0,0;2,2,0;2,0,0;4,1,0;9,0,0; ; ");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,0,0;2,2,0;2,0,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"3,2,0;4,1,0;3,2,0;4,1,0;7,0,0;2,0,0;7,0,0;4,1,0;3,2,0;4,1,0;3,2,0");
			level.addLayerRow(0,"4,1,0;3,3,0;4,1,0;3,1,0;3,2,0;9,0,0;3,2,0;3,1,0;4,1,0;3,3,0;4,1,0");
			level.addLayerRow(0,"0,0,270; ;3,1,0; ; ;9,0,0; ; ;3,1,0; ; ");
			break;
		case 10:
			// Level 10 is 11 by 7, and in level order it is the first case with 8,0,0 cells. In
			// layer 0, 0,0,270 is the top-left cell and 1,2,0 is the bottom-left cell, so the two
			// sit at opposite ends of the first column.
			level = new GoldLevel(levelNumber, 11, 7, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			
					
			level.addLayerRow(0,"0,0,270; ; ; ; ; ; ;8,0,0; ; ;4,2,0");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;3,0,0; ; ;2,2,0;2,2,0");
			level.addLayerRow(0," ; ; ;8,0,0; ; ; ; ; ; ; ");
			level.addLayerRow(0,"2,1,0;3,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ; ; ; ; ; ; ;8,0,0; ;8,0,0;4,3,0");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0; ;3,0,0; ;2,2,0");
			level.addLayerRow(0,"1,2,0;2,2,0;8,0,0; ; ; ; ; ; ; ; ");

			// Two ids are attached here, help_mine first and help_minedestroy second. This is the
			// only case with more than one id.
			level.addHelpTextId(R.string.help_mine);
			level.addHelpTextId(R.string.help_minedestroy);
			break;
		case 11:
			// Level 11 is laid out in diagonal bands: each row is roughly the previous row shifted
			// one cell to the right, with a new cell inserted on the left. The last row holds
			// 0,0,180 as its first cell and 1,2,0 as its last.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"2,1,0;4,0,0;2,0,0;4,3,0;2,2,0;4,3,0;2,2,0;4,1,0;3,0,0; ;2,2,0");
			level.addLayerRow(0,"4,2,0;2,1,0;4,0,0;2,0,0;4,3,0;2,2,0;4,3,0;2,2,0;4,1,0;3,0,0; ");
			level.addLayerRow(0,"2,0,0;4,2,0;2,1,0;4,0,0;2,0,0;4,3,0;2,2,0;4,3,0;2,2,0;4,1,0;3,0,0");
			level.addLayerRow(0,"4,0,0;2,0,0;4,2,0;2,1,0;4,0,0;2,0,0;4,3,0;2,2,0;4,3,0;2,2,0;4,1,0");
			level.addLayerRow(0,"2,2,0;4,0,0;2,0,0;4,2,0;2,1,0;4,0,0;2,0,0;4,3,0;2,2,0;4,3,0;2,2,0");
			level.addLayerRow(0," ;2,2,0;4,0,0;2,0,0;4,2,0;2,1,0;4,0,0;2,0,0;4,3,0;2,2,0; ");
			level.addLayerRow(0,"3,0,0;4,3,0;2,2,0;4,0,0;2,0,0;4,2,0;2,1,0;4,0,0;2,0,0; ;8,0,0");
			level.addLayerRow(0,"0,0,180;3,0,0; ;2,2,0;4,0,0;2,0,0;4,2,0;2,1,0; ;8,0,0;1,2,0");

			break;
		case 12:
			// Level 12 is 11 by 9. The fifth column is 5,0,90 in every row except the fifth, which
			// is the open row holding 0,0,270 first and 1,2,0 last. The first four cells of the
			// top four rows are almost all 8,0,0, and the only exception is the top-left 4,3,0.
			level = new GoldLevel(levelNumber, 11, 9, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"4,3,0;8,0,0;8,0,0;8,0,0;5,0,90; ; ; ; ; ;4,0,0");
			level.addLayerRow(0,"8,0,0;8,0,0;8,0,0;8,0,0;5,0,90; ; ;3,0,0;3,0,0;3,0,0;3,0,0");
			level.addLayerRow(0,"8,0,0;8,0,0;8,0,0;8,0,0;5,0,90; ;9,0,0;3,0,0;4,1,0;3,0,0;4,1,0");
			level.addLayerRow(0,"8,0,0;8,0,0;8,0,0;8,0,0;5,0,90;9,0,0; ;3,0,0;3,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"0,0,270; ; ; ; ; ; ;3,0,0;4,1,0;2,2,0;1,2,0");
			level.addLayerRow(0,"2,0,0;2,0,0;2,0,0;2,1,0;5,0,90;9,0,0; ;3,0,0;3,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,1,0;2,1,0;2,1,0;2,1,0;5,0,90; ;9,0,0;3,0,0;4,1,0;3,0,0;4,1,0");
			level.addLayerRow(0,"4,2,0;2,1,0;4,0,0;4,2,0;5,0,90; ; ;3,0,0;3,0,0;3,0,0;3,0,0");
			level.addLayerRow(0,"4,0,0;2,1,0;4,1,0;4,1,0;5,0,90; ; ; ; ; ;4,2,0");
			break;
		case 13:
			// Level 13 ends with three checkerboard rows of 3,0,0 cells and blanks. In the last
			// row, 0,0,180 takes the sixth position, where the pattern would otherwise leave a
			// blank. The first row has 1,2,0 at its centre.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());

			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
				
			level.addLayerRow(0,"4,2,0; ;2,1,0;4,3,0;2,2,0;1,2,0;2,2,0;4,3,0;2,1,0; ;4,2,0");
			level.addLayerRow(0,"2,0,0;2,0,0;2,1,0;2,1,0;2,2,0;2,2,0;2,2,0;2,1,0;2,1,0;2,0,0;2,0,0");
			level.addLayerRow(0,"8,0,0; ;8,0,0;4,0,0;2,2,0;2,2,0;2,2,0;4,0,0;8,0,0; ;8,0,0");
			level.addLayerRow(0,"4,1,0;8,0,0; ;8,0,0; ;8,0,0; ;8,0,0; ;8,0,0;4,1,0");
			level.addLayerRow(0,"8,0,0; ;8,0,0; ;8,0,0; ;8,0,0; ;8,0,0; ;8,0,0");
			level.addLayerRow(0,"3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0");
			level.addLayerRow(0," ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ");
			level.addLayerRow(0,"3,0,0; ;3,0,0; ;3,0,0;0,0,180;3,0,0; ;3,0,0; ;3,0,0");

			break;
		case 14:
			// Level 14's second background row is 1,180 across, and the second column below it is
			// 1,90. In layer 0, 0,0,270 opens the second row with 7,0,180 beside it, and 1,2,0 is
			// the eighth cell of the last row.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
			
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180;1,180");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0; ;2,1,0");
			level.addLayerRow(0,"0,0,270;7,0,180; ; ; ; ; ; ; ; ; ");
			level.addLayerRow(0,"2,0,0;7,0,90;2,0,0;2,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;8,0,0;2,1,0");
			level.addLayerRow(0,"2,0,0; ;2,0,0;4,0,0;2,2,0;4,2,0;2,2,0;4,2,0;2,2,0;4,3,0;2,1,0");
			level.addLayerRow(0,"4,0,0; ;3,0,0;4,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;4,3,0");
			level.addLayerRow(0,"2,0,0; ;3,0,0;2,0,0;2,2,0; ;2,1,0;4,2,0;2,2,0;2,2,0;2,1,0");
			level.addLayerRow(0,"4,0,0; ;2,0,0;4,2,0;2,2,0;8,0,0;2,2,0;2,2,0;2,2,0;2,2,0; ");
			level.addLayerRow(0,"2,0,0; ;2,0,0;2,0,0;2,2,0;4,2,0;2,2,0;1,2,0;2,2,0;2,2,0;4,3,0");
			break;
		case 15:
			// Level 15's fourth and sixth layer rows are nearly all 9,0,0, and the sixth column is
			// 9,0,0 from the second row through the seventh. The fifth row starts with 0,0,270 and
			// has 1,2,0 as its seventh cell, just right of that column.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
					
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
						
			level.addLayerRow(0,"2,0,0;4,3,0;2,0,0;4,2,0;2,0,0; ;4,3,0;2,2,0;4,2,0;2,2,0;4,1,0");
			level.addLayerRow(0,"2,0,0;2,0,0;2,0,0;2,0,0;2,0,0;9,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,0,0;4,3,0;2,0,0;4,2,0;2,0,0;9,0,0;4,2,0;2,2,0;4,1,0;2,2,0; ");
			level.addLayerRow(0,"9,0,0;9,0,0;9,0,0;9,0,0;4,0,0;9,0,0;9,0,0;9,0,0;9,0,0;9,0,0; ");
			level.addLayerRow(0,"0,0,270; ; ; ; ;9,0,0;1,2,0; ; ; ; ");
			level.addLayerRow(0,"9,0,0;9,0,0;9,0,0;9,0,0;4,2,0;9,0,0;9,0,0;9,0,0;9,0,0;9,0,0;9,0,0");
			level.addLayerRow(0,"2,1,0;4,0,0;2,1,0;4,0,0;2,1,0;9,0,0;3,0,0;4,0,0;3,0,0;4,3,0;3,0,0");
			level.addLayerRow(0,"4,1,0;2,1,0;4,0,0;2,1,0;2,1,0; ;4,1,0;3,0,0;4,0,0;3,0,0;4,3,0");

			break;
		case 16:
			// Level 16 places 0,0,0 at the centre of the first layer row and 1,2,0 as the second
			// cell of the last row. Its fourth and fifth rows start and end with 8,0,0.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
							
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"4,2,0;2,1,0;2,1,0;2,1,0; ;0,0,0; ;2,1,0;2,1,0;2,1,0;4,2,0");
			level.addLayerRow(0," ;2,1,0;4,2,0;2,1,0;2,1,0;3,0,0;2,1,0;2,1,0;4,3,0;2,1,0; ");
			level.addLayerRow(0," ;2,1,0;2,1,0;2,1,0; ; ;4,0,0;2,1,0;2,1,0;2,1,0; ");
			level.addLayerRow(0,"8,0,0; ;2,1,0; ;3,0,0; ;3,0,0; ;2,1,0; ;8,0,0");
			level.addLayerRow(0,"8,0,0; ;2,1,0; ; ;3,0,0; ; ;2,1,0; ;8,0,0");
			level.addLayerRow(0,"4,2,0;2,2,0;2,2,0;2,2,0; ; ; ;2,1,0;2,1,0;2,1,0; ");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,1,0;2,0,0;2,1,0;2,1,0;4,3,0;2,1,0; ");
			level.addLayerRow(0,"2,2,0;1,2,0;2,2,0;2,2,0;4,2,0;4,2,0;4,2,0;2,1,0;2,1,0;2,1,0;4,2,0");

			break;
		case 17:
			// Level 17 holds both special cells in its fourth layer row, with 0,0,270 as the first
			// cell and 1,2,0 as the last. The right four columns of rows three to six are solid
			// 2,2,0.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
									
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
								
			level.addLayerRow(0,"4,1,0; ;3,0,0; ; ;3,0,0; ;4,1,0;2,2,0; ;3,3,0");
			level.addLayerRow(0," ; ;2,0,0;4,1,0; ;2,1,0; ;3,3,0;2,2,0;4,1,0;3,3,0");
			level.addLayerRow(0,"2,0,0;3,1,0;2,0,0;2,1,0;3,1,0;2,1,0;3,4,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"0,0,270; ;3,0,0; ;3,0,0; ;3,0,0; ;2,2,0;2,2,0;1,2,0");
			level.addLayerRow(0," ;3,0,0; ;3,0,0; ; ; ;3,0,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,0,0;3,2,0;2,0,0;2,1,0;3,3,0;2,1,0;3,1,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0," ; ;2,0,0;4,1,0; ;2,1,0; ;3,4,0;2,2,0;4,1,0;3,4,0");
			level.addLayerRow(0,"4,1,0; ;3,0,0; ; ;3,0,0; ;4,1,0;2,2,0; ;3,4,0");

			break;
		case 18:
			// Level 18's sixth column is 8,0,0 in the top four rows, with 5,0,90 below. 5,1,90 and
			// 5,1,270 pairs step diagonally through the bottom three rows. The last row has 1,2,0
			// as its seventh cell and 0,0,180 as its tenth.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
										
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
								
			level.addLayerRow(0,"4,3,0;4,3,0;2,1,0;2,1,0;4,2,0;8,0,0;4,2,0;2,1,0;2,1,0;4,3,0;4,3,0");
			level.addLayerRow(0,"4,3,0;2,1,0;2,1,0; ;3,0,0;8,0,0;3,0,0; ;2,1,0;2,1,0;4,3,0");
			level.addLayerRow(0,"2,1,0;2,1,0; ;3,0,0; ;8,0,0; ;3,0,0; ;2,1,0;2,1,0");
			level.addLayerRow(0,"2,1,0; ;3,0,0; ;3,0,0;8,0,0;3,0,0; ;3,0,0; ;2,1,0");
			level.addLayerRow(0,"4,2,0;3,0,0; ;3,0,0; ;5,0,90; ;3,0,0; ;3,0,0; ");
			level.addLayerRow(0,"3,0,0; ;3,0,0; ;2,2,0;5,1,90;5,1,270; ;3,0,0; ;3,0,0");
			level.addLayerRow(0,"4,2,0;3,0,0; ;2,2,0;2,2,0;2,2,0;5,1,90;5,1,270; ;3,0,0;4,1,0");
			level.addLayerRow(0,"3,0,0; ;2,2,0;2,2,0;2,2,0;2,2,0;1,2,0;5,1,90;5,1,270;0,0,180;3,0,0");
			break;
			
		case 19:
			// Level 19 puts 0,0,0 as the last cell of the third layer row and 1,2,0 as the first
			// cell of the last row, which places them on opposite sides of the grid.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
				
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"4,3,0;2,1,0;2,1,0;4,2,0;2,1,0;4,3,0;2,1,0;4,2,0;2,1,0;2,1,0;4,3,0");
			level.addLayerRow(0," ;2,1,0;2,1,0; ;2,1,0;2,1,0;2,1,0; ;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0," ;3,0,0; ; ; ; ; ;3,0,0; ;2,2,0;0,0,0");
			level.addLayerRow(0,"8,0,0;2,2,0;2,2,0;2,2,0; ;3,0,0; ;2,2,0;4,2,0;2,2,0; ");
			level.addLayerRow(0,"2,2,0;2,2,0;4,2,0;2,2,0;3,0,0; ;3,0,0;2,2,0;2,2,0;2,2,0; ");
			level.addLayerRow(0,"2,2,0;2,2,0; ;3,0,0; ; ; ; ; ;3,0,0; ");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;8,0,0;2,1,0;2,1,0;2,1,0; ;2,1,0;2,1,0;2,1,0");
			level.addLayerRow(0,"1,2,0;2,2,0;2,2,0;2,2,0;2,1,0;4,3,0;2,1,0;4,2,0;2,1,0;2,1,0;4,3,0");

			break;
		case 20:
			// Level 20 is 15 by 8, so every background row and layer row here has 15 cells instead
			// of 11. In level order it is the first case with 6,0,0 cells. 0,0,0 is the sixth cell
			// of the first row, and 1,2,0 is the ninth cell of the last row.
			level = new GoldLevel(levelNumber, 15, 8, game.getPlayer());
				
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"2,0,0;3,2,0; ;4,1,0;2,0,0;0,0,0; ;4,0,0;2,1,0; ; ; ;2,2,0; ; ");
			level.addLayerRow(0," ; ; ;2,0,0; ;2,0,0; ;2,0,0; ;2,0,0;6,0,0;2,1,0; ;2,0,0; ");
			level.addLayerRow(0,"4,0,0; ;2,1,0;3,0,0; ; ;2,2,0;4,2,0; ;8,0,0;2,2,0; ;4,3,0; ;2,0,0");
			level.addLayerRow(0," ;2,0,0;6,0,0;2,0,0;4,1,0;2,0,0;8,0,0;2,1,0; ;2,0,0; ;2,1,0;3,3,0;2,1,0;6,0,0");
			level.addLayerRow(0,"2,2,0; ; ; ;2,2,0; ;3,0,0; ;2,2,0;4,2,0;3,0,0; ;2,0,0; ; ");
			level.addLayerRow(0,"4,3,0;2,1,0;6,0,0;2,0,0;8,0,0;2,2,0; ;2,0,0;6,0,0;2,1,0; ;2,1,0; ;2,2,0; ");
			level.addLayerRow(0,"4,1,0; ;2,0,0; ;3,3,0;8,0,0;2,0,0; ; ; ;2,2,0;3,0,0;4,0,0; ;2,0,0");
			level.addLayerRow(0," ;2,2,0;3,3,0;2,1,0; ;2,1,0; ;2,2,0;1,2,0;2,0,0; ;2,0,0; ;2,1,0; ");

			// The only case that attaches help_gas. It is added after the rows, as in the other
			// cases.
			level.addHelpTextId(R.string.help_gas);
			
			break;
		case 21:
			// Level 21 runs in diagonal bands from top-left to bottom-right. 0,0,0 is top-left and
			// 1,2,0 is bottom-right. The 8,0,0 cells form a diagonal from the end of the fourth
			// row down to the seventh cell of the last row.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
					
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"0,0,0;4,0,0;2,0,0;2,0,0;4,1,0;3,1,0;3,1,0;4,1,0;3,0,0;3,0,0;6,0,0");
			level.addLayerRow(0,"4,0,0;2,0,0;2,0,0;4,1,0;3,2,0;3,1,0;4,3,0;3,0,0;3,4,0;4,3,0;2,2,0");
			level.addLayerRow(0,"2,0,0;2,0,0;4,1,0;3,1,0;3,1,0;4,1,0;3,0,0;3,4,0;4,1,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,0,0;4,1,0;3,1,0;3,1,0;6,0,0;3,0,0;3,0,0;4,3,0;2,2,0;2,2,0;8,0,0");
			level.addLayerRow(0,"4,1,0;3,2,0;3,1,0;4,1,0;3,0,0;3,0,0;6,0,0;2,2,0;2,2,0;8,0,0;2,2,0");
			level.addLayerRow(0,"3,1,0;3,1,0;4,3,0;3,0,0;3,4,0;4,3,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"3,1,0;4,1,0;3,0,0;3,0,0;4,3,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0; ");
			level.addLayerRow(0,"6,0,0;3,0,0;3,0,0;6,0,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0; ;1,2,0");

			break;
		case 22:
			// Level 22 is 11 by 9, and its background has 1,90 in the first and last column of
			// every row. In layer 0 those outer columns are blank except for 7,0,90 in the fifth
			// row and 8,0,0 in the sixth. 1,2,0 is centred in the first row and 0,0,180 is centred
			// in the last.
			level = new GoldLevel(levelNumber, 11, 9, game.getPlayer());
					
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
			level.addBackgroundRow("1,90;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90");
					
			level.addLayerRow(0," ;4,2,0;2,1,0;2,1,0;2,2,0;1,2,0;2,2,0;2,1,0;2,1,0;4,2,0; ");
			level.addLayerRow(0," ;2,2,0;2,1,0;2,1,0;2,2,0;2,2,0;2,2,0;2,1,0;2,1,0;2,2,0; ");
			level.addLayerRow(0," ;2,2,0;2,1,0;6,0,0;2,1,0;2,1,0;2,1,0;6,0,0;2,1,0;2,2,0; ");
			level.addLayerRow(0," ;4,3,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;2,1,0;4,3,0; ");
			level.addLayerRow(0,"7,0,90;2,2,0;2,1,0;2,1,0;4,2,0;2,0,0;4,2,0;2,1,0;2,1,0;2,2,0;7,0,90");
			level.addLayerRow(0,"8,0,0; ; ;2,1,0;2,1,0;4,0,0;2,1,0;2,1,0; ; ;8,0,0");
			level.addLayerRow(0," ; ; ;3,0,0; ;3,0,0; ;3,0,0; ; ; ");
			level.addLayerRow(0," ;2,0,0;2,0,0;2,1,0; ;2,1,0; ;2,1,0;2,0,0;2,0,0; ");
			level.addLayerRow(0," ; ;4,3,0;2,1,0; ;0,0,180; ;2,1,0;4,3,0; ; ");

			break;
		case 23:
			// Level 23's first layer row is 2,2,0 all the way across. 0,0,0 opens the second row,
			// and 1,2,0 is the second cell of the last row. The sixth row begins with the run
			// 6,0,0, 8,0,0, 9,0,0.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
			
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");
			level.addLayerRow(0,"0,0,0;2,2,0;4,1,0;2,2,0;4,1,0;2,2,0;4,1,0;2,2,0;4,1,0;2,2,0;4,1,0");
			level.addLayerRow(0," ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ;3,0,0; ");
			level.addLayerRow(0,"2,2,0;4,3,0;2,2,0;4,2,0;2,2,0;4,2,0;2,2,0;4,2,0;2,2,0;4,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;2,1,0;2,2,0;2,1,0;2,2,0;2,1,0;2,2,0;2,1,0;2,2,0;2,1,0;2,2,0");
			level.addLayerRow(0,"6,0,0;8,0,0;9,0,0;4,1,0;3,0,0; ;3,0,0; ;3,0,0; ; ");
			level.addLayerRow(0,"2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;4,1,0;2,2,0;4,3,0;2,2,0; ;4,3,0");
			level.addLayerRow(0,"2,2,0;1,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0");

			break;
		case 24:
			// Level 24 is the narrowest grid here, 10 by 8, so its rows have 10 cells. Only the
			// last four cells of its second background row are 1,0. In layer 0, 0,0,0 is top-left
			// and 1,2,0 is the sixth cell of the seventh row.
			level = new GoldLevel(levelNumber, 10, 8, game.getPlayer());
					
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"0,0,0;3,1,0;4,2,0;4,1,0;6,0,0;6,0,0; ;4,2,0;2,1,0; ");
			level.addLayerRow(0," ; ;2,1,0;2,1,0;2,1,0;2,1,0; ; ;7,0,0; ");
			level.addLayerRow(0," ;3,0,0;4,1,0;2,1,0;4,3,0;2,1,0;2,1,0;2,1,0;3,0,0; ");
			level.addLayerRow(0,"3,0,0; ;2,1,0;8,0,0; ; ;8,0,0; ;4,1,0;3,0,0");
			level.addLayerRow(0,"3,0,0; ;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0; ;3,0,0");
			level.addLayerRow(0," ;3,0,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0;2,2,0;3,0,0; ");
			level.addLayerRow(0," ; ;4,2,0;2,2,0; ;1,2,0;2,2,0;2,2,0; ;2,2,0");
			level.addLayerRow(0," ; ;4,2,0;6,0,0;2,2,0;2,2,0;2,2,0;4,1,0; ;4,3,0");

			break;
		case 25:
			// Level 25 is 13 by 7, with 13 cells per row. 0,0,0 is the second cell of the first
			// layer row and 1,2,0 is the last cell of the last row.
			level = new GoldLevel(levelNumber, 13, 7, game.getPlayer());
					
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0," ;0,0,0; ; ;2,1,0;4,1,0; ;3,0,0; ;3,4,0;2,2,0; ;8,0,0");
			level.addLayerRow(0," ;3,2,0; ;8,0,0;2,0,0; ;3,0,0;9,0,0; ; ;2,2,0;3,2,0; ");
			level.addLayerRow(0,"8,0,0; ; ;3,0,0;2,1,0; ; ; ;2,2,0;2,2,0;2,2,0;3,0,0;4,2,0");
			level.addLayerRow(0,"2,0,0;2,1,0;2,2,0;2,1,0;2,1,0;3,0,0;2,2,0;2,2,0;2,2,0;4,1,0; ;8,0,0; ");
			level.addLayerRow(0," ;3,0,0; ;4,0,0;2,2,0;2,2,0;2,2,0;6,0,0;2,1,0;2,1,0;2,2,0;2,0,0;2,1,0");
			level.addLayerRow(0," ;3,0,0;2,2,0;2,2,0;2,2,0;4,1,0; ; ;2,1,0;9,0,0; ;9,0,0;9,0,0");
			level.addLayerRow(0,"4,2,0; ;2,2,0;8,0,0; ;3,0,0; ;8,0,0;2,0,0;3,0,0; ; ;1,2,0");

			break;
		case 26:
			// Level 26 is 11 by 9. 1,2,0 is the fifth cell of the third layer row and 0,0,180 is
			// the first cell of the last row. The sixth row is blank except for a single 2,2,0 in
			// its ninth cell.
			level = new GoldLevel(levelNumber, 11, 9, game.getPlayer());
					
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"4,0,0;9,0,0; ;8,0,0;4,1,0;8,0,0; ; ; ;3,0,0;4,0,0");
			level.addLayerRow(0,"3,0,0;9,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0; ; ;3,0,0;3,0,0");
			level.addLayerRow(0," ; ;2,2,0;2,2,0;1,2,0;2,2,0;2,2,0;2,2,0;2,2,0; ; ");
			level.addLayerRow(0,"8,0,0;2,2,0;2,2,0;2,2,0;2,2,0;2,2,0; ;4,1,0;9,0,0;8,0,0;2,1,0");
			level.addLayerRow(0,"8,0,0; ;9,0,0;4,1,0;2,2,0;2,2,0;3,0,0;2,2,0;2,2,0; ; ");
			level.addLayerRow(0," ; ; ; ; ; ; ; ;2,2,0; ; ");
			level.addLayerRow(0," ;2,2,0;2,2,0;2,2,0;2,2,0;3,0,0; ; ;3,0,0; ; ");
			level.addLayerRow(0," ; ;2,2,0;4,1,0; ; ;2,2,0;2,2,0;2,2,0;2,1,0;2,0,0");
			level.addLayerRow(0,"0,0,180; ;3,0,0; ; ;2,2,0; ;6,0,0;2,2,0;4,3,0;2,0,0");

			break;
		case 27:
			// Level 27 is 13 by 7. Its fourth row runs from 0,0,270 to 1,2,0, with 8,0,0 in the
			// fourth, eighth and twelfth cells. The rows directly above and below it are the same
			// except at the seventh cell, where one has 3,2,0 and the other 3,0,0.
			level = new GoldLevel(levelNumber, 13, 7, game.getPlayer());
						
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"2,2,0;4,3,0;3,0,0;3,0,0;2,0,0;4,1,0;3,0,0; ;2,0,0; ; ;4,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0; ; ;4,1,0;2,0,0;3,0,0; ;3,0,0;2,0,0;3,0,0;3,0,0;3,0,0;2,2,0");
			level.addLayerRow(0,"2,2,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0;3,2,0;2,2,0;2,2,0;2,2,0;3,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"0,0,270; ; ;8,0,0; ; ; ;8,0,0; ; ; ;8,0,0;1,2,0");
			level.addLayerRow(0,"2,2,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0;3,0,0;2,2,0;2,2,0;2,2,0;3,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"2,2,0;4,1,0; ;3,0,0;2,0,0; ; ; ;2,0,0;3,0,0; ;4,1,0;2,2,0");
			level.addLayerRow(0,"2,2,0;3,0,0; ; ;2,0,0;3,0,0; ;4,0,0;2,0,0;3,0,0; ;4,2,0;2,2,0");

			break;
		case 28:
			// Level 28's first, fourth and seventh layer rows are packed with 8,0,0, 9,0,0 and
			// 3,x,0 cells. The last row holds 0,0,270 as its first cell and 1,2,0 as its tenth.
			level = new GoldLevel(levelNumber, 11, 8, game.getPlayer());
						
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
							
			level.addLayerRow(0,"8,0,0;9,0,0;3,0,0;8,0,0;3,0,0;9,0,0;8,0,0;9,0,0;3,0,0;8,0,0;3,0,0");
			level.addLayerRow(0,"3,4,0; ; ;9,0,0; ; ;3,4,0;2,2,0;2,2,0;9,0,0;4,1,0");
			level.addLayerRow(0," ; ;3,0,0; ; ;9,0,0;2,2,0;2,2,0;3,0,0; ; ");
			level.addLayerRow(0,"3,0,0;9,0,0;8,0,0;9,0,0;3,4,0;8,0,0;3,0,0;9,0,0;8,0,0;9,0,0;3,0,0");
			level.addLayerRow(0," ; ;3,3,0; ; ;9,0,0;2,1,0;2,1,0;3,0,0; ; ");
			level.addLayerRow(0," ;9,0,0; ; ;3,3,0;2,1,0;2,1,0;9,0,0; ; ;3,0,0");
			level.addLayerRow(0,"3,0,0;8,0,0;3,0,0;9,0,0;8,0,0;9,0,0;3,3,0;8,0,0;3,0,0;9,0,0;8,0,0");
			level.addLayerRow(0,"0,0,270;9,0,0; ;2,2,0;3,0,0; ; ;9,0,0; ;1,2,0;3,0,0");
			break;
		case 29:
			// Level 29 is 15 by 8, and its background has 1,90 in the eighth and thirteenth
			// columns of every row. In layer 0, 0,0,270 opens the fourth row and 1,2,0 closes the
			// last row.
			level = new GoldLevel(levelNumber, 15, 8, game.getPlayer());
								
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;1,90;0,0;0,0;0,0;0,0;1,90;0,0;0,0");
									
			level.addLayerRow(0," ;3,3,0; ;2,1,0;4,1,0;2,1,0;4,1,0; ;2,1,0;8,0,0;2,1,0; ; ;3,0,0;3,0,0");
			level.addLayerRow(0,"4,2,0;3,0,0; ;2,2,0;8,0,0;2,2,0; ;3,4,0;2,2,0;8,0,0;2,2,0;4,2,0;7,0,90; ;2,1,0");
			level.addLayerRow(0,"2,2,0;2,1,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0;2,2,0;2,2,0;4,1,0");
			level.addLayerRow(0,"0,0,270;3,0,0; ;2,0,0;3,2,0; ; ;4,2,0;2,0,0;3,0,0;3,3,0; ; ;2,0,0; ");
			level.addLayerRow(0,"4,1,0; ;3,2,0;2,0,0; ; ;3,0,0;7,0,90;2,0,0; ; ; ;3,4,0;2,0,0; ");
			level.addLayerRow(0,"2,2,0;2,1,0;2,2,0;2,2,0;8,0,0;2,2,0;2,2,0;2,2,0;2,2,0; ;2,2,0;2,2,0;2,2,0;2,2,0;4,0,0");
			level.addLayerRow(0,"4,2,0; ;3,0,0;2,2,0;4,3,0;2,2,0; ; ;2,2,0;3,0,0;2,2,0; ;9,0,0; ;2,1,0");
			level.addLayerRow(0," ; ;4,2,0;2,1,0;8,0,0;2,1,0; ;4,0,0; ; ;2,2,0; ;9,0,0; ;1,2,0");

			break;
		case 30:
			// Level 30 is 14 by 9, and its fourth background row is 1,0 across. The last layer row
			// holds both special cells, with 0,0,180 as the fifth cell and 1,2,0 as the last.
			level = new GoldLevel(levelNumber, 14, 9, game.getPlayer());
									
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0;1,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
			level.addBackgroundRow("0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0;0,0");
					
			level.addLayerRow(0,"8,0,0;4,2,0;8,0,0; ;8,0,0;3,0,0;4,1,0;2,0,0;2,0,0; ;4,3,0;2,1,0;2,1,0;4,3,0");
			level.addLayerRow(0,"4,2,0;8,0,0;4,2,0;8,0,0; ;2,0,0;2,0,0;2,0,0; ; ;2,1,0;2,1,0; ; ");
			level.addLayerRow(0,"8,0,0; ;8,0,0; ;8,0,0;2,0,0;2,0,0; ; ;2,1,0;2,1,0; ; ;2,1,0");
			level.addLayerRow(0," ;8,0,0; ;8,0,0; ;7,0,0; ; ;2,1,0;2,1,0;7,0,0; ; ;3,0,0");
			level.addLayerRow(0,"3,0,0;2,2,0;3,0,0;2,2,0;3,0,0;3,0,0;4,0,0;2,1,0;2,1,0; ; ;2,0,0;9,0,0;4,2,0");
			level.addLayerRow(0," ;3,0,0; ;3,0,0; ;2,1,0;2,1,0;2,1,0; ; ;2,0,0;9,0,0; ;8,0,0");
			level.addLayerRow(0,"3,0,0; ;3,0,0; ; ;2,1,0;2,1,0; ; ;2,0,0;9,0,0;4,2,0;8,0,0;2,2,0");
			level.addLayerRow(0," ;3,0,0; ;3,0,0; ;3,0,0; ; ;2,0,0;9,0,0; ;8,0,0;2,2,0;2,2,0");
			level.addLayerRow(0,"4,2,0;2,2,0;4,0,0;2,2,0;0,0,180;3,0,0;4,0,0;2,1,0;3,0,0;4,2,0;8,0,0;2,2,0;2,2,0;1,2,0");

			break;

		default:
			level = null;

		}
		// For an in-range number the returned level already has all its rows and any help ids
		// attached, so callers can use it without further setup.
		return level;
	}

}
