/*
 * Creates a burst of wood particles scattered over a rectangle, each with a random push and spin,
 * and lets friction act on them as they fade. The particles go into the inherited particle system.
 * update steps them and removes faded ones, and isValid becomes false once none remain, so a
 * particle count of zero ends the overlay at once.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleBoxWood;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import java.util.Iterator;
import java.util.Random;

public class OverlayParticleSystemBoxWood extends ParticleSystem implements OverlayInterface {
    //region MEMBERS
    private boolean misFirstUpdate = true;
    //endregion

    public OverlayParticleSystemBoxWood(int numOfParticles,
                                        int minX,
                                        int maxX,
                                        int minY,
                                        int maxY,
                                        int particleHeight,
                                        int particleWidth) {
        Random rand = new Random();

        for (int i = 0; i < numOfParticles; ++i) {
            // Positions fall in [min, max). Each max must exceed its min, because Random.nextInt
            // rejects a bound that is zero or negative.
            int x = rand.nextInt(maxX-minX) + minX;
            int y = rand.nextInt(maxY-minY) + minY;

            // Push components run from -5 to 4, then are divided by 5 and scaled by 30, giving -30
            // to 24 per axis.
            float originX = rand.nextInt(10) - 5;
            float originY = rand.nextInt(10) - 5;

            int rotate = rand.nextInt(60) - 30;

            PVector origin = new PVector(originX/5, originY/5);
            origin.mult(30);
            Particle p = new ParticleBoxWood(new PVector(x,y), particleHeight, particleWidth);
            p.applyForce(origin);
            p.applyAngularForce(rotate);
            p.startFading(10);
            addParticle(p);
        }
    }


    @Override
    public void update(long fps) {
        Iterator<Particle> it = this.getIterator();
        while(it.hasNext()){
            Particle p = it.next();

            // Forces applied in the constructor act on the first update only; before each later
            // step they are cleared.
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
