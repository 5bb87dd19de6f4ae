/*
 * Pickaxe equipment tile, turned to the start direction and drawn as pickaxe0.
 */
package com.cyvolin.bb.firstgame.tile;

public final class PickAxe extends EquipmentBase {

    public PickAxe(int startDirection) {
        super(TileType.PICKAXE);

        setRotation(startDirection);

        setCentralBitmap("pickaxe0");
    }
}
