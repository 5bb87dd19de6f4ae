package com.cyvolin.bb.firstgame.view.overlay.particle;

import android.graphics.Canvas;

/**
 * Point moved by accumulated forces. Once fading starts, alpha drops on each update until isFaded
 * is true.
 */
public abstract class Particle {
  /* ********************************************************************************************
   * Data Members
   * ******************************************************************************************** */

  /** Current location of particle */
  private PVector mlocation;

  /** Current velocity of particle */
  private PVector mvelocity;

  /** Current acceleration of particle */
  private PVector macceleration;

  /** Current angle of rotation */
  private float mangle;

  /** Current angular velocity */
  private float mangleVelocity;

  /** Current angular acceleration */
  private float mangleAcceleration;

  /** Current alpha */
  private float malpha;

  /** Particle mass */
  private float mmass;

  /** Flag for fading out particle */
  private boolean mfade;

  /** Speed at which to fade */
  private float mfadeSpeed;




  /* ********************************************************************************************
   * Constructors
   * ******************************************************************************************** */

  /**
   * Basic constructor
   */
  public Particle(PVector location, float mass, float alpha) {
    // Copy orgs so dont modify them
    mlocation      = location.copy();
    mvelocity      = new PVector(0,0);
    macceleration  = new PVector(0,0);

    malpha = alpha;
    mmass  = mass;
  }

  /**
   * Basic constructor
   */
  public Particle(PVector location, PVector velocity, float mass, float alpha) {
    mlocation     = location.copy();
    mvelocity     = velocity.copy();
    macceleration = new PVector(0,0);

    malpha = alpha;
    mmass  = mass;
  }



  /* ********************************************************************************************
   * Public Methods
   * ******************************************************************************************** */

  /** Update paricle */
  public void update(long fps) {
    // Allow for delta time based on frame rate...
    float deltaTimeModifier = (60 / (float) fps);

    // Add acceleration vector to velocity
    mvelocity.add(macceleration);
    // Add velocity vector to location
    mlocation.add(mvelocity.x * deltaTimeModifier, mvelocity.y * deltaTimeModifier);

    // Add angular acceleration to angular velocity and clamp
    mangleVelocity += mangleAcceleration;
    // Angular velocity is clamped to -360..360 before it is scaled into the angle.
    mangleVelocity = Math.max(-360, Math.min(360, mangleVelocity));
    // Then add angular velocity to angle
    mangle += mangleVelocity * deltaTimeModifier;

    // Fading settings are within this, if active
    if (mfade) {
      // Fade uses the same 60 / fps factor as movement. The value is the frame rate that
      // MineView.draw passes: 20 fps gives 3, so fade speed 20 removes 60 alpha per update. It must
      // not be 0.
      malpha -= mfadeSpeed * deltaTimeModifier;
    }
  }

  /**
   * Check if particle has faded out, and can thus be removed
   * @return true if particle can be removed, otherwise false
   */
  public boolean isFaded() {
    // Alpha can step below zero, so any value at or below 0 counts as faded.
    return malpha <= 0f;
  }

  /**
   * Apply force
   * @param lforce Force vector
   */
  public void applyForce(PVector lforce) {
    // The force is copied before dividing by mass, so the caller's vector is unchanged. With mass
    // 1, acceleration equals the force.
    PVector modifiedForce = lforce.copy();
    modifiedForce.div(mmass);
    macceleration.add(modifiedForce);
  }

  /**
   * Apply angular force
   */
  public void applyAngularForce(float angularForce) {
    mangleAcceleration += angularForce;
  }

  /**
   * Apply friction force to particle based on current velocity
   */
  public void applyFriction(int friction) {
    // Apply opposite force to particle (against speed)
    PVector friction_vec = mvelocity.copy();
    // Friction has magnitude friction and points against the current velocity.
    friction_vec.mult(-1);
    friction_vec.normalize();
    friction_vec.mult(friction);
    applyForce(friction_vec);

    // Angular friction pushes against the spin. At zero angular velocity it does not push.
    if (mangleVelocity > 0) {
      applyAngularForce(-friction);
    } else if (mangleVelocity < 0) {
      applyAngularForce(friction);
    }
  }

  /**
   * Zero out acceleration
   */
  public void clearForces() {
    // Acceleration accumulates, and update adds it to velocity, so it must be cleared between
    // frames or forces pile up.
    macceleration.mult(0);
    mangleAcceleration = 0f;
  }

  /**
   * Set fade on particle
   * @param speed Speed at which to fade particle
   */
  public void startFading(float speed) {
    mfadeSpeed = speed;
    mfade = true;
  }

  /**
   * Draw this particle to the Canvas
   */
  public abstract void draw(Canvas mCanvas);



  /* ********************************************************************************************
   * Getters/Setters
   * ******************************************************************************************** */

  public PVector getLocation() {
    // Returns the live vector, so changing it moves the particle.
    return mlocation;
  }

  public PVector getVelocity() {
    return mvelocity;
  }

  public PVector getAcceleration() {
    return macceleration;
  }

  public float getMass() {
    return mmass;
  }

  public float getAlpha() {
    return malpha;
  }

  public float getAngle() {
    return mangle;
  }
}
