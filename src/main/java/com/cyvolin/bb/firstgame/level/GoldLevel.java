/*
 * Level of world 3, with reward 25 and a gold background. It parses "type,alternative" tile
 * strings into Background tiles of background type 2.
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.tile.Background;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.view.Background.GoldBackground;

public class GoldLevel extends Level
{
    private static final int REWARD = 25;
    private static final int WORLD = 3;
    private static final int BACKGROUND_TYPE = 2;

    protected GoldLevel(int LevelNumber, int Width, int Height, Player Player)
    {
        super(WORLD, LevelNumber, Width, Height, Player);
        m_babBackground = new GoldBackground();
        setReward(REWARD);
    }

    @Override
    protected TileBase convertToBackgroundTile(String szLevelTile)
    {
        // With fewer than two fields the error is logged and null is returned; for example, "5,0"
        // becomes Background(2, 5, 0).
        String[] TempSplit = szLevelTile.split(",");
        if (TempSplit.length < 2)
        {
            Log.e("GoldLevel", "convertToBackgroundTile() not enough fields");
            return null;
        }
        else
            {
                int iType = Integer.parseInt(TempSplit[0]);
                int iAlternative = Integer.parseInt(TempSplit[1]);

                // A type of 0 means the cell has no background tile, and null is returned for it.
                if (iType == 0)
                {
                    return null;
                }

                return new Background(BACKGROUND_TYPE, iType, iAlternative);
            }
    }
}
