package com.cyvolin.bb.firstgame.view.Background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Brown fill with 50 darker round spots. The spots are placed once, on the first setup call.
 */
public class EarthBackground extends BackgroundBase {
    //region MEMBERS
    private final static int NumberOfParticles = 50;
    private ArrayList<Path> ParticlePaths = new ArrayList<>();
    private int ParticleSize = 30;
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
            // Spot size scales with the field. For example, (1080 + 1920) / 65 = 46 with integer
            // division.
            ParticleSize = (m_intScreenWidth + m_intScreenHeight)/65;

            // Create the earth particles
            for (int i = 0; i < NumberOfParticles; i++) {
                // Create earth particle
                float fX = randFloat(m_intOffsetX + ParticleSize / 2, m_intScreenWidth + m_intOffsetX - ParticleSize / 2);
                float fY = randFloat(m_intOffsetY + ParticleSize / 2, m_intScreenHeight + m_intOffsetY - ParticleSize / 2);
                // Division happens before multiplication: 46 / 10 * 4 = 16, so diameters run from
                // 16 up to just under 46.
                float fSize = randFloat(ParticleSize / 10 * 4, ParticleSize);

                Path path = new Path();
                // A 359 degree arc closed by close() gives a nearly full circle inside the square.
                path.arcTo(new RectF(fX, fY, fX + fSize, fY + fSize), 0, 359);
                path.close();
                ParticlePaths.add(path);
            }

            // Set after the loop, so later setup calls keep the existing spots and only change the
            // fill area.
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
        // Fill the background with brown
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(147,90,58));
        // The fill covers exactly the setup area, offset included, and the spots are drawn over
        // it.
        canvas.drawRect(m_intOffsetX, m_intOffsetY, m_intScreenWidth + m_intOffsetX, m_intScreenHeight + m_intOffsetY, paint);

        // Draw each particle
        paint.setARGB(255,121, 74, 49);

        for (Path currPath : ParticlePaths ){
            canvas.drawPath(currPath, paint);
        }
    }
    //endregion
}
