/*
 * Emits gas particles from one point and keeps them drifting inside a box one tile wide on each
 * side of it. Each particle gets a small random Gaussian vector when it is created. update
 * reverses the velocity of any particle outside the box, steps it, and drops it once it has faded.
 * This update applies no friction, unlike the other particle overlays. isValid turns false when
 * the system is empty.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;

import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleGas;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import java.util.Iterator;
import java.util.Random;

public class OverlayParticleSystemGas extends ParticleSystem implements OverlayInterface {
    //region MEMBERS
    private boolean misFirstUpdate = true;
    private int mminX;
    private int mminY;
    private int mmaxX;
    private int mmaxY;

    private int mOriginX;
    private int mOriginY;
    private int msize;
    private int mpixelPerTile;
    private Context mcontext;
    //endregion


    public OverlayParticleSystemGas(int initialParticles,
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

        // The box spans pixelPerTile on each side of the origin. For example, origin 300, 200 with
        // 64 pixels per tile gives x from 236 to 364 and y from 136 to 264.
        mminX = mOriginX - mpixelPerTile;
        mminY = mOriginY - mpixelPerTile;
        mmaxX = mOriginX + mpixelPerTile;
        mmaxY = mOriginY + mpixelPerTile;

        for (int  idx = 0; idx < initialParticles; ++idx) {
            addSmokeParticle();
        }
    }

    public void addSmokeParticle(){
        Random rand = new Random();

        // The Gaussian components have a standard deviation of 0.3, which the doubling below
        // raises to 0.6, so most starting vectors are small and centred on zero.
        float originX = (float)(rand.nextGaussian()*0.3);
        float originY = (float)(rand.nextGaussian()*0.3);

        PVector origin = new PVector(originX, originY);
        origin.mult(2);
        addParticle(new ParticleGas(new PVector(mOriginX,mOriginY),
                origin,
                255f, msize, mcontext
                ));
    }


    @Override
    public void update(long fps) {
        Iterator<Particle> it = this.getIterator();
        while(it.hasNext()){
            Particle p = it.next();

            if(!misFirstUpdate)
                p.clearForces();

            // Bounds are checked before the step, so a particle found outside the box has its
            // direction flipped before it moves again.
            checkBounds(p);
            p.update(fps);

            if(p.isFaded() ){
                it.remove();
            }
        }

        misFirstUpdate = false;
    }

    public void checkBounds(Particle p){
        // check the boundary of one tile around the origin
        // if an object reaches the boundary, reverse the x and y velocity
        PVector location = p.getLocation();
        PVector velocity = p.getVelocity();
        if (location.x < mminX || location.x > mmaxX
        ) {
            velocity.x = velocity.x * -1;

        }

        if (location.y < mminY || location.y > mmaxY
        ) {
            velocity.y = velocity.y * -1;
        }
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
