/*
 * Shows the results once a level is finished: level number, steps and elapsed seconds, a star
 * rating and, where it applies, a high-score panel. The score comes from the LevelStat rated
 * against the level's LevelInfo from LevelManager and is then reduced to a star count. The OK
 * button only closes the dialog.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.helper.Util;
import com.cyvolin.bb.firstgame.level.LevelInfo;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;

public class LevelFinishedDialog extends DialogBase
{
    /**
     * Result of the finished run; every value shown is read from it in onCreate.
     */
    LevelStat m_lesLevelStat;

    public LevelFinishedDialog(Context context, LevelStat les)
    {
        // Create AlertDialog
        super(context);
        m_lesLevelStat = les;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_finish);

        Button btnOk = findViewById(R.id.btnOk);
        TextView txvFinished = findViewById(R.id.txvFinished);
        TextView txvSteps = findViewById(R.id.txvSteps);
        TextView txvTime = findViewById(R.id.txvTime);
        LinearLayout lilHighScore = findViewById(R.id.lilHighScore);

        ImageView imv_star1 = findViewById(R.id.imageview_star1);
        ImageView imv_star2 = findViewById(R.id.imageview_star2);
        ImageView imv_star3 = findViewById(R.id.imageview_star3);
        ImageView imv_star4 = findViewById(R.id.imageview_star4);

        // Each label keeps its layout text and gets the value added after a space; level 7, for
        // example, ends the label with " 7".
        txvFinished.setText(txvFinished.getText() + " " + Integer.toString(m_lesLevelStat.getLevelNumber()));
        txvSteps.setText(txvSteps.getText() + " " + Integer.toString(m_lesLevelStat.getStepCounter()));
        txvTime.setText(txvTime.getText() + " " + Long.toString(m_lesLevelStat.getElapsedSeconds()));

        int intLevelScore;
        int intLevelNumber;
        int intWorldNumber;
        LevelInfo levelInfo;

        // Obtain Level information
        intWorldNumber = m_lesLevelStat.getWorldNumber();
        intLevelNumber = m_lesLevelStat.getLevelNumber();

        // The level's info is passed to calculateScore as the measure for this run.
        levelInfo = LevelManager.getInstance().getLevelInfo(intWorldNumber, intLevelNumber);

        // Calculate score
        intLevelScore = m_lesLevelStat.calculateScore(levelInfo);

        // Convert score to stars
        intLevelScore = Util.convertLevelScoreToStars(intLevelScore);

        // Show high score panel
        if (!m_lesLevelStat.isFirstEntry() && m_lesLevelStat.equals(LevelManager.getInstance().getBestLevelStat(intWorldNumber, intLevelNumber)))
        {
            lilHighScore.setVisibility(View.VISIBLE);
        }

        // Show stars
        if (intLevelScore == 1)
        {
            imv_star2.setImageResource(R.drawable.star_empty);
            imv_star3.setImageResource(R.drawable.star_empty);
            imv_star4.setImageResource(R.drawable.star_empty);
        }
        else if  (intLevelScore == 2)
        {
            imv_star3.setImageResource(R.drawable.star_empty);
            imv_star4.setImageResource(R.drawable.star_empty);

        }
        else if  (intLevelScore == 3)
        {
            imv_star4.setImageResource(R.drawable.star_empty);
        }


        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LevelFinishedDialog.this.dismiss();
            }
        });
    }

}
