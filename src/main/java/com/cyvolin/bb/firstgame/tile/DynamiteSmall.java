/*
 * Smaller dynamite variant, based on the dynamite0 bitmap and its frame suffixes.
 */
package com.cyvolin.bb.firstgame.tile;

public class DynamiteSmall extends Dynamite {

    public DynamiteSmall(int startDirection){
        super(TileType.DYNAMITESMALL, startDirection, "dynamite0");

    }
}
