/*
 * Pushable metal box that uses the inherited push animation. Any destroying flag is dropped on the
 * next update, so no destruction animation plays.
 */
package com.cyvolin.bb.firstgame.tile;

public final class MetalBox extends ObjectBase {

    public MetalBox(int variant, int startDirection) {
        super(TileType.METALBOX);

        setRotation(startDirection);

        setCentralBitmap("metalbox" + String.valueOf(variant));

        setIsMovable(true);

    }

    @Override
    public void update(long time, Neighbours neighbours) {
        super.update(time, neighbours);

        if(getIsDestroying()) setIsDestroying(false); //no animation
    }
}
