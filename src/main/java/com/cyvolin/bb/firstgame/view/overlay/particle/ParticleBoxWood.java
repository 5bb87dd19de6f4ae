/*
 * Draws a rotating wooden box particle: a filled brown rectangle with a 3-pixel black outline and
 * two black dots on its vertical axis. All of it is centred on the particle location and faded by
 * the particle's current alpha.
 */
package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ParticleBoxWood extends Particle {

  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Width of box */
  private int mwidth;

  /** Height of box */
  private int mheight;

  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleBoxWood(PVector location, int height, int width) {
    // Mass 1 makes each force equal its acceleration. Alpha starts fully opaque at 255.
    super(location, 1f, 255f);

    mheight = height;
    mwidth  = width;
  }

  /* ********************************************************************************************
   * Base-Class Methods
   * ******************************************************************************************** */

  @Override
  public void draw(Canvas mCanvas) {
    mCanvas.save();
    // The rotation turns the canvas around the particle's own location. save and restore must stay
    // paired so the rotation does not carry into later draws.
    mCanvas.rotate(getAngle(), getLocation().x, getLocation().y);

    Paint paint = new Paint();
    paint.setColor(Color.argb(255, 142, 78, 52));
    paint.setStyle(Paint.Style.FILL);
    // Calling setAlpha after setColor replaces the colour's 255 alpha with the particle's current
    // alpha.
    paint.setAlpha((int)getAlpha());
    // mwidth/2 is integer division, so a width of 31 gives a half-width of 15.
    mCanvas.drawRect(getLocation().x-(mwidth/2),getLocation().y-(mheight/2),getLocation().x+(mwidth/2),getLocation().y+(mheight/2),paint);

    paint.setColor(Color.BLACK);
    paint.setAlpha((int)getAlpha());
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(3f);
    mCanvas.drawRect(getLocation().x-(mwidth/2),getLocation().y-(mheight/2),getLocation().x+(mwidth/2),getLocation().y+(mheight/2),paint);

    paint.setStyle(Paint.Style.FILL);
    // The dots sit a third of the height above and below centre, with radius width/8. For example,
    // height 30 and width 24 give offsets of 10 and a radius of 3.
    mCanvas.drawCircle(getLocation().x, getLocation().y-(mheight/3), mwidth/8, paint);
    mCanvas.drawCircle(getLocation().x, getLocation().y+(mheight/3), mwidth/8, paint);

    mCanvas.restore();
  }
}
