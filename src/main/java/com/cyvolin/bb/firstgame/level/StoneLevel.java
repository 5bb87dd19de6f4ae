/*
 * A Level for world 2 that gives a reward of 20, draws a StoneBackground, and turns background
 * cell text into Background tiles of type 1.
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.tile.Background;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.view.Background.StoneBackground;

public class StoneLevel extends Level {
    private static final int WORLD = 2;
    private static final int REWARD = 20;
    private static final int BACKGROUND_TYPE = 1;  // Use Background Type 1 - Stone

    protected StoneLevel(int _num, int _width, int _height, Player _player) {
        super(WORLD, _num, _width, _height, _player);

        m_babBackground = new StoneBackground();
        setReward(REWARD);
    }

    @Override
    protected TileBase convertToBackgroundTile(String pData) {
        final String TAG = "StoneLevel";
        TileBase newItem;

        // Expects "type,id"; with fewer than two fields it logs an error and returns no tile, and
        // a non-numeric field throws NumberFormatException.
        String[] arr = pData.split(",");

        if (arr.length < 2) {
            Log.e(TAG,"convertToBackgroundTile() not enough fields");
            return null;
        }

        int type = Integer.parseInt(arr[0]);
        int id = Integer.parseInt(arr[1]);

        // Type 0 marks an empty cell, so no tile is created for it.
        if (type == 0) {
            return null;
        }
        else {
            newItem = new Background(BACKGROUND_TYPE, type, id);
        }

        return newItem;
    }
}
