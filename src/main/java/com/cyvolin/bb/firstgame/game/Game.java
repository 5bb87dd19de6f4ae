/*
 * Application subclass that holds the game's global state: itself as a static context, the player,
 * the current and pending levels, the mine engine and the settings. It also implements
 * FileManagerEventHandler, so loaded settings bytes can be turned into a GameSettings object.
 */
package com.cyvolin.bb.firstgame.game;

import android.app.Application;

import com.cyvolin.bb.firstgame.file.FileManagerEventHandler;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.settings.GameSettings;

public final class Game extends Application implements FileManagerEventHandler
{
    /**
     * Published in onCreate, so getContext returns null until the Application has been created.
     */
    private static Game m_conContext = null;

    public void onCreate()
    {
        super.onCreate();
        m_conContext = this;
    }

    private Player m_plaPlayer = new Player();
    private Level m_CurrentLevel = null;
    private Level m_NextLevel = null;
    private MineEngine m_meeEngine;
    private GameSettings m_gasGameSettings;


    public static Game getContext()
    {
        return m_conContext;
    }

    public Player getPlayer()
    {
        return m_plaPlayer;
    }

    public void setPlayer(Player plaPlayer)
    {
        m_plaPlayer = plaPlayer;
    }


    public Level getCurrentLevel()
    {
        return m_CurrentLevel;
    }

    public void setCurrentLevel(Level Level)
    {
        m_CurrentLevel = Level;
    }


    public MineEngine getMineEngine()
    {
        return m_meeEngine;
    }

    public void setMineEngine(MineEngine meeEngine)
    {
        m_meeEngine = meeEngine;
    }


    public void setNextLevel(Level Level)
    {
        m_NextLevel = Level;
    }

    public GameSettings getGameSettings()
    {
        return m_gasGameSettings;
    }


    /**
     * Promotes a pending level once and then clears it, so a second call without a new
     * setNextLevel returns the same current level.
     */
    public Level nextLevel()
    {
        if (m_NextLevel != null)
        {
            setCurrentLevel(m_NextLevel);
            m_NextLevel = null;
        }

        return m_CurrentLevel;
    }

    /**
     * If nothing has set the settings by the time Load returns, defaults are created, so
     * getGameSettings is non-null afterwards.
     */
    public void LoadGameSettings()
    {
        GameSettings.Load(this);
        if (m_gasGameSettings == null)
        {
            m_gasGameSettings = new GameSettings();
        }
    }

    public void clearCurrentGame()
    {
        m_meeEngine = null;
    }


    @Override
    public void FileLoaded(byte[] bytes, boolean blnLocalFile)
    {
        try
        {
            String szData = null;

            // Null or empty input, and any exception during parsing, leave the previous settings
            // in place.
            if (bytes != null && bytes.length > 0)
            {
                szData = (String) GameSettings.DeserializeObject(bytes);

                m_gasGameSettings = GameSettings.StringToObject(szData);
            }
        }
        catch (Exception e)
        {

        }
    }
}
