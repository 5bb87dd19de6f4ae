package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds particles in insertion order. Subclasses decide how they move each frame.
 */
public abstract class ParticleSystem {
  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Particles making up system */
  private ArrayList<Particle> marParticles;



  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  public ParticleSystem() {
    marParticles = new ArrayList<Particle>();
  }



  /* ********************************************************************************************
   * Protected Methods (Implemented by sub-classes)
   * ******************************************************************************************** */

  /**
   * Run every game loop
   */
  public abstract void update(long fps);

  /**
   * Draw this emitter to the Canvas
   */
  public void draw(Canvas mCanvas) {
    // Particles are drawn in insertion order, so later ones cover earlier ones.
    for(Particle particle : marParticles) {
      particle.draw(mCanvas);
    }
  }


  /* ********************************************************************************************
   * Protected Methods
   * ******************************************************************************************** */

  /**
   * Returns true if particle system in empty, false otherwise
   */
  public boolean isEmpty() {
    // Overlays treat an empty system as finished.
    return marParticles.isEmpty();
  }

  /**
   * Add a new particle to this system
   */
  protected void addParticle(Particle particle) {
    marParticles.add(particle);
  }

  /**
   * Remove specified particle
   */
  protected void removeParticle(Particle particle) {
    // Do not call this while walking getIterator(). The list would throw
    // ConcurrentModificationException on the next step.
    marParticles.remove(particle);
  }

  /**
   * Remove all particles from this system
   */
  protected void removeAllParticles() {
    marParticles.clear();
  }

  /**
   * Get and iterator of all particles within this system
   */
  protected Iterator<Particle> getIterator() {
    // Backed by the live list. Its remove() deletes the particle from the system and is the way to
    // drop particles mid-iteration.
    return marParticles.iterator();
  }
}
