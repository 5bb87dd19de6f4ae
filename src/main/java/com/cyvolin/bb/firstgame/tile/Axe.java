/*
 * Axe equipment tile, turned to the start direction and drawn as axe0.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Axe extends EquipmentBase {

    public Axe(int startDirection){
        super(TileType.AXE);

        setRotation(startDirection);

        setCentralBitmap("axe0");
    }
}
