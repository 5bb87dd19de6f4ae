/*
 * Shovel equipment tile, turned to the start direction and drawn as shovel0.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Shovel extends EquipmentBase {

    public Shovel(int startDirection) {
        super(TileType.SHOVEL);

        setRotation(startDirection);

        setCentralBitmap("shovel0");
    }
}
