/*
 * Builds one world's page of the level selector. It reads the world number from the "world"
 * argument and fills the grid through LevelsAdapter. It sets the title and background from
 * resources named after the world number, and wires the previous and next buttons to the host's
 * OnWorldSelect callback. onAttach requires the host to implement that interface. Tapping an
 * unlocked cell clears the current game, has LevelManager create that level as the Game's next
 * level, starts MineActivity and finishes the host.
 */
package com.cyvolin.bb.firstgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.LevelManager;

public class LevelsWorldFragment extends Fragment implements AdapterView.OnItemClickListener {


    /**
     * Set in onAttach and used by both navigation buttons.
     */
    private OnWorldSelect   m_owsWorldSelectCallback;
    /**
     * The default of 1 is replaced from the fragment arguments in onCreateView.
     */
    private int             m_intWorldNumber = 1;

    public interface OnWorldSelect {
        void onWorldSelect(int intWorldNumber, View v);
    }


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here. The exception is rethrown
            // with the host's class name, and building that message casts the context to Activity.
            m_owsWorldSelectCallback = (OnWorldSelect) context;
        } catch (ClassCastException e) {
            // The hosting activity does not implement the OnWorldSelect interface, throw an exception
            throw new ClassCastException(((Activity) context).getLocalClassName() + " must implement OnWorldSelect");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_levels_world, container, /*attachToRoot*/false);

        // The creator must supply an arguments bundle with a "world" int. Bundle.getInt returns 0
        // if the key is missing.
        m_intWorldNumber = getArguments().getInt("world");
        showWorld( m_intWorldNumber, view);

        return view;
    }


    public void showWorld (int intWorldNumber, View view) {

        final LevelManager lvlmgr = LevelManager.getInstance();

        Button   btnPrev   = view.findViewById(R.id.btnPrev);
        Button   btnNext   = view.findViewById(R.id.btnNext);
        GridView gridview  = view.findViewById(R.id.gridview);
        TextView textWorld = view.findViewById(R.id.textWorld);

        // Instance of LevelsAdapter class
        gridview.setAdapter(new LevelsAdapter(getActivity(), intWorldNumber));

        gridview.setOnItemClickListener(this);

        // Resources are found by built names, so world 2 looks up the string "world2" and the
        // color "bgWorld2". A world without both resources has no id to load.
        int world_name_id = getResources().getIdentifier("world"+intWorldNumber, "string", getActivity().getPackageName());
        textWorld.setText( getString(world_name_id) );

        FrameLayout container = view.findViewById(R.id.container);

        int world_color_id  = getResources().getIdentifier("bgWorld"+intWorldNumber, "color", getActivity().getPackageName());

        container.setBackgroundColor( ContextCompat.getColor(getActivity(), world_color_id) );

        btnPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The buttons use the stored world number, not the showWorld parameter. The
                // visibility block below keeps the result within 1 to getNumWorlds().
                m_owsWorldSelectCallback.onWorldSelect(m_intWorldNumber -1, v);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                m_owsWorldSelectCallback.onWorldSelect(m_intWorldNumber +1, v);
            }
        });

        // With one world both buttons are hidden, and the last world hides Next. A middle world
        // shows both, and the else branch (world 1 or lower) hides Prev. INVISIBLE still reserves
        // each button's space.
        if (lvlmgr.getNumWorlds() == 1) {
            btnPrev.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);

        } else if (intWorldNumber == lvlmgr.getNumWorlds()) {
            btnPrev.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.INVISIBLE);

        } else if (intWorldNumber > 1) {
            btnNext.setVisibility(View.VISIBLE);
            btnPrev.setVisibility(View.VISIBLE);

        } else {
            btnNext.setVisibility(View.VISIBLE);
            btnPrev.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {

        final Game game = Game.getContext();
        final LevelManager lvlmgr = LevelManager.getInstance();
        int intWorldNumber = m_intWorldNumber;
        // The grid position is 0-based, so position 0 is level 1, matching LevelsAdapter.
        int intLevelNumber = position +1;

        // Taps on locked cells are ignored without feedback.
        if ( lvlmgr.isLevelLocked(intWorldNumber, intLevelNumber) ) {
            return; // level is locked, do nothing
        }

        // The current game is cleared before the new level is created and stored as the next
        // level.
        game.clearCurrentGame( );
        game.setNextLevel( lvlmgr.createLevel(m_intWorldNumber, intLevelNumber, game) );

        // start next Activity
        Intent miningGame = new Intent(getActivity(), MineActivity.class);
        startActivity( miningGame );

        // Finishing the host keeps the level selector off the back stack behind MineActivity.
        getActivity().finish();
    }
}
