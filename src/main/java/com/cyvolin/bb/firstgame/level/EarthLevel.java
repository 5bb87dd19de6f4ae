/*
 * Level of world 1, with reward 10 and an earth background. It parses level tiles given as a
 * comma-separated string of the form "type,alternative" into Background tiles of background type
 * 0.
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.tile.Background;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.view.Background.EarthBackground;

public class EarthLevel extends Level
{
    private static final int REWARD = 10;
    private static final int WORLD = 1;
    private static final int BACKGROUND_TYPE = 0;

    protected EarthLevel(int LevelNumber, int Width, int Height, Player plaPlayer)
    {
        super(WORLD, LevelNumber, Width, Height, plaPlayer);
        m_babBackground = new EarthBackground();
        setReward(REWARD);
    }

    @Override
    protected TileBase convertToBackgroundTile(String szLevelTile)
    {
        // A tile string such as "3,1" yields Background(0, 3, 1); any fields after the second are
        // ignored, and non-numeric fields throw NumberFormatException to the caller.
        String[] TempSplit = szLevelTile.split(",");
        if (TempSplit.length < 2)
        {
            Log.e("EarthLevel", "convertToBackgroundTile() not enough fields");
            return null;
        }
        else
            {
                int iType = Integer.parseInt(TempSplit[0]);
                int iAlternative = Integer.parseInt(TempSplit[1]);

                // A type of 0 marks a cell with no background tile, so null is returned for it,
                // the same as for a malformed string.
                if (iType == 0)
                {
                    return null;
                }
                else
                {
                    return new Background(BACKGROUND_TYPE, iType, iAlternative);
                }
            }
    }

    public int GetbackGroundType()
    {
        return BACKGROUND_TYPE;
    }
}
