/*
 * Creates a burst of earth particles of random sizes scattered over a rectangle, each with a
 * random push, and lets friction act on them as they fade. The particles go into the inherited
 * particle system. update steps them and removes faded ones, and isValid becomes false once none
 * remain, so the overlay ends when the last particle has faded.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleEarth;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import java.util.Iterator;
import java.util.Random;

public class OverlayParticleSystemEarth extends ParticleSystem implements OverlayInterface {
    //region MEMBERS
    private boolean misFirstUpdate = true;
    //endregion

    public OverlayParticleSystemEarth(int numOfParticles,
                                        int minX,
                                        int maxX,
                                        int minY,
                                        int maxY,
                                        int minSize,
                                        int maxSize) {
        Random rand = new Random();

        for (int i = 0; i < numOfParticles; ++i) {
            int x = rand.nextInt(maxX-minX) + minX;
            int y = rand.nextInt(maxY-minY) + minY;
            // Size is drawn from [minSize, maxSize), so maxSize must exceed minSize, just as each
            // max coordinate must exceed its min, or nextInt throws.
            int size = rand.nextInt(maxSize-minSize) + minSize;

            // Push components run from -5 to 4, then are divided by 5 and scaled by 30, giving -30
            // to 24 per axis.
            float originX = rand.nextInt(10) - 5;
            float originY = rand.nextInt(10) - 5;

            PVector origin = new PVector(originX/5, originY/5);
            origin.mult(30);
            Particle p = new ParticleEarth(new PVector(x,y), size);
            p.applyForce(origin);
            p.startFading(10);
            addParticle(p);
        }
    }


    @Override
    public void update(long fps) {
        Iterator<Particle> it = this.getIterator();
        while(it.hasNext()){
            Particle p = it.next();

            // Forces from the constructor survive only the first update; every later step clears
            // them first.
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

    @Override
    public boolean isValid(){
        return !(this.isEmpty());
    }
}
