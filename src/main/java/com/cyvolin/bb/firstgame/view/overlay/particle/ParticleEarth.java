/*
 * Draws an earth particle as three overlapping dark-brown circles of radius size/2, faded by the
 * particle's current alpha.
 */
package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ParticleEarth extends Particle {

  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Size of earth particle */
  private int msize;



  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleEarth(PVector location, int size) {
    // Mass 1 and a fully opaque starting alpha of 255.
    super(location, 1f, 255f);
    msize = size;
  }



  /* ********************************************************************************************
   * Base-Class Methods
   * ******************************************************************************************** */

  @Override
  public void draw(Canvas mCanvas) {

    Paint paint = new Paint();
    paint.setColor(Color.argb(255, 35, 20, 10));
    paint.setStyle(Paint.Style.FILL);
    // This replaces the colour's 255 alpha with the particle's current alpha.
    paint.setAlpha((int)getAlpha());
    // With size 10 the circles are centred at the location, 5 to the right, and 2 right and 5 up,
    // each with radius 5. Integer division rounds odd sizes down.
    mCanvas.drawCircle(getLocation().x, getLocation().y, msize/2, paint);
    mCanvas.drawCircle(getLocation().x+(msize/2), getLocation().y, msize/2, paint);
    mCanvas.drawCircle(getLocation().x+(msize/4), getLocation().y-(msize/2), msize/2, paint);

  }
}
