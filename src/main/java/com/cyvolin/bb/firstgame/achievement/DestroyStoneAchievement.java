/*
 * Counts mined stone toward an incremental achievement: each STONE_MINED event adds one step under
 * an ID read from the app's string resources, while every other game event and all level callbacks
 * are ignored.
 */
package com.cyvolin.bb.firstgame.achievement;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class DestroyStoneAchievement extends Achievement {

	public DestroyStoneAchievement()
	{
	}

	@Override
	public void onGameEvent(GameEvent event, int nX, int nY,
			InventoryItemType toolUsed) {
		// The context is fetched for every event but is needed only for the resource lookup in the
		// matching case.
		Game game = Game.getContext();
		switch( event )
		{
			case STONE_MINED:
			{				
				increment( game.getResources().getString(R.string.achievement_mine_stone), 1 );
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
