/*
 * Draws a gold particle as one filled yellow circle, faded by the particle's current alpha.
 */
package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ParticleGold extends Particle {

  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Size of gold particle */
  private int msize;



  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleGold(PVector location, int size) {
    // Mass 1, so forces act as accelerations. Alpha starts at 255.
    super(location, 1f, 255f);
    msize = size;
  }



  /* ********************************************************************************************
   * Base-Class Methods
   * ******************************************************************************************** */

  @Override
  public void draw(Canvas mCanvas) {

    Paint paint = new Paint();
    paint.setColor(Color.argb(255, 255, 216, 0));
    paint.setStyle(Paint.Style.FILL);
    // Replaces the colour's 255 alpha with the particle's current alpha.
    paint.setAlpha((int)getAlpha());
    // msize is used as the radius, so size 4 draws a circle 8 pixels across.
    mCanvas.drawCircle(getLocation().x, getLocation().y, msize, paint);

  }
}
