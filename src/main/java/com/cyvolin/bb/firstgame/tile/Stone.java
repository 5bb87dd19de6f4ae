/*
 * Soil tile whose bitmap names start with "stone", set unrotated.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Stone extends SoilBase {

    public Stone() {
        super(TileType.STONE, "stone");
        setRotation(0);
    }

}
