/*
 * Pipe object whose base is marked movable but which turns that off here. Any destroying flag is
 * dropped on the next update, so no destruction animation plays.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Pipe extends ObjectBase {

    public Pipe(int variant, int startDirection) {
        super(TileType.PIPE);

        setRotation(startDirection);

        setCentralBitmap("pipe" + String.valueOf(variant));

        setIsMovable(false);

    }

    @Override
    public void update(long time, Neighbours neighbours) {
        super.update(time, neighbours);

        if(getIsDestroying()) setIsDestroying(false); //no animation
    }
}
