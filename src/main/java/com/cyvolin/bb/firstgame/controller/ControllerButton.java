/*
 * Holds the touch area and icon resource id of one on-screen controller button, and builds the
 * icon bitmap, sized to that area, through BitmapResource when it is first asked for.
 */
package com.cyvolin.bb.firstgame.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cyvolin.bb.firstgame.bitmap.BitmapResource;

public class ControllerButton {
    /**
     * The area value where the button(s) of the controller are.
     */
    private Rect m_rctButtonArea;

    private int m_intButtonIconID;
    private Bitmap m_bmpBitmap = null;

    public ControllerButton(Rect p_rctButtonArea, int p_intButtonIconID) {
        m_rctButtonArea = p_rctButtonArea;
        m_intButtonIconID = p_intButtonIconID;
    }

    /**
     * @return the buttonArea
     */
    public Rect getButtonArea() {
        return m_rctButtonArea;
    }

    /**
     * @param p_rctButtonArea set the buttonArea
     */
    public void setButtonArea(Rect p_rctButtonArea) {
        this.m_rctButtonArea = p_rctButtonArea;
    }

    public int getButtonIconID() {
        return m_intButtonIconID;
    }

    /**
     * Built on the first call and then kept; a null result is retried on the next call. The cache
     * key uses only the icon id, so buttons that share an icon get the bitmap prepared for
     * whichever area asked first. A later setButtonArea does not resize the bitmap.
     */
    public Bitmap getBitmap(Context context){
        if(m_bmpBitmap==null){
            m_bmpBitmap = BitmapResource.prepareBitmap(context,m_intButtonIconID,"ControllerButton"+m_intButtonIconID,m_rctButtonArea.width(), m_rctButtonArea.height(), 0);
        }
        return m_bmpBitmap;
    }
}
