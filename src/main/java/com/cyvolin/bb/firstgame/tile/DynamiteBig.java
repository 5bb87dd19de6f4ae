/*
 * Larger dynamite variant, based on the dynamite1 bitmap and its frame suffixes.
 */
package com.cyvolin.bb.firstgame.tile;

public class DynamiteBig extends Dynamite {

    public DynamiteBig(int startDirection){
        super(TileType.DYNAMITEBIG, startDirection, "dynamite1");

    }
}
