/*
 * Main menu screen for the game. At creation it loads saved state through singleton managers and
 * wires buttons that open the mine screen, level selection, the Play Games leaderboards and the
 * achievements screen. Sign-in results arrive either from silentSignIn on each resume or from the
 * sign-in activity's result. Success goes to onPlayServiceConnected, which hands fresh clients to
 * AchievementManager, LeaderboardManager and FileManager; failure goes to
 * onPlayServiceDisconnected, which hands them null. A "signin" flag in this activity's private
 * preferences remembers a past sign-in so creation can launch the interactive sign-in again, and
 * the network callbacks enable or disable the online buttons.
 */
package com.cyvolin.bb.firstgame.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.achievement.AchievementManager;
import com.cyvolin.bb.firstgame.ad.AdManager;
import com.cyvolin.bb.firstgame.dialog.HelpDialog;
import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.leaderboard.LeaderboardManager;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelInfo;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.sound.SoundManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Implements NetworkStateListener so the receiver created in onCreate can call connected and
 * disconnected. It implements OnDismissListener so every HelpDialog it shows can report back to
 * the empty onDismiss.
 */
public class MenuActivity extends AppCompatActivity
        implements NetworkStateListener,
                   DialogInterface.OnDismissListener {

    /**
     * The achievements and leaderboards clients are null until onPlayServiceConnected sets them
     * and again after onPlayServiceDisconnected. The click handlers test them for null to choose
     * between opening a Play Games screen and showing the sign-in-required dialog.
     */
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderboardsClient;
    /**
     * Only passed on to FileManager; no menu button reads it.
     */
    private SnapshotsClient mSnapshotsClient = null;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code checked in onActivityResult. The Play Games screens are started with 5001
     * instead, and their results are not handled.
     */
    private static final int RC_SIGN_IN = 9001;

    private NetworkChangeReceiver m_networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("MenuActivity", "MenuActivity.onCreate()");

        // requestWindowFeature has to run before setContentView, otherwise Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The client is built here, before the startSignInIntent call later in onCreate and before
        // onResume calls signInSilently; both of those dereference it.
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

        m_networkReceiver = new NetworkChangeReceiver();
        m_networkReceiver.AddNetworkStateListener(this);
        m_networkReceiver.registerNetworkBroadcast(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        setContentView(R.layout.activity_menu);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1080x1920 background
        // takes about 4 MB instead of about 8 MB, at the cost of alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.menuimage1, opts);
        ImageView view = findViewById(R.id.imgBackground);
        view.setImageBitmap(backgroundImage);

        // These loads finish before any button can be pressed, so the click handlers below can
        // read the settings, level stats and player data.
        final Game gameCurrentGame = Game.getContext();
        SoundManager.getInstance().load(this);
        AdManager.getInstance().load(this);
        FileManager.getInstance().load();
        gameCurrentGame.LoadGameSettings();
        LevelManager.getInstance().loadLevelStats();
        gameCurrentGame.getPlayer().load();
        AchievementManager.getInstance().load();
        LeaderboardManager.getInstance().load();

        // Must follow LoadGameSettings so SoundManager starts with the saved sound choice rather
        // than whatever the settings held before loading.
        SoundManager.getInstance().setEnable(gameCurrentGame.getGameSettings().getSoundActive());

        // getPreferences opens a preferences file private to this activity. The same file is
        // written by the sign-out handler and onPlayServiceConnected, so all three agree on the
        // "signin" key.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);

        // Sign in again if the player was signed in last time
        if(sharedPref.getBoolean("signin", false))
            startSignInIntent();

        final Button btnSound = findViewById(R.id.btnSound);
        // Only the off case changes the background; when sound is on, the button keeps the
        // background the layout gives it.
        if(!gameCurrentGame.getGameSettings().getSoundActive()) {
            btnSound.setBackgroundResource(R.drawable.soundoff);
        }
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old value. If sound was active (true), the setting
                // and SoundManager both become false and the icon switches to soundoff; from
                // false, everything becomes true and the icon switches to soundon.
                boolean active = gameCurrentGame.getGameSettings().getSoundActive();
                gameCurrentGame.getGameSettings().setSoundActive(!active);
                SoundManager.getInstance().setEnable(!active);

                if(active) {
                    btnSound.setBackgroundResource(R.drawable.soundoff);
                } else {
                    btnSound.setBackgroundResource(R.drawable.soundon);
                }
            }
        });

        final Button btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // With no mine engine there is no game in progress, so a fresh level is built from
                // the last unlocked world and level. Otherwise MineActivity is started without a
                // new level, which matches the resume label set in onResume.
                if(gameCurrentGame.getMineEngine() == null)
                {
                    LevelManager levelManager = LevelManager.getInstance();
                    LevelInfo info = levelManager.getInfoLastUnlockedLevel();
                    Level level = levelManager.createLevel(info.getWorldNumber(), info.getLevelNumber(), gameCurrentGame);
                    gameCurrentGame.setNextLevel(level);
                }

                Intent intent = new Intent(MenuActivity.this, MineActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });

        final Button btnRestart = findViewById(R.id.btnRestart);
        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // onResume hides this button whenever the engine is null, and this guard covers a
                // click that still arrives in that state by logging and doing nothing.
                if(gameCurrentGame.getMineEngine() == null)
                {
                    Log.e("MenuActivity", "Engine is empty while restarting level!");
                    return;
                }

                Level level = gameCurrentGame.getCurrentLevel();
                // The world and level numbers are read from the current level before
                // clearCurrentGame runs. The rebuilt level is then queued with setNextLevel so
                // MineActivity starts that same level from scratch.
                Level newLevel = LevelManager.getInstance().createLevel(level.getLevelStat().getWorldNumber(), level.getLevelNr(), gameCurrentGame);
                gameCurrentGame.clearCurrentGame();
                gameCurrentGame.setNextLevel(newLevel);

                Intent intent = new Intent(MenuActivity.this, MineActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });

        Button btnChooseLevel = findViewById(R.id.btnChooseLevel);
        btnChooseLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this, LevelSelectActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });

        Button btnEarth = findViewById(R.id.btnEarthLeaderboard);
        btnEarth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the leaderboard is asynchronous. The intent is requested from the
                // client, then started on success, and a failure is only logged. The non-null
                // check is the only sign-in test, because the client exists only after
                // onPlayServiceConnected.
                if(mLeaderboardsClient != null) {
                    mLeaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_earth_id))
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, 5001);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("MenuActivity", "Play Games screen not available", e);
                                }
                            });
                }
                else
                {
                    // Without a client, a HelpDialog asks the player to sign in. It is posted to
                    // the main looper, and its dismissal reaches the empty onDismiss.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            HelpDialog dialog = new HelpDialog(MenuActivity.this, R.string.sign_in_required);
                            dialog.setOnDismissListener(MenuActivity.this);
                            dialog.show();
                        }
                    });
                }
            }
        });

        // Same flow as the earth leaderboard button, using the stone leaderboard id.
        Button btnStone =  findViewById(R.id.btnStoneLeaderboard);
        btnStone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLeaderboardsClient != null) {
                    mLeaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_stone_id))
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, 5001);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("MenuActivity", "Play Games screen not available", e);
                                }
                            });
                }
                else
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            HelpDialog dialog = new HelpDialog(MenuActivity.this, R.string.sign_in_required);
                            dialog.setOnDismissListener(MenuActivity.this);
                            dialog.show();
                        }
                    });
                }
            }
        });

        // Same flow as the earth leaderboard button, using the gold leaderboard id.
        Button btnGold = findViewById(R.id.btnGoldLeaderboard);
        btnGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLeaderboardsClient != null) {
                    mLeaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_gold_id))
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, 5001);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("MenuActivity", "Play Games screen not available", e);
                                }
                            });
                }
                else
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            HelpDialog dialog = new HelpDialog(MenuActivity.this, R.string.sign_in_required);
                            dialog.setOnDismissListener(MenuActivity.this);
                            dialog.show();
                        }
                    });
                }
            }
        });

        final Button btnAchievements = findViewById(R.id.btnAchievements);
        btnAchievements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the leaderboards, but uses the achievements client and its
                // achievements screen intent.
                if(mAchievementsClient != null) {
                    mAchievementsClient.getAchievementsIntent()
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivityForResult(intent, 5001);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("MenuActivity", "Play Games screen not available", e);
                                }
                            });
                }
                else
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            HelpDialog dialog = new HelpDialog(MenuActivity.this, R.string.sign_in_required);
                            dialog.setOnDismissListener(MenuActivity.this);
                            dialog.show();
                        }
                    });
                }


            }
        });

        Button btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is followed by System.exit(0), which ends the whole process, so the state
                // held in memory by the singleton managers is gone after this call.
                finish();
                System.exit(0);
            }
        });

        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignInIntent();
            }
        });

        Button sign_out_button = findViewById(R.id.sign_out_button);
        sign_out_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signOut completes asynchronously. The buttons are swapped and the flag cleared
                // right away, so the next onCreate does not start the interactive sign-in. commit
                // writes the flag synchronously before returning.
                signOut();

                SignInButton signInButton  = findViewById(R.id.sign_in_button);
                Button sign_out_button  = findViewById(R.id.sign_out_button);
                signInButton.setVisibility(View.VISIBLE);
                sign_out_button.setVisibility(View.GONE);

                SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("signin", false);
                editor.commit();
            }
        });
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        Button btnPlay = findViewById(R.id.btnPlay);
        Button btnRestart = findViewById(R.id.btnRestart);

        Log.d("MenuActivity", "MenuActivity.onResume()");

        // Runs each time the menu returns to the front, including after MineActivity. With no
        // engine, the button reads as play and Restart is hidden; with an engine, it reads as
        // resume and Restart is shown.
        if(Game.getContext().getMineEngine() == null)
        {
            btnPlay.setText(R.string.menu_play);
            btnRestart.setVisibility(View.GONE);
        }
        else
        {
            btnPlay.setText(R.string.menu_resume);
            btnRestart.setVisibility(View.VISIBLE);
        }

        // The silent sign-in is asynchronous, so the check below uses the cached last account, not
        // the outcome of this attempt. If the attempt succeeds later, onPlayServiceConnected sets
        // the buttons again.
        signInSilently();
        SignInButton signInButton  = findViewById(R.id.sign_in_button);
        Button signOutButton = findViewById(R.id.sign_out_button);

        if(isSignedIn()) {
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
        }
        else {
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate, so a destroyed menu gets no more network calls.
        m_networkReceiver.unregisterNetworkChanges(this);
        super.onDestroy();
    }

    private boolean isSignedIn() {
        // Reads the account Google Sign-In has cached on the device; it makes no network request.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    private void signInSilently() {
        // The listener is registered with the activity, so it is removed when the activity stops.
        // Success passes the account to onPlayServiceConnected, and any failure clears the clients
        // through onPlayServiceDisconnected.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            onPlayServiceConnected(task.getResult());
                        } else {
                            onPlayServiceDisconnected();
                        }
                    }
                });
    }

    private void startSignInIntent() {
        // Launches the interactive account picker; its outcome comes back to onActivityResult
        // under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void signOut() {
        // With no cached account, nothing is signed out and onPlayServiceDisconnected is not
        // called, so the current client fields stay as they are.
        if (!isSignedIn()) {
            return;
        }

        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        onPlayServiceDisconnected();
                    }
                });
    }

    /**
     * Builds all three Play Games clients from the same account and pushes each one into its
     * manager singleton. It then shows the sign-out button, reloads saved data and sets the
     * "signin" flag. Both the silent sign-in and onActivityResult end here on success.
     */
    private void onPlayServiceConnected(GoogleSignInAccount googleSignInAccount) {
        mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        mSnapshotsClient = Games.getSnapshotsClient(this, googleSignInAccount);

        AchievementManager achievementManager = AchievementManager.getInstance();
        achievementManager.setAchievementsClient(mAchievementsClient);
        LeaderboardManager leaderboardManager = LeaderboardManager.getInstance();
        leaderboardManager.setLeaderBoardsClient(mLeaderboardsClient);
        FileManager fileManager = FileManager.getInstance();
        fileManager.setSnapshotsClient(mSnapshotsClient);

        SignInButton signInButton  = findViewById(R.id.sign_in_button);
        Button sign_out_button  = findViewById(R.id.sign_out_button);
        signInButton.setVisibility(View.GONE);
        sign_out_button.setVisibility(View.VISIBLE);

        // Reload the game data now that saved games are reachable
        Game gameCurrentGame = Game.getContext();
        // Reloads in the same order as onCreate: settings first, then level stats, then the
        // player.
        gameCurrentGame.LoadGameSettings();
        LevelManager.getInstance().loadLevelStats();
        gameCurrentGame.getPlayer().load();

        // Setting the flag to true makes the next onCreate start the interactive sign-in intent.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("signin", true);
        editor.commit();
    }

    /**
     * Clears all three clients and passes the nulls to the managers. The click handlers then show
     * the sign-in dialog, and the managers hold no client. Button visibility and the "signin" flag
     * are not touched here.
     */
    private void onPlayServiceDisconnected() {
        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mSnapshotsClient = null;

        AchievementManager achievementManager = AchievementManager.getInstance();
        achievementManager.setAchievementsClient(mAchievementsClient);
        LeaderboardManager leaderboardManager = LeaderboardManager.getInstance();
        leaderboardManager.setLeaderBoardsClient(mLeaderboardsClient);
        FileManager fileManager = FileManager.getInstance();
        fileManager.setSnapshotsClient(mSnapshotsClient);
    }

    @Override
    public void connected()
    {
        TextView text_noconnection = findViewById(R.id.tevNoConnection);
        Button btnEarthLeaderboard = findViewById(R.id.btnEarthLeaderboard);
        Button btnStoneLeaderboard = findViewById(R.id.btnStoneLeaderboard);
        Button btnGoldLeaderboard = findViewById(R.id.btnGoldLeaderboard);
        Button btnAchievements = findViewById(R.id.btnAchievements);

        // INVISIBLE hides the notice but keeps its space in the layout. Re-enabled buttons still
        // show the sign-in dialog if no client is set.
        text_noconnection.setVisibility(View.INVISIBLE);
        btnEarthLeaderboard.setEnabled(true);
        btnStoneLeaderboard.setEnabled(true);
        btnGoldLeaderboard.setEnabled(true);
        btnAchievements.setEnabled(true);
    }

    @Override
    public void disconnected()
    {
        TextView text_noconnection = findViewById(R.id.tevNoConnection);
        Button btnEarthLeaderboard = findViewById(R.id.btnEarthLeaderboard);
        Button btnStoneLeaderboard = findViewById(R.id.btnStoneLeaderboard);
        Button btnGoldLeaderboard = findViewById(R.id.btnGoldLeaderboard);
        Button btnAchievements = findViewById(R.id.btnAchievements);

        // Disables the four online buttons so they cannot be pressed while offline.
        text_noconnection.setVisibility(View.VISIBLE);
        btnEarthLeaderboard.setEnabled(false);
        btnStoneLeaderboard.setEnabled(false);
        btnGoldLeaderboard.setEnabled(false);
        btnAchievements.setEnabled(false);

        // A full no-connection HelpDialog is shown on every disconnected call, so repeated network
        // losses each open a new dialog.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                HelpDialog dialog = new HelpDialog(MenuActivity.this, R.string.noconnection_full);
                dialog.setOnDismissListener(MenuActivity.this);
                dialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in result is handled; results for the 5001 Play Games screens fall
        // through.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult(ApiException.class) throws when sign-in failed or was cancelled. In
                // that case the error dialog appears only if the exception carries a non-empty
                // message, while onPlayServiceDisconnected runs either way.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onPlayServiceConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message != null && !message.isEmpty()) {
                    new AlertDialog.Builder(this).setMessage(R.string.noconnection_full)
                            .setNeutralButton(android.R.string.ok, null)
                            .show();
                }

                onPlayServiceDisconnected();
            }
        }
    }

    /**
     * Receives dismissals from the sign-in-required and no-connection dialogs; no follow-up action
     * is taken.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
};
