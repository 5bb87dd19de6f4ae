/*
 * Wagon tile that can be moved only along its own axis and leaves the destroying state on every
 * update.
 */
package com.cyvolin.bb.firstgame.tile;

import com.cyvolin.bb.firstgame.helper.Direction;

public class Wagon extends ObjectBase {

    public Wagon(int intWagonType, int intRotation) {
        super(TileType.WAGON);
        setRotation(intRotation);
        setCentralBitmap("wagon0");
    }

    @Override
    public boolean getIsMovable(Direction dirDirection) {
        // Rotation 0 or 180 allows LEFT and RIGHT; any other rotation allows UP and DOWN.
        if (getRotation() == 0 || getRotation() == 180)
            return dirDirection == Direction.LEFT || dirDirection == Direction.RIGHT;
        return dirDirection == Direction.UP || dirDirection == Direction.DOWN;
    }

    @Override
    public void update(long lSceneTime, Neighbours objArNeighbours) {
        super.update(lSceneTime, objArNeighbours);

        // Whatever the superclass update does, the flag is cleared here.
        if (getIsDestroying())
            setIsDestroying(false);
    }
}
