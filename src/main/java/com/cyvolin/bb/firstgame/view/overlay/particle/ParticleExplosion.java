/*
 * Draws an explosion particle as a bitmap decoded from a drawable resource and rescaled once in
 * the constructor. Each draw applies the particle's current alpha to the paint, so the fade shows
 * on screen.
 */
package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cyvolin.bb.firstgame.R;

public class ParticleExplosion extends Particle {
  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Size of explosion particle */
  private int msize;

  /** Image to draw */
  private Bitmap mbitmap;

  /** Paint */
  private Paint mpaint;



  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleExplosion(PVector location, float alpha, int size, Context appContext) {
    super(location, 1f, alpha);

    msize = size;

    // Load explosion image
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Zero densities with inScaled false decode the image at its pixel size, with no density
    // scaling. RGB_565 has no alpha channel, so any transparency comes from the paint alpha alone.
    opts.inDensity = 0;
    opts.inTargetDensity = 0;
    opts.inScaled = false;
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    mbitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.particleexplosion, opts);
    // Update the particle size to the requested size if required
    if (msize != mbitmap.getWidth()) {
      // The scale is the requested size over the decoded width. For example, size 15 with a
      // 30-pixel-wide image gives 0.5.
      float scale = (float)msize / (float)mbitmap.getWidth();

      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);

      // Takes the 30 by 30 region at the top left and applies the scale with filtering, which
      // gives 15 by 15 in the example above.
      mbitmap = Bitmap.createBitmap(mbitmap, 0, 0, 30, 30, matrix, true);
    }

    // Init paint
    mpaint = new Paint();
    // draw sets this again on every call as the alpha falls.
    mpaint.setAlpha((int)getAlpha());
  }


  /* ********************************************************************************************
   * Base-Class Methods
   * ******************************************************************************************** */

  @Override
  public void draw(Canvas mCanvas) {
    // Apply the current alpha before drawing
    mpaint.setAlpha((int)getAlpha());

    // The location is used as the bitmap's top-left corner, not its centre.
    mCanvas.drawBitmap(mbitmap, getLocation().x, getLocation().y, mpaint);
  }
}
