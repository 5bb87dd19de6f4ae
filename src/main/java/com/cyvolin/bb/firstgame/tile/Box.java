/*
 * Pushable box whose destroying state lasts only a fixed number of updates. Each update made while
 * destroying counts the counter down from 3. Once it reaches 0, every later update clears both the
 * destroying and moving flags.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Box extends ObjectBase {

    private int m_intType = 0;
    private int m_intDestroyCounter = 3;

    public Box(int variant, int startDirection) {
        super(TileType.BOX);

        setRotation(startDirection);

        setCentralBitmap("box" + String.valueOf(variant));

        m_intType = variant;
    }

    @Override
    public void update(long time, Neighbours neighbours) {
        super.update(time, neighbours);

        // Trace: three destroying updates take the counter 3, 2, 1, 0; the fourth update then
        // clears the flags.
        if(m_intDestroyCounter <= 0){
            setIsDestroying(false);
            setIsMoving(false);
        }
        else if(getIsDestroying()){
            m_intDestroyCounter--;
        }
    }
}
