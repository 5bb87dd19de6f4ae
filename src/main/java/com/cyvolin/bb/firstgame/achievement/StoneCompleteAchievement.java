/*
 * Unlocks a one-time achievement when the last level of world 2 is finished; game events and level
 * starts or failures are ignored.
 */
package com.cyvolin.bb.firstgame.achievement;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class StoneCompleteAchievement extends Achievement {

	public StoneCompleteAchievement()
	{
	}

	@Override
	public void LevelFinished(LevelStat levelStat) {
		Game game = Game.getContext();
		LevelManager levelManager = LevelManager.getInstance();
		// The last level is the one whose number equals getNumLevels for its world: if world 2 had
		// 12 levels, finishing level 12 unlocks and level 11 does not. Finishing it again sends
		// another unlock request.
		if( levelStat.getWorldNumber() == 2 &&
			levelStat.getLevelNumber() ==  levelManager.getNumLevels(levelStat.getWorldNumber()))
		{
			unlock( game.getResources().getString(R.string.achievement_stone_complete) );
		}
	}

	@Override
	public void LevelFailed(int nWorldNumber, int nLevelNumber) {
		// Nothing		
	}

	@Override
	public void LevelStarted(int nWorldNumber, int nLevelNumber) {
		// Nothing		
	}

	@Override
	public void onGameEvent(GameEvent event, int nX, int nY,
			InventoryItemType toolUsed) {
		// Nothing	
	}

}
