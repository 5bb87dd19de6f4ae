/*
 * Draws a gas particle from a drawable bitmap that is rescaled once in the constructor. It starts
 * with a given velocity, so it moves from its first update without any launch force.
 */
package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cyvolin.bb.firstgame.R;

public class ParticleGas extends Particle {
  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Size of gas particle */
  private int msize;

  /** Image to draw */
  private Bitmap mbitmap;

  /** Paint */
  private Paint mpaint;



  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleGas(PVector location, PVector velocity, float alpha, int size, Context appContext) {
    // Passing the velocity here gives motion from the first update. Mass 1 makes later forces
    // equal their accelerations.
    super(location, velocity, 1f, alpha);

    msize = size;

    // Load gas image
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Zero densities with inScaled false keep the decoded pixel size. RGB_565 stores no alpha
    // channel.
    opts.inDensity = 0;
    opts.inTargetDensity = 0;
    opts.inScaled = false;
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    mbitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.particlegas, opts);
    // Update the particle size to the requested size if required
    if (msize != mbitmap.getWidth()) {
      // Size over decoded width, so size 60 with a 30-pixel image gives a scale of 2.
      float scale = (float)msize / (float)mbitmap.getWidth();

      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);

      // The 30 by 30 top-left region is scaled with filtering, giving 60 by 60 in that example.
      mbitmap = Bitmap.createBitmap(mbitmap, 0, 0, 30, 30, matrix, true);
    }

    // Init paint
    mpaint = new Paint();
    mpaint.setAlpha((int)getAlpha());
  }


  /* ********************************************************************************************
   * Base-Class Methods
   * ******************************************************************************************** */

  @Override
  public void draw(Canvas mCanvas) {
    // The bitmap's top-left corner is placed at the location.
    mCanvas.drawBitmap(mbitmap, getLocation().x, getLocation().y, mpaint);
  }
}
