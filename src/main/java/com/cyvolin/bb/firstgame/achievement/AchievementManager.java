/*
 * A single shared instance holds the list of achievements and fans out every level and game event
 * to each of them in list order. load fills the list with eight achievements, and
 * setAchievementsClient hands the client only to the achievements already in the list, so load
 * must run first or those added later keep a null client and report nothing.
 */
package com.cyvolin.bb.firstgame.achievement;

import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.game.GameEventListener;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.google.android.gms.games.AchievementsClient;

import java.util.ArrayList;

public class AchievementManager implements GameEventListener, LevelEventListener{

	private static AchievementManager m_amgInstance = null;
	
	private ArrayList<Achievement> m_listAchievements = null;
	
	private AchievementsClient m_achievementsClient = null;
	
	private AchievementManager()
	{
		m_listAchievements = new ArrayList<Achievement>();
	}
	
	public static AchievementManager getInstance()
	{
		// Created lazily on the first call; later calls return the same object.
		if( m_amgInstance == null )
			m_amgInstance = new AchievementManager();

		return m_amgInstance;
	}
	
	public void setAchievementsClient(AchievementsClient client)
	{
		m_achievementsClient = client;
		for( Achievement achievement : m_listAchievements )
		{
			achievement.setAchievementsClient(client);
		}
	}
	
	/**
	 * Appends on every call, so a second call would put duplicates in the list and every event
	 * would be reported twice.
	 */
	public void load()
	{
		m_listAchievements.add(new MoveAchievement());
		m_listAchievements.add(new DestroyBoxAchievement());
		m_listAchievements.add(new DestroyEarthAchievement());
		m_listAchievements.add(new DestroyStoneAchievement());
		m_listAchievements.add(new DestroyGoldAchievement());
		m_listAchievements.add(new EarthCompleteAchievement());
		m_listAchievements.add(new StoneCompleteAchievement());
		m_listAchievements.add(new GoldCompleteAchievement());
	}
	
	@Override
	public void LevelFinished(LevelStat levelStat) {
		// The manager forwards each event to every achievement without checking it; each
		// achievement filters the event itself.
		for( Achievement achievement : m_listAchievements )
		{
			achievement.LevelFinished(levelStat);
		}
	}

	@Override
	public void LevelStarted(int nWorldNumber, int nLevelNumber) {
		for( Achievement achievement : m_listAchievements )
		{
			achievement.LevelStarted( nWorldNumber, nLevelNumber );
		}
	}

	@Override
	public void LevelFailed(int nWorldNumber, int nLevelNumber) {
		for( Achievement achievement : m_listAchievements )
		{
			achievement.LevelFailed( nWorldNumber, nLevelNumber );
		}
	}

	@Override
	public void onGameEvent(GameEvent event, int nX, int nY, InventoryItemType toolUsed) {
		for( Achievement achievement : m_listAchievements )
		{
			achievement.onGameEvent( event, nX, nY, toolUsed );
		}		
	}

}
