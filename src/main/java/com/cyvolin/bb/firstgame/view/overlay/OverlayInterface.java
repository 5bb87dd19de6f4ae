/*
 * Contract shared by the pickup overlay and the particle overlays: draw, update and validity.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

public interface OverlayInterface {
    void draw(Context context, Canvas canvas, int intImageSize);
    void update(long fps);
    boolean isValid();
}
