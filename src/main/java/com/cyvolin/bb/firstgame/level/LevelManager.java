/*
 * Keeps, as one shared instance, the best LevelStat recorded for each level of each world, and
 * uses them to decide which levels are unlocked. LevelFinished keeps a new stat when the slot is
 * empty or the stored stat compares lower, then saves every stat through FileManager as a
 * serialized list of strings. loadLevelStats asks FileManager to read that file, and FileLoaded
 * merges the result by the same rule and refreshes the level select screen. World and level
 * numbers are 1-based and map to slots [world-1][level-1].
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import com.cyvolin.bb.firstgame.activity.LevelSelectActivity;
import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.file.FileManagerEventHandler;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.tile.SerializableObject;

import java.util.ArrayList;

public final class LevelManager extends SerializableObject implements LevelEventListener
        , FileManagerEventHandler {


    private LevelSelectActivity m_lsaLevelSelectActivity;
    /**
     * Best stat per level, indexed [world-1][level-1]. Null means no stat has been recorded, which
     * isLevelLocked treats as not finished.
     */
    private LevelStat[][] m_arLevelStats;

    // One level factory per world.
    private LevelFactory[] m_arLevelFactories = {
            new EarthLevelFactory(),
            new StoneLevelFactory(),
            new GoldLevelFactory()

    };

    // The one and only instance.
    private static LevelManager m_lmgInstance;


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private LevelManager() {

        if (m_arLevelStats == null) {
            // Room for at most 50 levels per world.
            m_arLevelStats = new LevelStat[m_arLevelFactories.length][50];
        }

    }


    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LevelManager getInstance() {

        if (m_lmgInstance == null) {
            m_lmgInstance = new LevelManager();
        }

        return m_lmgInstance;

    }


    /**
     * Valid worlds run from 1 to the number of factories; the factory at index 0 serves world 1.
     */
    public boolean isWorldNumberValid(int intWorldNumber) {
        return (intWorldNumber > 0) && (intWorldNumber <= m_arLevelFactories.length);
    }


    /**
     * Levels run from 1 to that world's factory count. An invalid world makes the check false
     * before the factory array is indexed.
     */
    public boolean isLevelNumberValid(int intWorldNumber, int intLevelNumber) {
        return isWorldNumberValid(intWorldNumber) && (intLevelNumber > 0)
                && (intLevelNumber <= m_arLevelFactories[intWorldNumber - 1].getNumLevels());
    }


    public int getNumWorlds(){
        return m_arLevelFactories.length;
    }


    public int getNumLevels(int intWorldNumber) {

        int intNum = 0;

        if (isWorldNumberValid(intWorldNumber)) {
            intNum = m_arLevelFactories[intWorldNumber - 1].getNumLevels();
        }

        return intNum;

    }


    public void setLevelSelectActivity(LevelSelectActivity lsaLevelSelectActivity) {
        m_lsaLevelSelectActivity = lsaLevelSelectActivity;
    }


    /**
     * Returns null for an invalid world; the level number is passed to the factory unchecked.
     */
    public Level createLevel(int intWorldNumber, int intLevelNumber, Game gmgGame) {

        Level lvlLevel = null;

        if (isWorldNumberValid(intWorldNumber)) {
            lvlLevel = m_arLevelFactories[intWorldNumber - 1].createLevel(intLevelNumber, gmgGame);
        }

        return lvlLevel;

    }


    /**
     * Walks the levels in world-then-level order, stops at the first locked one and returns the
     * info of the level before it, which is the furthest unlocked level. Example: with levels 1 to
     * 3 of world 1 recorded, level 4 is unlocked and level 5 is locked, so the info for world 1
     * level 4 is returned. If nothing is locked, it returns the last level of the last world.
     */
    public LevelInfo getInfoLastUnlockedLevel() {

        LevelInfo lviLevelInfo = null;

        for (int intWorldNumber = 1; intWorldNumber <= getNumWorlds(); intWorldNumber++) {

            for (int intLevelNumber = 1; intLevelNumber <= getNumLevels(intWorldNumber); intLevelNumber++) {

                if (isLevelLocked(intWorldNumber, intLevelNumber)) {

                    // World 1 level 1 is never locked, so here the world is at least 2, and the
                    // previous world's last level is used.
                    if (intLevelNumber == 1) {
                        lviLevelInfo = getLevelInfo(intWorldNumber - 1, getNumLevels(intWorldNumber - 1));
                    }
                    else {
                        lviLevelInfo = getLevelInfo(intWorldNumber, intLevelNumber - 1);
                    }
                    break;

                }

            }

            if (lviLevelInfo != null) {
                break;
            }

        }

        if (lviLevelInfo == null) {
            lviLevelInfo = getLevelInfo(getNumWorlds(), getNumLevels(getNumWorlds()));
        }

        return lviLevelInfo;

    }


    /**
     * Returns null for an invalid world; the factory handles the level number.
     */
    public LevelInfo getLevelInfo(int intWorldNumber, int intLevelNumber) {

        LevelInfo lviLevelInfo = null;

        if (isWorldNumberValid(intWorldNumber)) {
            lviLevelInfo = m_arLevelFactories[intWorldNumber - 1].getLevelInfo(intLevelNumber);
        }

        return lviLevelInfo;

    }


    /**
     * Returns null for invalid numbers or for a level with no recorded stat.
     */
    public LevelStat getBestLevelStat(int intWorldNumber, int intLevelNumber) {

        LevelStat lvsLevelStat = null;

        if (isLevelNumberValid(intWorldNumber, intLevelNumber)) {
            lvsLevelStat = m_arLevelStats[intWorldNumber - 1][intLevelNumber - 1];
        }

        return lvsLevelStat;

    }


    /**
     * Invalid numbers count as locked. A level unlocks once the level before it has a stat, and
     * level 1 of a later world looks at the last level of the previous world. Example: if world 1
     * has 10 levels, world 2 level 1 checks slot [0][9].
     */
    public boolean isLevelLocked(int intWorldNumber, int intLevelNumber) {

        boolean blnIsLocked = true;

        if (isLevelNumberValid(intWorldNumber, intLevelNumber)) {

            if (intLevelNumber == 1) {

                // In this case we need the previous world's last level.
                if (intWorldNumber != 1) {
                    if (m_arLevelStats[intWorldNumber - 2][m_arLevelFactories
                            [intWorldNumber - 2].getNumLevels() - 1] != null) {
                        blnIsLocked = false;
                    }
                }
                else {
                    // Level 1 of world 1 is always unlocked.
                    blnIsLocked = false;
                }

            }
            else {

                // In this case we need the previous level in the same world.
                if (m_arLevelStats[intWorldNumber - 1][intLevelNumber - 2] != null) {
                    blnIsLocked = false;
                }

            }

        }

        return blnIsLocked;

    }


    /**
     * Numbers outside the valid ranges are ignored. The stored stat is replaced only when its
     * compareTo against the new stat is negative; on an equal or higher result the stored stat is
     * kept and nothing is saved.
     */
    @Override
    public void LevelFinished(LevelStat lvsLevelStat) {

        Log.d("LevelManager", "Level finished, world(" + String.valueOf(lvsLevelStat.getWorldNumber())
                + "):level(" + String.valueOf(lvsLevelStat.getLevelNumber()) + ")");

        LevelStat lvsLevelStatBest;

        if (isLevelNumberValid(lvsLevelStat.getWorldNumber(), lvsLevelStat.getLevelNumber())) {

            lvsLevelStatBest = m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                    [lvsLevelStat.getLevelNumber() - 1];

            if (lvsLevelStatBest != null) {

                if (lvsLevelStatBest.compareTo(lvsLevelStat) < 0) {
                    m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                            [lvsLevelStat.getLevelNumber() - 1] = lvsLevelStat;
                    Save();
                }

            }
            else {
                // Only the first stat stored for a level gets the first-entry flag, which
                // Level.getReward reads.
                lvsLevelStat.setFirstEntry(true);
                m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                        [lvsLevelStat.getLevelNumber() - 1] = lvsLevelStat;
                Save();
            }

        }

    }


    @Override
    public void LevelFailed(int intWorldNumber, int intLevelNumber) {

        Log.d("LevelManager", "Level failed, world(" + String.valueOf(intWorldNumber)
                + "):level(" + String.valueOf(intLevelNumber) + ")");

    }


    @Override
    public void LevelStarted(int intWorldNumber, int intLevelNumber) {

        Log.d("LevelManager", "Level started, world(" + String.valueOf(intWorldNumber)
                + "):level(" + String.valueOf(intLevelNumber) + ")");

    }


    /**
     * Writes only non-null stats, each in its toString form, in world-then-level order; slots
     * beyond a world's level count are skipped. FileLoaded reads the same strings back through
     * StringToObject.
     */
    @Override
    public byte[] Serialize() {

        ArrayList<String> arLevelStats = new ArrayList<String>();

        for (int intWorldNr = 1; intWorldNr <= getNumWorlds(); intWorldNr++) {

            for (int intLevelNr = 1; intLevelNr <= getNumLevels(intWorldNr); intLevelNr++) {

                if (m_arLevelStats[intWorldNr - 1][intLevelNr - 1] != null) {
                    arLevelStats.add(m_arLevelStats[intWorldNr - 1][intLevelNr - 1].toString());
                }

            }

        }

        return SerializeObject(arLevelStats);

    }


    /**
     * Rewrites the whole level file with every recorded stat; it runs after each change to the
     * stats.
     */
    public void Save() {
        FileManager fmgFileManager = FileManager.getInstance();
        fmgFileManager.WriteBlobFile(FileManager.LevelFileName, Serialize(), true);
    }


    /**
     * Results are delivered to FileLoaded, because this manager is passed as the handler.
     */
    public void loadLevelStats() {

        FileManager fmgFileManager = FileManager.getInstance();

        fmgFileManager.LoadBlobFile(FileManager.LevelFileName, this, true);

    }


    /**
     * Sums calculateScore over every recorded stat in the world's row, scoring each against its
     * LevelInfo; levels with no stat add nothing. The world number is not checked, so a value
     * outside 1 to the world count throws ArrayIndexOutOfBoundsException.
     */
    public int GetTotalWorldScore(int intWorldNumber) {

       int intScore = 0;

        for (LevelStat lstLevelStat: m_arLevelStats[intWorldNumber - 1]) {
            if (lstLevelStat != null) {
                intScore +=
                        lstLevelStat.calculateScore(getLevelInfo(lstLevelStat.getWorldNumber()
                                , lstLevelStat.getLevelNumber()));
            }
        }

        return intScore;

    }


    /**
     * Looks only at the level number and returns true when it is the world's last level; recorded
     * stats are not consulted. Example: with 10 levels in world 1, level 10 gives true and level 9
     * gives false. An out-of-range world throws ArrayIndexOutOfBoundsException.
     */
    public boolean IsWorldUnlocked(int intWorldNumber, int intLevelNumber) {

        boolean blnIsWorldUnLocked = false;

        if (intLevelNumber == m_arLevelFactories[intWorldNumber - 1].getNumLevels()) {
            blnIsWorldUnLocked = true;
        }

        return blnIsWorldUnLocked;

    }


    @Override
    public void FileLoaded(byte[] bytBlob, boolean blnLocalFile) {

        LevelStat lvsLevelStat;
        LevelStat lvsLevelStatBest;

        try {

            // A null blob leaves both the stats and the screen unchanged.
            if (bytBlob != null) {

                ArrayList<String> arInfo;
                // Unchecked cast: a blob holding another type throws ClassCastException here or in
                // the loop, and the catch below logs it.
                arInfo = (ArrayList<String>) DeserializeObject(bytBlob);

                for (String strLevelStat : arInfo){

                    lvsLevelStat = LevelStat.StringToObject(strLevelStat);
                    // Entries that StringToObject returns as null are skipped.
                    if (lvsLevelStat != null) {

                        // Uses the same merge rule as LevelFinished but does not set the
                        // first-entry flag. World and level numbers are not range-checked, so an
                        // out-of-range entry throws and ends the loop, with earlier entries
                        // already merged.
                        lvsLevelStatBest = m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                                [lvsLevelStat.getLevelNumber() - 1];

                        if (lvsLevelStatBest != null) {

                            if (lvsLevelStatBest.compareTo(lvsLevelStat) < 0) {
                                m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                                        [lvsLevelStat.getLevelNumber() - 1] = lvsLevelStat;
                            }

                        }
                        else {
                            m_arLevelStats[lvsLevelStat.getWorldNumber() - 1]
                                    [lvsLevelStat.getLevelNumber() - 1] = lvsLevelStat;
                        }

                    }

                }

                // Saving writes the merged result back, unless it was read from the local file.
                if (!blnLocalFile) {
                    Save();
                }

                // Refreshes the level select screen only when one has been registered through
                // setLevelSelectActivity.
                if (m_lsaLevelSelectActivity != null) {
                    m_lsaLevelSelectActivity.refresh();
                }

            }

        }
        catch (Exception expError) {
            // Any failure is only logged. Stats merged before it stay in memory, and Save and
            // refresh are skipped if the failure comes before them.
            Log.w("LevelManager", "Load levels fail");
        }

    }


}
