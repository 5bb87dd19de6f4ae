package com.cyvolin.bb.firstgame.view.Background;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Shared state for field backgrounds. The area drawn starts at the offset and spans the screen
 * width and height. Subclasses build their shapes once, guarded by blnInitialized.
 */
public abstract class BackgroundBase {
    //region MEMBERS
    protected int m_intOffsetX = 0;
    protected int m_intOffsetY = 0;
    protected int m_intScreenWidth;
    protected int m_intScreenHeight;
    /**
     * Subclasses set this after building their particles, so later setup calls only update
     * dimensions and offsets.
     */
    protected boolean blnInitialized;
    //endregion

    //region ABSTRACT
    public abstract void draw(Canvas canvas, Paint paint);
    //endregion

    //region METHODS

    /**
     * Method to setup the background.
     * This must be called with the same dimension as the field.
     * Draw will be fill the full screen.
     * @param _intScreenWidth - screen width
     * @param _intScreenHeight - screen height
     * @param _intOffsetX - x position the screen starts
     * @param _intOffsetY - y position the screen starts
     */
    public void setup(int _intScreenWidth, int _intScreenHeight, int _intOffsetX, int _intOffsetY){
        m_intScreenWidth = _intScreenWidth;
        m_intScreenHeight = _intScreenHeight;
        m_intOffsetX = _intOffsetX;
        m_intOffsetY = _intOffsetY;
    }

    //endregion

    //region Static Methods
    /**
     * Method to return a random float between passed min and max
     * @param min - min value
     * @param max - max value
     * @return the random float
     */
    protected static float randFloat(float min, float max) {

        Random rand = new Random();
        // nextFloat is in [0,1), so the result lies in [min, max). For example, min 4 and max 10
        // gives 4 up to just under 10.
        float result = rand.nextFloat() * (max - min) + min;

        return result;
    }
    //endregion
}
