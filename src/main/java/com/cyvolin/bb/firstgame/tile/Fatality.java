/*
 * Base for hazard tiles that cannot be moved, drawn as mine0 unless a subclass swaps the bitmap.
 */
package com.cyvolin.bb.firstgame.tile;

public class Fatality extends TileBase {

    public Fatality(TileType type, int startDirection) {
        super(type);

        setIsMovable(false);

        setRotation(startDirection);

        setCentralBitmap("mine0");
    }


}
