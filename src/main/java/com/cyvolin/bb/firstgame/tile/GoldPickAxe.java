/*
 * Gold pickaxe equipment tile, turned to the start direction and drawn as goldpickaxe.
 */
package com.cyvolin.bb.firstgame.tile;

public final class GoldPickAxe extends EquipmentBase {

    public GoldPickAxe(int startDirection) {
        super(TileType.GOLDPICKAXE);

        setRotation(startDirection);

        setCentralBitmap("goldpickaxe");
    }
}
