/*
 * Holds the sound setting and stores it through FileManager as the text from toString. Load asks
 * FileManager to read the settings file for a caller-supplied handler, and StringToObject rebuilds
 * an object from that text. setSoundActive writes the file on every change.
 */
package com.cyvolin.bb.firstgame.settings;

import android.util.Log;

import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.file.FileManagerEventHandler;
import com.cyvolin.bb.firstgame.tile.SerializableObject;

import java.io.Serializable;

public class GameSettings  extends SerializableObject implements Serializable
{
    private boolean m_soundActive;


    public GameSettings()
    {
        // Sound is on until a setting is read or set.
        m_soundActive = true;
    }

    public boolean getSoundActive()
    {
        return m_soundActive;
    }

    public void setSoundActive(boolean soundActive)
    {
        m_soundActive = soundActive;
        Save();
    }

    /*
     * Save gamesettings
     */
    private void Save()
    {
        FileManager.getInstance().WriteBlobFile(FileManager.SettingsFileName, Serialize(), false);
    }

    @Override
    public byte[] Serialize()
    {
        // Serializes the toString text rather than the object itself, so the file holds a string
        // such as "true".
        return SerializeObject(this.toString());
    }



    /*
     * Load game settings
     */
    public static void Load(FileManagerEventHandler fmsHandler)
    {
        FileManager.getInstance().LoadBlobFile(FileManager.SettingsFileName, fmsHandler, false);
    }

    @Override
    public String toString()
    {
        return ""
                + m_soundActive;
    }

    public static GameSettings StringToObject(String strToConvert)
    {
        GameSettings  gsReturn = new GameSettings();


        // Reads the first ';'-separated field, the one toString writes. If it is absent, the
        // exception is caught and the default (sound on) is kept.
        String[] arrSettings = strToConvert.split(";");

        try
        {
            // This goes through setSoundActive, so rebuilding settings from text also writes them
            // back to the settings file.
            gsReturn.setSoundActive(Boolean.valueOf(arrSettings[0]));
        }
        catch(Exception ex)
        {
            Log.w("GameSettings", "Failed to retrieve game settings");
        }

        return gsReturn;
    }
}
