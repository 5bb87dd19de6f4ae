/*
 * Gold soil tile that hands the name gold to SoilBase and keeps rotation at 0.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Gold extends SoilBase {

    public Gold() {

        super(TileType.GOLD, "gold");

        setRotation(0);
    }
}
