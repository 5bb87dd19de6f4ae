/*
 * Runs one level of the game full screen: it builds a touch controller and a view from the screen
 * size, attaches both to the engine kept in Game, and passes touches to the controller. The
 * activity listens for level events only between onResume and onPause, and answers them with
 * dialogs that it creates on the main looper. The dialogs that interrupt play pause the engine
 * first, and m_intOpenDialogs counts the open ones. onDismiss then picks the next step: at level
 * start, touch help, shop and level help come before play resumes; at level end, the finished,
 * world and reward dialogs lead back to level selection.
 */
package com.cyvolin.bb.firstgame.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.achievement.AchievementManager;
import com.cyvolin.bb.firstgame.ad.AdManager;
import com.cyvolin.bb.firstgame.controller.PlayerControllerBase;
import com.cyvolin.bb.firstgame.controller.PlayerControllerTouch;
import com.cyvolin.bb.firstgame.dialog.HelpDialog;
import com.cyvolin.bb.firstgame.dialog.LevelFailedDialog;
import com.cyvolin.bb.firstgame.dialog.LevelFinishedDialog;
import com.cyvolin.bb.firstgame.dialog.RewardDialog;
import com.cyvolin.bb.firstgame.dialog.ShopDialog;
import com.cyvolin.bb.firstgame.dialog.WorldFinishedDialog;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.MineEngine;
import com.cyvolin.bb.firstgame.leaderboard.LeaderboardManager;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.view.MineView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Every dialog this class opens gets the activity as its dismiss listener, so the single onDismiss
 * drives both dialog chains.
 */
public class MineActivity extends AppCompatActivity  implements LevelEventListener, OnDismissListener {
	
	private PlayerControllerBase m_plcPlayer = null;
	private MineView m_minView = null;
	private Level m_lvlLevel = null;
	/**
	 * Given to both the controller and the view, so the two are built with the same dashboard
	 * width.
	 */
	private int m_intDashboardWidth = 75;
	/**
	 * Dialogs shown and not yet dismissed. While one is open the engine stays paused, and only the
	 * last one to close goes on with the dialog chain.
	 */
	private int m_intOpenDialogs = 0;

	private GoogleSignInClient mGoogleSignInClient; // used to sign in to google.




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Game game = Game.getContext();
		
		Log.d("MineActivity", "MineActivity.onCreate()");

		// Create the client used to sign in.
		mGoogleSignInClient = GoogleSignIn.getClient(this,
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

		// The no-title feature has to be requested before super.onCreate and setContentView,
		// because Android rejects the request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onCreate(savedInstanceState);
		
		// Get screen dimensions
		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		// Display size in pixels, read once; the controller and view are sized from it here and
		// not updated later in this class.
		display.getSize(size);
		
		// The controller is built first because the view takes it as an argument, and both get the
		// same dashboard width and 0.3 value.
		m_plcPlayer = new PlayerControllerTouch(size.x, size.y, m_intDashboardWidth, 0.3);
		m_minView = new MineView(this, size.x, size.y, m_intDashboardWidth, m_plcPlayer, 0.3);
		setContentView(m_minView);
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		MineEngine eng;
		// The level is fetched on every onCreate, also when an existing engine is reused; a reused
		// engine is given only the new view, not this level.
		m_lvlLevel = game.nextLevel();	
		// The engine outlives the activity in Game, so the achievement, level and leaderboard
		// listeners are added only when it is first created and a recreated activity does not
		// register them twice.
		if (game.getMineEngine() == null) {
			eng = new MineEngine(m_minView, m_lvlLevel);
			game.setMineEngine(eng);
			eng.addGameEventListener(AchievementManager.getInstance());
			eng.addLevelEventListener(AchievementManager.getInstance());
			eng.addLevelEventListener(LevelManager.getInstance());
			eng.addLevelEventListener(LeaderboardManager.getInstance());
		} else {
			eng = game.getMineEngine();
			eng.setMineView(m_minView);
		}
		// The controller drives the engine whether it was just created or reused.
		m_plcPlayer.addPlayer(eng);
	}

	
	@Override
	protected void onPause(){
		Game game = Game.getContext();		
		Log.d("MineActivity", "MineActivity.onPause()");

		super.onPause();
		
		if (game.getMineEngine() != null){
			game.getMineEngine().stop();
			game.getMineEngine().removeLevelEventListener(this);			
		}
	}
	
	@Override
	protected void onResume(){
		Game game = Game.getContext();
		MineEngine eng = game.getMineEngine();

		Log.d("MineActivity", "MineActivity.onResume()");

		super.onResume();

		signInSilently();

		// The listener is added again on every resume. The engine restarts only when no dialog is
		// open; otherwise the dismiss chain resumes it.
		if (eng != null){
			eng.addLevelEventListener(this);			
			if (m_intOpenDialogs == 0){
				eng.resume();
			}
		} else if (m_intOpenDialogs == 0) {
			Log.d("MineActivity", "No valid MineEngine, stopping activity");
			finish();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (m_plcPlayer != null)
		{
			m_plcPlayer.handleInput(event);
		}
		return true;
	}

	@Override
	public void finish(){
		Log.d("MineActivity", "Finish()");
		super.finish();
	}
	
	@Override
	public void LevelFinished(final LevelStat lvlStat) {
		Log.e("activiity", "levelfinshed");
		showLevelFinishedDialog(lvlStat);
	}

	@Override
	public void LevelFailed(int worldNr, int levelNr) {
		showLevelFailedDialog();
	}

	/**
	 * The pause happens at once on the calling thread, while the dialog is built in a runnable
	 * posted to the main looper, so this can be called from any thread.
	 */
	public void showShopDialog(){
		Game game = Game.getContext();
		game.getMineEngine().pause();
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
		        ShopDialog shpDlg=new ShopDialog(MineActivity.this, m_lvlLevel);
				// This receiver registration is undone in onDismiss when the shop closes. The
				// counter goes up only when the posted runnable shows the dialog.
				MineActivity.this.registerReceiver(shpDlg.networkStateReceiver,
						new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		        shpDlg.setOnDismissListener(MineActivity.this);
		        shpDlg.setOwnerActivity(MineActivity.this);
		        m_intOpenDialogs++;
		        shpDlg.show();			
			}
		});
	}
	
	public void showHelpDialog(){
		Game game = Game.getContext();
		game.getMineEngine().pause();
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
				// popHelpTextId takes the next help text from the level. onDismiss calls this
				// again while hasHelpText is true, so the texts appear one after another.
				HelpDialog hd = new HelpDialog(MineActivity.this, m_lvlLevel.popHelpTextId());
				hd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				hd.show();
	        }
		});
	}
	
	public void showTouchHelpDialog(){
		Game game = Game.getContext();
		game.getMineEngine().pause();
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
				HelpDialog hd = new HelpDialog(MineActivity.this, R.string.help_touchcontroller);
				hd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				hd.show();
	        }
		});		
	}
	
	/**
	 * The current game is cleared right away, before the dialog is even posted.
	 */
	public void showLevelFinishedDialog(final LevelStat lvlStat){
		Game game = Game.getContext();
		game.getMineEngine().pause();
		game.clearCurrentGame();
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
				LevelFinishedDialog lfd = new LevelFinishedDialog(MineActivity.this, lvlStat);
				lfd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				lfd.show();
	        }
		});
	}
	
	/**
	 * Does not pause the engine; in this class it is only reached from onDismiss after a
	 * LevelFinishedDialog, when the engine is already paused.
	 */
	public void showWorldFinishedDialog(){
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
				WorldFinishedDialog wfd = new WorldFinishedDialog(MineActivity.this);
				wfd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				wfd.show();
	        }
		});
	}
	
	public void showRewardDialog(){
		Handler mainHandler = new Handler(Looper.getMainLooper());			
		mainHandler.post(new Runnable()   {
			@Override
			public void run() {
				// The balance has already been credited in onDismiss before this runs; the dialog
				// only shows the amount.
				RewardDialog rwd = new RewardDialog(MineActivity.this, m_lvlLevel.getReward());
				rwd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				rwd.show();
	        }
		});
	}
	
	public void showLevelFailedDialog() {
		Game game = Game.getContext();
		game.getMineEngine().pause();
		game.clearCurrentGame();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				LevelFailedDialog lfd = new LevelFailedDialog(MineActivity.this);
				lfd.setOnDismissListener(MineActivity.this);
				m_intOpenDialogs++;
				lfd.show();
			}
		});
	}

	@Override
	public void LevelStarted(int worldNumber, int levelNumber) {
		Game game = Game.getContext();

		// one-time touch controller help
		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
		if (!settings.getBoolean("TouchHelp", false)){
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("TouchHelp", true);
			editor.apply();
			showTouchHelpDialog();
		}

		showShopDialog();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Decrement first, because the branches below read the count to tell whether this was the
		// last open dialog. Example on the first level start: the shop closes and the count goes
		// from 2 to 1, so nothing happens; the touch help closes and it goes from 1 to 0, so level
		// help or resume follows.
		m_intOpenDialogs--;
		// Help and shop end the same way: only when the last of them closes are the level help
		// texts shown one at a time, and the engine resumes after the final one.
		if (dialog instanceof HelpDialog){
			//show help for current level
			if (m_intOpenDialogs > 0){
				// The dialog still open goes on with the chain when it closes.
			} else if (m_lvlLevel.hasHelpText()){
				showHelpDialog();
			} else {
				Game game = Game.getContext();
				game.getMineEngine().resume();
			}
		} else if (dialog instanceof LevelFailedDialog) {
			//open level selector
			Handler mainHandler = new Handler(Looper.getMainLooper());
			// Runs on a later turn of the main looper, after this dismiss returns. The next
			// activity is started, then the interstitial ad is shown, and then this activity
			// finishes.
			mainHandler.post(new Runnable()   {
				@Override
				public void run() {
					Intent intent = new Intent(MineActivity.this, LevelSelectActivity.class);
					// Passes the world number of the level just played under intShowWorldNr.
					intent.putExtra("intShowWorldNr", m_lvlLevel.getLevelStat().getWorldNumber());
					MineActivity.this.startActivity(intent);
					AdManager.getInstance().ShowInterStitialAd(MineActivity.this);

					finish();
				}
			});
		} else if (dialog instanceof LevelFinishedDialog) {
			LevelManager lvlMan = LevelManager.getInstance();
			// A world unlock comes before the reward: in that case the reward is credited only
			// after the world dialog closes.
			boolean boolWorldUnlocked = lvlMan.IsWorldUnlocked(
					m_lvlLevel.getLevelStat().getWorldNumber(),
					m_lvlLevel.getLevelStat().getLevelNumber());
			if (boolWorldUnlocked) {
				//show unlocked world dialog
				showWorldFinishedDialog();
			} else if (m_lvlLevel.getReward() > 0) {
				Game game = Game.getContext();
				Player plr = game.getPlayer();
				// The reward is added to the saldo before its dialog is shown, so the credit holds
				// even if the dialog is dismissed at once. Example: saldo 120 and reward 30 give
				// 150.
				plr.setSaldo(plr.getSaldo() + m_lvlLevel.getReward());
				//show reward dialog
				showRewardDialog();
			} else {
				//open level selector
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(MineActivity.this, LevelSelectActivity.class);
						intent.putExtra("intShowWorldNr", m_lvlLevel.getLevelStat().getWorldNumber());
						MineActivity.this.startActivity(intent);
						AdManager.getInstance().ShowInterStitialAd(MineActivity.this);

						finish();
					}
				});
			}
		} else if (dialog instanceof WorldFinishedDialog) {
			// This is the same reward step, reached after a world unlock, so a level's reward is
			// credited exactly once on either path.
			if (m_lvlLevel.getReward() > 0) {
				Game game = Game.getContext();
				Player plr = game.getPlayer();
				plr.setSaldo(plr.getSaldo() + m_lvlLevel.getReward());
				//show reward dialog
				showRewardDialog();
			} else {
				//open level selector
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(MineActivity.this, LevelSelectActivity.class);
						intent.putExtra("intShowWorldNr", m_lvlLevel.getLevelStat().getWorldNumber());
						MineActivity.this.startActivity(intent);
						AdManager.getInstance().ShowInterStitialAd(MineActivity.this);

						finish();
					}
				});
			}
		} else if (dialog instanceof RewardDialog) {
			// open level selector
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable()   {
				@Override
				public void run() {
					Intent intent = new Intent(MineActivity.this, LevelSelectActivity.class);
					intent.putExtra("intShowWorldNr", m_lvlLevel.getLevelStat().getWorldNumber());
					MineActivity.this.startActivity(intent);
					AdManager.getInstance().ShowInterStitialAd(MineActivity.this);

					finish();
				}
			});
		}  else if (dialog instanceof ShopDialog) {
			// show help for current level
			ShopDialog shpDlg = (ShopDialog)dialog;
			// Undoes the registration made in showShopDialog and removes the shop from the ad
			// manager's reward listeners.
			this.unregisterReceiver(shpDlg.networkStateReceiver);
			AdManager.getInstance().RemoveRewardEventListener(shpDlg);
			if (m_intOpenDialogs > 0){
				// The dialog still open goes on with the chain when it closes.
			} else if (m_lvlLevel.hasHelpText()){
				showHelpDialog();
			} else {
				Game game = Game.getContext();
				game.getMineEngine().resume();
			}
		}
	}

	/**
	 * The listener is bound to this activity, so the Task API drops it when the activity stops.
	 * Settings, level stats and the player are reloaded only on success; on failure the data
	 * already loaded stays.
	 */
	private void signInSilently() {
		mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
				new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
						if (task.isSuccessful()) {
							Game game = Game.getContext();
							game.LoadGameSettings();
							LevelManager lvl_mng = LevelManager.getInstance();
							lvl_mng.loadLevelStats();
							Player player = game.getPlayer();
							player.load();
						}
					}
				});
	}

}
