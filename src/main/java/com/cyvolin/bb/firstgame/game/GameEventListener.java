/*
 * Receives each game event with the cell coordinates and an item type.
 */
package com.cyvolin.bb.firstgame.game;

import com.cyvolin.bb.firstgame.player.InventoryItemType;

public interface GameEventListener
{
    void onGameEvent(GameEvent event, int x, int y, InventoryItemType Type);

}
