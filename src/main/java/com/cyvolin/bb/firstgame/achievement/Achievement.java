/*
 * Base for achievements that hear game and level events and report progress to a Play Games
 * client; subclasses pass an ID to unlock or increment, which both do nothing while no client is
 * set.
 */
package com.cyvolin.bb.firstgame.achievement;

import com.cyvolin.bb.firstgame.game.GameEventListener;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.google.android.gms.games.AchievementsClient;

abstract public class Achievement implements GameEventListener, LevelEventListener {

	private AchievementsClient m_achievementsClient = null;
	
	public Achievement()
	{
	}
	
	public void setAchievementsClient(AchievementsClient client)
	{
		m_achievementsClient = client;
	}
	
	protected void unlock( String strID )
	{
		if( m_achievementsClient != null )
		{
			// Exceptions from the client are swallowed, so a failed report is lost without retry.
			try
			{
				m_achievementsClient.unlock( strID );
			}
			catch (Exception ex)
			{
				// Ignore
			}
		}
	}
	
	protected void increment( String strID, int nCount )
	{
		if( m_achievementsClient != null )
		{
			try
			{
				m_achievementsClient.increment(strID, nCount);
			}
			catch (Exception ex)
			{
				// Ignore
			}
		}
	}
}
