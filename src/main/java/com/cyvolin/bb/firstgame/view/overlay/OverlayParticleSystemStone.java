/*
 * Builds a one-shot burst of ParticleEarth and ParticleStone pieces inside a given rectangle and
 * runs it as an overlay until every piece has faded. The constructor fills the inherited particle
 * list in two equal halves, each piece getting one launch force and a fade speed. Each update
 * applies friction, advances and fades the pieces, and removes any that have faded. isValid
 * reports whether pieces remain.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleEarth;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleStone;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import java.util.Iterator;
import java.util.Random;

public class OverlayParticleSystemStone extends ParticleSystem implements OverlayInterface {
  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Fix for first update */
  private boolean misFirstUpdate = true;



  /* ********************************************************************************************
   * Public Methods
   * ******************************************************************************************** */

  public OverlayParticleSystemStone(int number, int startXOne, int startXTwo, int startYOne, int startYTwo, int sizeStart, int sizeEnd) {
    Random rand = new Random();

    // Integer division: a number of 5 creates 2 pieces per loop, 4 in total. Each upper bound must
    // be greater than its lower bound, because Random.nextInt rejects a bound of 0 or less. The
    // upper bounds are exclusive.
    for (int i = 0; i < (number/2); i++) {
      int xPos = rand.nextInt(startXTwo-startXOne) + startXOne;
      int yPos = rand.nextInt(startYTwo-startYOne) + startYOne;
      int size = rand.nextInt(sizeEnd-sizeStart) + sizeStart;

      // Each component ends in -1.0..0.8 after /5, and mult(50) widens it to -50..40. For example,
      // a draw of 0 gives -5, then -1.0, then -50.
      float xSpeed = rand.nextInt(10) - 5;
      float ySpeed = rand.nextInt(10) - 5;
      PVector velocity = new PVector(xSpeed / 5, ySpeed / 5);
      velocity.mult(50);

      Particle particle = new ParticleEarth(new PVector(xPos,yPos), size);
      // Stored as acceleration (mass 1) and turned into velocity only by the first update.
      particle.applyForce(velocity);
      // From alpha 255 at 60 fps, a fade speed of 20 needs 13 updates to reach 0.
      particle.startFading(20);
      addParticle(particle);
    }
    for (int i = 0; i < (number/2); i++) {
      int xPos = rand.nextInt(startXTwo-startXOne) + startXOne;
      int yPos = rand.nextInt(startYTwo-startYOne) + startYOne;
      int size = rand.nextInt(sizeEnd-sizeStart) + sizeStart;

      float xSpeed = rand.nextInt(10) - 5;
      float ySpeed = rand.nextInt(10) - 5;
      PVector velocity = new PVector(xSpeed / 5, ySpeed / 5);
      // Stone pieces launch at -30..24 per component and fade at 10, so they last 26 updates at 60
      // fps.
      velocity.mult(30);

      Particle particle = new ParticleStone(new PVector(xPos,yPos), size);
      particle.applyForce(velocity);
      particle.startFading(10);
      addParticle(particle);
    }
  }



  /* ********************************************************************************************
   * Base Class Methods
   * ******************************************************************************************** */

  @Override
  public void update(long fps) {
    // Removal goes through the iterator so the list can shrink during the loop without a
    // ConcurrentModificationException.
    Iterator<Particle> mParticles = getIterator();

    while (mParticles.hasNext()) {
      Particle p = mParticles.next();

      // Skipped on the first pass so the launch force is added to velocity once. Later passes zero
      // the acceleration first, leaving friction as the only force.
      if (!misFirstUpdate) {
        p.clearForces();
      }

      p.applyFriction(1);
      p.update(fps);

      if (p.isFaded()) {
        // Pieces leave the list in the pass in which their alpha drops to 0 or below.
        mParticles.remove();
      }
    }

    // Set after the loop so every piece sees the first pass with its launch force intact.
    misFirstUpdate = false;
  }



  @Override
  public void draw(Context appContext, Canvas mCanvas, int intImageSize) {
    // The context and image size are not used. The inherited draw paints every remaining piece.
    draw(mCanvas);
  }

  @Override
  public boolean isValid() {
    // False once every piece has faded and been removed.
    return !isEmpty();
  }
}
