/*
 * Creates an explosion burst at one point. Every particle starts at the given origin with the
 * given size and a velocity in a random direction, then fades under friction. update steps the
 * particles and removes faded ones, and isValid turns false once all of them are gone.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleExplosion;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import java.util.Iterator;
import java.util.Random;

public class OverlayParticleSystemExplosion extends ParticleSystem implements OverlayInterface {
    //region MEMBERS
    private boolean misFirstUpdate = true;

    private int mOriginX;
    private int mOriginY;
    private int msize;
    private int mpixelPerTile;
    private Context mcontext;
    //endregion


    public OverlayParticleSystemExplosion(int initialParticles,
                                          int size,
                                          int OriginX,
                                          int OriginY,
                                          int pixelPerTile,
                                          Context context) {

        mOriginX = OriginX;
        mOriginY = OriginY;
        msize = size;
        mpixelPerTile = pixelPerTile;
        mcontext =context;

        for (int  idx = 0; idx < initialParticles; ++idx) {
            addExplosionParticle();
        }
    }

    /**
     * Builds one particle from the stored origin, size and context. Because this method is public,
     * more particles can be added to an explosion that is already running.
     */
    public void addExplosionParticle(){
        Random rand = new Random();

        // Each velocity component is -100 to 99, then is divided by 100 and scaled by 15, so it
        // ranges from -15 to 14.85.
        float originX = rand.nextInt(200) - 100;
        float originY = rand.nextInt(200) - 100;

        PVector origin = new PVector(originX/100, originY/100);
        origin.mult(15);
        Particle p = new ParticleExplosion(new PVector(mOriginX,mOriginY), 255f, msize, mcontext);
        p.startFading(2);
        // The push is a starting velocity, so it survives the force clearing in update.
        p.getVelocity().add(origin);
        addParticle(p);
    }


    @Override
    public void update(long fps) {
        Iterator<Particle> it = this.getIterator();
        while(it.hasNext()){
            Particle p = it.next();

            // From the second update on, forces are cleared before friction is applied.
            if(!misFirstUpdate)
                p.clearForces();

            p.applyFriction(1);
            p.update(fps);

            if(p.isFaded() ){
                it.remove();
            }
        }

        misFirstUpdate = false;
    }

    @Override
    public void draw(Context context, Canvas canvas, int intImageSize){
        draw(canvas);
    }

    /**
     * The overlay stays valid while any particle remains, so it ends once the last particle has
     * faded and been removed.
     */
    @Override
    public boolean isValid(){
        return !(this.isEmpty());
    }
}
