/*
 * Checks the level select screen under Robolectric on a landscape screen. Each world is a
 * LevelsWorldFragment page in a ViewPager, and each page is a grid of level cells with a lock
 * image and four star images. Tests seed LevelManager with finished stats and open the screen from
 * the menu or by world number. They then read pages, cells and star resource ids through the
 * helpers at the end, idling the main looper after each action so refreshes and fragment changes
 * have run.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyvolin.bb.firstgame.activity.LevelSelectActivity;
import com.cyvolin.bb.firstgame.activity.LevelsWorldFragment;
import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.tile.SerializableObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LevelSelectTest
{
    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void chooseLevelShowsWorldsLocksAndStarsAndPlaysOnlyUnlockedLevels()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Earth 1 played on its optimum (4 stars): stone 1 is unlocked.
        LevelManager.getInstance().LevelFinished(LevelStat.StringToObject("1;1;10;10"));

        // The choose-level button starts LevelSelectActivity, which is then built from that same
        // intent.
        menu.findViewById(R.id.btnChooseLevel).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), intent.getComponent().getClassName());
        LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        // Idling lets the pager create its fragment pages before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = select.findViewById(R.id.pager);

        View earth = page(select, 1);
        assertEquals("Earth", ((TextView) earth.findViewById(R.id.textWorld)).getText().toString());
        assertEquals(select.getColor(R.color.bgWorld1),
                ((ColorDrawable) earth.findViewById(R.id.container).getBackground()).getColor());
        // The first world has no previous page, so that button is hidden.
        assertEquals(View.INVISIBLE, earth.findViewById(R.id.btnPrev).getVisibility());
        assertEquals(View.VISIBLE, earth.findViewById(R.id.btnNext).getVisibility());
        // 1;1;10;10 meets earth's optimum of 10 steps and 10 seconds for a score of 100, and so
        // four full stars.
        assertEquals(Arrays.asList(R.drawable.star_full, R.drawable.star_full, R.drawable.star_full,
                R.drawable.star_full), stars(cell(earth, 1)));

        earth.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        View stone = page(select, 2);
        assertEquals("Stone", ((TextView) stone.findViewById(R.id.textWorld)).getText().toString());
        assertEquals(View.VISIBLE, stone.findViewById(R.id.btnPrev).getVisibility());
        assertEquals(View.VISIBLE, stone.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.GONE, cell(stone, 1).findViewById(R.id.imageview_lock).getVisibility());
        // An unlocked level that has not been played shows no stars at all, which stars() reports
        // as null.
        assertNull(stars(cell(stone, 1)));
        assertEquals(View.VISIBLE, cell(stone, 2).findViewById(R.id.imageview_lock).getVisibility());

        stone.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        View gold = page(select, 3);
        assertEquals(View.VISIBLE, gold.findViewById(R.id.btnPrev).getVisibility());
        assertEquals(View.INVISIBLE, gold.findViewById(R.id.btnNext).getVisibility());
        gold.findViewById(R.id.btnPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // Stats arriving later (as from a cloud save): stone 1 in 2 stars, and stone 2.
        ArrayList<String> stats = new ArrayList<>(Arrays.asList("2;1;34;22", "2;2;40;40"));
        // Delivered as a later file or cloud load would deliver them. For stone 1, 34 steps
        // against a best of 22 gives 80 - 4 * 12 = 32 from the steps, and with 20 from the seconds
        // the 52 falls in the two-star range.
        LevelManager.getInstance().FileLoaded(SerializableObject.SerializeObject(stats), true);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh, the pager must still show the world being viewed.
        assertEquals("the refreshed screen stays on its world", 1, pager.getCurrentItem());
        stone = page(select, 2);
        assertEquals(Arrays.asList(R.drawable.star_full, R.drawable.star_full, R.drawable.star_empty,
                R.drawable.star_empty), stars(cell(stone, 1)));
        // The first cell of the grid's second row is level 1 plus the column count.
        int below = 1 + ((GridView) stone.findViewById(R.id.gridview)).getNumColumns();
        // Cells with stars must be tall enough that the next row starts at or below the first
        // row's bottom.
        assertTrue("the next row leaves the stars in sight", cell(stone, below).getTop() >= cell(stone, 1).getBottom());
        // Finishing stone 2 opens stone 3, and stone 4 stays locked.
        assertEquals(View.GONE, cell(stone, 3).findViewById(R.id.imageview_lock).getVisibility());
        assertEquals(View.VISIBLE, cell(stone, 4).findViewById(R.id.imageview_lock).getVisibility());

        // A locked level does nothing.
        click(stone, 4);
        // Clicking a locked cell starts nothing and leaves the screen open.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertFalse(select.isFinishing());

        // An unlocked level is played and the screen closes.
        click(stone, 3);
        intent = shadowOf(select).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(select.isFinishing());
        // The chosen level is handed to Game as the next level for MineActivity: world 2, level 3.
        Level level = Game.getContext().nextLevel();
        assertEquals(2, level.getLevelStat().getWorldNumber());
        assertEquals(3, level.getLevelNr());
    }

    @Test
    @Config(qualifiers = "w400dp-h240dp-land")
    public void aWorldOpenedByNumberKeepsLocksAndStarsRightWhileItsGridScrolls()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        LevelManager levels = LevelManager.getInstance();
        levels.LevelFinished(LevelStat.StringToObject("1;1;10;10"));
        for (int level = 1; level <= 12; level++)
        {
            // Earth and stone levels 1 to 12 are finished at 22 steps and 22 seconds, which opens
            // stone 13 and puts stars on levels 1 to 12 only.
            levels.LevelFinished(LevelStat.StringToObject("2;" + level + ";22;22"));
        }
        Intent intent = new Intent(menu, LevelSelectActivity.class).putExtra("intShowWorldNr", 2);
        LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening with world 2 in intShowWorldNr puts the pager on page index 1.
        assertEquals(1, ((ViewPager) select.findViewById(R.id.pager)).getCurrentItem());
        GridView grid = page(select, 2).findViewById(R.id.gridview);

        // Scrolls to the last cell and back to the top, checking every cell in view each time, so
        // a cell view reused for another level must show that level's own lock and stars.
        for (int position : new int[] {29, 0})
        {
            grid.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < grid.getChildCount(); i++)
            {
                View cell = grid.getChildAt(i);
                int level = Integer.parseInt(((TextView) cell.findViewById(R.id.textview_lvl_number)).getText().toString());
                assertEquals("lock of level " + level, level > 13,
                        cell.findViewById(R.id.imageview_lock).getVisibility() == View.VISIBLE);
                assertEquals("stars of level " + level, level <= 12, stars(cell) != null);
            }
        }
    }

    private static View page(LevelSelectActivity select, int world)
    {
        for (Fragment fragment : select.getSupportFragmentManager().getFragments())
        {
            // Only a fragment for this world that has created its view counts; the fragment
            // manager may hold others, or some without a view.
            if (fragment instanceof LevelsWorldFragment && fragment.getArguments().getInt("world") == world
                    && fragment.getView() != null)
            {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page for world " + world);
    }

    private static View cell(View page, int level)
    {
        GridView grid = page.findViewById(R.id.gridview);
        // Child views exist only for cells in view, so the child index is the level's position
        // minus the first visible position; the label check catches a wrong mapping.
        View cell = grid.getChildAt(level - 1 - grid.getFirstVisiblePosition());
        assertEquals(String.valueOf(level), ((TextView) cell.findViewById(R.id.textview_lvl_number)).getText().toString());
        return cell;
    }

    /** The stars' images, or null when the level shows no stars. */
    private static ArrayList<Integer> stars(View cell)
    {
        ArrayList<Integer> stars = new ArrayList<>();
        for (int id : new int[] {R.id.imageview_star1, R.id.imageview_star2, R.id.imageview_star3, R.id.imageview_star4})
        {
            ImageView star = cell.findViewById(id);
            // Any hidden star makes the whole result null.
            if (star.getVisibility() != View.VISIBLE)
            {
                return null;
            }
            stars.add(shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        return stars;
    }

    private static void click(View page, int level)
    {
        GridView grid = page.findViewById(R.id.gridview);
        // Goes through the grid's item click handler with the level's position, as a tap would.
        grid.performItemClick(cell(page, level), level - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
