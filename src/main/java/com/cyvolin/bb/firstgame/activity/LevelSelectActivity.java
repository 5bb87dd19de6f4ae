/*
 * Shows the level-selection screen as a ViewPager with one page per world, and keeps LevelManager
 * pointed at this activity while it is in the foreground. onCreate builds a games sign-in client,
 * keeps the screen on, gets the Game and LevelManager instances, attaches WorldPageAdapter, and
 * jumps to the world named in the "intShowWorldNr" extra. Each onResume tries a silent sign-in
 * and, if it succeeds, reloads settings, level stats and player data. onPause clears the
 * registration again. Fragments ask for a world through onWorldSelect, and refresh re-attaches the
 * adapter without losing the current page.
 */
package com.cyvolin.bb.firstgame.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LevelSelectActivity extends AppCompatActivity implements LevelsWorldFragment.OnWorldSelect {

    /**
     * Built once in onCreate and used by signInSilently, which onResume calls after onCreate has
     * run.
     */
    private GoogleSignInClient mGoogleSignInClient;

    ViewPager m_viewPager;
    WorldPageAdapter m_worldPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_select);

        // Create the client used to sign in.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // get extras from the intent
        int intShowWorldNr = getIntent().getIntExtra("intShowWorldNr", 0);

        // create or load game
        Game.getContext();
        LevelManager lvlmgr = LevelManager.getInstance();

        lvlmgr.getInfoLastUnlockedLevel();

        m_worldPageAdapter = new WorldPageAdapter(getSupportFragmentManager(), this);

        m_viewPager = findViewById(R.id.pager);
        m_viewPager.setAdapter(m_worldPageAdapter);

        // The extra defaults to 0, and only a valid world number moves the pager. Pages are
        // 0-based while worlds start at 1, so world 2 opens page 1.
        if(lvlmgr.isWorldNumberValid(intShowWorldNr)) {
            m_viewPager.setCurrentItem(intShowWorldNr - 1);
        }

        // Registers this activity with LevelManager. onPause clears the registration and onResume
        // sets it again.
        lvlmgr.setLevelSelectActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Game.getContext();
        signInSilently();

        // Needed on every resume because onPause set the reference to null.
        LevelManager.getInstance().setLevelSelectActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LevelManager.getInstance().setLevelSelectActivity(null);
    }

    private void signInSilently() {
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        // Settings, level stats and the player are reloaded only after a
                        // successful sign-in. On failure nothing is reloaded.
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            Game game = Game.getContext();
                            game.LoadGameSettings();
                            LevelManager.getInstance().loadLevelStats();

                            game.getPlayer().load();
                        }
                    }
                });
    }

    public void refresh() {
        int intCurrentItem = m_viewPager.getCurrentItem();
        // Looks the pager up again before re-attaching the same adapter instance.
        m_viewPager = findViewById(R.id.pager);
        m_viewPager.setAdapter(m_worldPageAdapter);
        // Setting the adapter returns the pager to page 0, so the page shown before is restored.
        m_viewPager.setCurrentItem(intCurrentItem);
    }

    @Override
    public void onWorldSelect(int intWorldNumber, View v) {
        // Converts the 1-based world to a 0-based page with a smooth scroll, so world 3 goes to
        // page 2. No range check happens here. The fragment hides the button that would lead past
        // the first or last world.
        m_viewPager.setCurrentItem(intWorldNumber - 1, true);
    }
}
