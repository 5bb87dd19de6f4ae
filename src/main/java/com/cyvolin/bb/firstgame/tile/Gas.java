/*
 * Gas hazard drawn as gas0. Its destroy override is empty, so any power passed in leaves the tile
 * unchanged.
 */
package com.cyvolin.bb.firstgame.tile;

public class Gas extends Fatality {

    public Gas(int startDirection) {
        super(TileType.GAS, startDirection);

        setCentralBitmap("gas0");

    }

    @Override
    public void destroy(int power) {
        //not destroyable
    }
}
