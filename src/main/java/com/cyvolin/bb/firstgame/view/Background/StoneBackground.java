package com.cyvolin.bb.firstgame.view.Background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;

/**
 * Grey fill with 50 lighter chip shapes. The chips are built once, on the first setup call.
 */
public class StoneBackground extends BackgroundBase {
    //region MEMBERS
    private Random random = new Random();
    private final static int NumberOfParticles = 50;
    private ArrayList<Path> ParticlePaths = new ArrayList<>();
    private int ParticleSize = 20;
    //endregion

    //region OVERIDDEN BACKGROUND METHODS
    /**
     * Override of setup method to initialise the particle positions/sizes
     * @param _intScreenWidth - screen width of field
     * @param _intScreenHeight - screen height of field
     * @param _intOffsetX - x position the screen starts
     * @param _intOffsetY - y position the screen starts
     */
    @Override
    public void setup(int _intScreenWidth, int _intScreenHeight, int _intOffsetX, int _intOffsetY){
        // Call base method
        super.setup(_intScreenWidth, _intScreenHeight, _intOffsetX, _intOffsetY);

        // Initialise particles
        if(!blnInitialized) {
            // For example, (1080 + 1920) / 100 = 30.
            ParticleSize = (m_intScreenWidth + m_intScreenHeight)/100;

            // Create the stone particles
            for (int i = 0; i < NumberOfParticles; i++) {
                // Create stone particle
                float fX1 = randFloat(m_intOffsetX + ParticleSize /2, m_intScreenWidth + m_intOffsetX - ParticleSize / 2);
                float fY1 = randFloat(m_intOffsetY + ParticleSize / 2, m_intScreenHeight + m_intOffsetY - ParticleSize / 2);
                // Range is 30 / 10 * 4 = 12 up to 30. When ParticleSize is under 10, integer
                // division makes the lower bound 0.
                float fSize1 = randFloat(ParticleSize / 10 * 4, ParticleSize);
                float offsetAngle = random.nextInt(359);
                // Zero only arises when ParticleSize is 0. Forcing it to 1 keeps the oval
                // rectangle non-empty.
                fSize1 = fSize1 == 0 ? 1 : fSize1;
                float fX2 = fX1 + fSize1;
                float fY2 = fY1 + fSize1;

                float increment = fSize1 / 4;

                Path path = new Path();
                path.arcTo(new RectF(fX1, fY1, fX2, fY2), offsetAngle, 190);
                // Same chip as the gold nuggets: a 190 degree arc joined to a 90 degree arc on an
                // oval shifted by a quarter size, then closed.
                path.arcTo(new RectF(fX1 + increment, fY1 + increment, fX2 + increment, fY2+increment), offsetAngle + 190, 90);
                path.close();
                ParticlePaths.add(path);
            }

            // Set after the loop, so later setup calls keep the same chips.
            blnInitialized = true;
        }
    }

    /**
     * Override draw method
     * @param canvas - canvas tp draw on
     * @param paint - paint to use
     */
    @Override
    public void draw(Canvas canvas, Paint paint){
        // Fill the background with grey
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(96,96,96));
        canvas.drawRect(m_intOffsetX, m_intOffsetY, m_intScreenWidth + m_intOffsetX, m_intScreenHeight + m_intOffsetY, paint);

        // Draw each particle
        paint.setARGB(255, 159, 159, 159);

        for (Path currPath : ParticlePaths ){
            canvas.drawPath(currPath, paint);
        }

    }
    //endregion
}
