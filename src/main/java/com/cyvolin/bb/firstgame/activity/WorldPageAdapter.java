/*
 * Feeds a pager one LevelsWorldFragment per world, and LevelManager gives the number of pages.
 * Each request builds a new fragment whose arguments carry the world number for that page.
 */
package com.cyvolin.bb.firstgame.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvolin.bb.firstgame.level.LevelManager;

public class WorldPageAdapter extends FragmentPagerAdapter {
    private Context m_ctContext = null;

    public WorldPageAdapter (FragmentManager fm, Context ctContext) {
        super(fm);

        m_ctContext = ctContext;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new LevelsWorldFragment();
        Bundle args = new Bundle();
        // world numbers start at 1
        args.putInt("world", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        LevelManager lvlMan = LevelManager.getInstance();
        return lvlMan.getNumWorlds();
    }
}
