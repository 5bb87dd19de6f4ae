/*
 * Base for pushable objects. While the moving flag is set, each update steps an eight-frame
 * animation at 25 fps and turns the frame into a progress value. Once progress reaches 100, the
 * next update resets progress and the animation and clears moving.
 */
package com.cyvolin.bb.firstgame.tile;

import android.util.Log;

public abstract class ObjectBase extends TileBase {

    private Animation m_amnMoving;

    public ObjectBase(TileType type) {
        super(type);

        setIsMovable(true);

        m_amnMoving = new Animation(8, 25, true);
    }

    @Override
    public void update(long time, Neighbours neighbours) {

        if(getIsMoving() && m_amnMoving.next()) {
            // Example: frame 0 gives 12, frame 3 gives 50 and frame 7 gives 100, using integer
            // division.
            setMovingProgress((m_amnMoving.getCurrentFrame() + 1) * 100 / 8);
            Log.d("ObjectBase", "Move progress=" + getMovingProgress());
        }
        else if (getMovingProgress() == 100){
            setMovingProgress(0);
            setIsMoving(false);
            m_amnMoving.reset();

            Log.d("ObjectBase", "Move Done");
        }

    }

}
