package com.cyvolin.bb.firstgame.view.Background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;

/**
 * Light brown fill with 30 large blobs and 100 small yellow nuggets. All of them are built once,
 * on the first setup call.
 */
public class GoldBackground extends BackgroundBase {
    //region MEMBERS
    private Random random = new Random();
    private final static int GoldNumberOfParticles = 100;
    private final static int NumberOfParticles = 30;
    private ArrayList<Path> ParticlePaths = new ArrayList<>();
    private int ParticleSize = 100;
    private ArrayList<Path> GoldParticlePaths = new ArrayList<>();
    private int GoldParticleSize = 10;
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
            // For a 3000 pixel sum, blobs get 3000 / 20 = 150 and nuggets get 3000 / 200 = 15.
            ParticleSize = (m_intScreenWidth + m_intScreenHeight)/20;
            GoldParticleSize = (m_intScreenWidth + m_intScreenHeight)/200;

            // Create the background particles
            for (int i = 0; i < NumberOfParticles; i++) {
                // Create background particle
                float fX1 = randFloat(m_intOffsetX + ParticleSize / 2, m_intScreenWidth + m_intOffsetX - ParticleSize / 2 - ParticleSize/10 * 8);
                float fY1 = randFloat(m_intOffsetY + ParticleSize / 2, m_intScreenHeight + m_intOffsetY - ParticleSize / 2);
                // Blob diameter is 80% to 100% of ParticleSize. For example, 150 / 10 * 8 = 120 up
                // to 150.
                float fSize1 = randFloat(ParticleSize / 10 * 8, ParticleSize);
                // A zero size only happens when ParticleSize is 0. Forcing it to 1 keeps the oval
                // rectangle non-empty.
                fSize1 = fSize1 == 0 ? 1 : fSize1;
                float fX2 = fX1 + fSize1;
                float fY2 = fY1 + fSize1;

                // Each corner shifts by up to a quarter of ParticleSize either way (within ±37.5
                // for 150). The second oval therefore overlaps the first, and the pair forms an
                // irregular blob.
                float fX1Bump = randFloat(-ParticleSize, ParticleSize)/4;
                float fY1Bump = randFloat(-ParticleSize, ParticleSize)/4;
                float fX2Bump = randFloat(-ParticleSize, ParticleSize)/4;
                float fY2Bump = randFloat(-ParticleSize, ParticleSize)/4;

                Path path = new Path();
                path.arcTo(new RectF(fX1, fY1, fX2, fY2), 0, 359);
                // arcTo without forceMoveTo continues the current contour, joining the second oval
                // to the end of the first with a line.
                path.arcTo(new RectF(fX1 + fX1Bump, fY1 + fY1Bump, fX2 + fX2Bump, fY2+fY2Bump), 0, 359);
                path.close();
                ParticlePaths.add(path);
            }

            // Create the gold particles
            for (int i = 0; i < GoldNumberOfParticles; i++) {
                // Create gold particle
                float fX1 = randFloat(m_intOffsetX + ParticleSize /2, m_intScreenWidth + m_intOffsetX - ParticleSize / 2);
                float fY1 = randFloat(m_intOffsetY + ParticleSize / 2, m_intScreenHeight + m_intOffsetY - ParticleSize / 2);
                // Nugget size is 40% to 100% of GoldParticleSize. For example, 15 / 10 * 4 = 4 up
                // to 15. Nuggets still use ParticleSize / 2 as their edge margin.
                float fSize1 = randFloat(GoldParticleSize / 10 * 4, GoldParticleSize);
                // Start angle is 0 to 358 degrees, so each nugget is rotated differently.
                float offsetAngle = random.nextInt(359);
                fSize1 = fSize1 == 0 ? 1 : fSize1;
                float fX2 = fX1 + fSize1;
                float fY2 = fY1 + fSize1;

                float increment = fSize1 / 4;

                Path path = new Path();
                path.arcTo(new RectF(fX1, fY1, fX2, fY2), offsetAngle, 190);
                // A 190 degree arc, then a 90 degree arc on an oval shifted a quarter size down
                // and right, starting where the first sweep ended. Closing the path turns this
                // into an irregular chip.
                path.arcTo(new RectF(fX1 + increment, fY1 + increment, fX2 + increment, fY2+increment), offsetAngle + 190, 90);
                path.close();
                GoldParticlePaths.add(path);
            }

            // Set after both loops, so a repeated setup call never adds a second set of shapes.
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
        paint.setColor(Color.rgb(184,135,81));
        canvas.drawRect(m_intOffsetX, m_intOffsetY, m_intScreenWidth + m_intOffsetX, m_intScreenHeight + m_intOffsetY, paint);

        // Draw each particle
        paint.setARGB(255,195, 151, 83);

        for (Path currPath : ParticlePaths ){
            canvas.drawPath(currPath, paint);
        }


        // Draw each gold particle
        paint.setARGB(255,249, 216, 11);

        // Drawn after the blobs so nuggets appear on top of them.
        for (Path currPath : GoldParticlePaths ){
            canvas.drawPath(currPath, paint);
        }


    }
    //endregion
}
