/*
 * Fills a grid with one cell per level of a single world, reading the level count from
 * LevelManager. Each cell shows a tile image chosen by world, the 1-based level number, and a lock
 * that is removed when the level is unlocked. It also shows up to four stars derived from the
 * score of the best stored stat. A level with no stat shows no stars. getItem and getItemId return
 * placeholders, so click handling in LevelsWorldFragment works from the position alone.
 */
package com.cyvolin.bb.firstgame.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.helper.Util;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;

public class LevelsAdapter extends BaseAdapter {

    private final Context m_cntContext;
    private LevelManager m_lmgManager;
    private int m_intWorldNumber;

    public LevelsAdapter(Context context, int intWorldNumber) {
        m_cntContext = context;
        m_lmgManager = LevelManager.getInstance();
        m_intWorldNumber = intWorldNumber;
    }

    @Override
    public int getCount() {
        // Read from LevelManager on each call, so the cell count follows the current data.
        return m_lmgManager.getNumLevels(m_intWorldNumber);
    }


    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers must map the position to a level themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh cell is inflated on every call: the lock and the stars below are only ever
        // hidden or emptied, so a recycled cell would keep those of another level.
        final LayoutInflater layoutInflater = LayoutInflater.from(m_cntContext);
        convertView = layoutInflater.inflate(R.layout.linearlayout_level, null);

        final ImageView imageView = convertView.findViewById(R.id.imageview_lvl);
        final ImageView imageLock = convertView.findViewById(R.id.imageview_lock);
        final TextView levelNumber = convertView.findViewById(R.id.textview_lvl_number);
        final ImageView imgStar1 = convertView.findViewById(R.id.imageview_star1);
        final ImageView imgStar2 = convertView.findViewById(R.id.imageview_star2);
        final ImageView imgStar3 = convertView.findViewById(R.id.imageview_star3);
        final ImageView imgStar4 = convertView.findViewById(R.id.imageview_star4);


        // Worlds other than 1 to 3 keep the layout's default tile image.
        if(m_intWorldNumber == 1)
            imageView.setImageResource(R.drawable.earth7);
        else if(m_intWorldNumber == 2)
            imageView.setImageResource(R.drawable.stone7);
        else if(m_intWorldNumber == 3)
            imageView.setImageResource(R.drawable.goldworldlevel);

        // Adapter positions start at 0 and levels at 1, so position 0 becomes level 1. The number
        // shown and both lookups below use this shifted value.
        position = position + 1;

        levelNumber.setText(String.valueOf(position) );

        LevelStat stat = m_lmgManager.getBestLevelStat(m_intWorldNumber, position);
        boolean bLocked = m_lmgManager.isLevelLocked(m_intWorldNumber, position);

        // A locked level keeps the layout's lock image visible.
        if (bLocked == false)
        {
            imageLock.setVisibility(View.GONE);
        }

        if (stat != null)
        {
            // The best stat is scored against that level's info, and the score is converted to a
            // star count.
            int intScore = stat.calculateScore( m_lmgManager.getLevelInfo(m_intWorldNumber, position) );
            int intStars = Util.convertLevelScoreToStars( intScore );

            // Stars beyond the count are set to the empty image, and the rest keep the layout's
            // image. For example, 2 stars empties stars 3 and 4. Any other count, such as 0 or 4,
            // leaves all four unchanged.
            if (intStars == 1)
            {
                imgStar2.setImageResource(R.drawable.star_empty);
                imgStar3.setImageResource(R.drawable.star_empty);
                imgStar4.setImageResource(R.drawable.star_empty);
            }
            else if (intStars == 2)
            {
                imgStar3.setImageResource(R.drawable.star_empty);
                imgStar4.setImageResource(R.drawable.star_empty);
            }
            else if (intStars == 3)
            {
                imgStar4.setImageResource(R.drawable.star_empty);
            }


        }
        else
        {
            // A level with no recorded stat hides all four stars instead of showing empty ones.
            imgStar1.setVisibility(View.GONE);
            imgStar2.setVisibility(View.GONE);
            imgStar3.setVisibility(View.GONE);
            imgStar4.setVisibility(View.GONE);

        }

        return convertView;
    }
}
