/*
 * Counts moves of boxes and wagons toward one incremental achievement, adding one step per move
 * event under an ID from the app's string resources; all other events and level callbacks are
 * ignored.
 */
package com.cyvolin.bb.firstgame.achievement;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public final class MoveAchievement extends Achievement {

	public MoveAchievement()
	{
	}

	@Override
	public void onGameEvent(GameEvent event, int nX, int nY,
			InventoryItemType toolUsed) {
		Game game = Game.getContext();
		switch( event )
		{
			// BOX_MOVED falls through to WAGON_MOVED, so both kinds of move feed the same counter.
			case BOX_MOVED:
			case WAGON_MOVED:
			{
				increment( game.getResources().getString(R.string.achievement_move), 1 );
				break;
			}
			default:
				break;			
		}		
	}

	@Override
	public void LevelFinished(LevelStat levelStat) {
		// Nothing		
	}

	@Override
	public void LevelFailed(int nWorldNumber, int nLevelNumber) {
		// Nothing		
	}

	@Override
	public void LevelStarted(int nWorldNumber, int nLevelNumber) {
		// Nothing		
	}

}
