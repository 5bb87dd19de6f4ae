/*
 * Holds a level's world and level numbers plus its target step count and target time. There are no
 * setters, and LevelManager passes these records to score calculation.
 */
package com.cyvolin.bb.firstgame.level;

public class LevelInfo {

    private int m_intLevelNumber = 0;
    private int m_intWorldNumber = 0;
    private int m_intOptimalSteps = 0;
    private long m_lngOptimalTime = 0L;
    /**
     * Multiplier used when only steps are given: the target time equals the step count times this
     * value.
     */
    private static final int m_intStepTime = 1;


    public LevelInfo(int intWorldNumber, int intLevelNumber, int intOptimalSteps
            , long lngOptimalTime) {
        m_intLevelNumber = intLevelNumber;
        m_intWorldNumber = intWorldNumber;
        m_intOptimalSteps = intOptimalSteps;
        m_lngOptimalTime = lngOptimalTime;
    }


    public LevelInfo(int intWorldNumber, int intLevelNumber, int intOptimalSteps) {
        m_intLevelNumber = intLevelNumber;
        m_intWorldNumber = intWorldNumber;
        m_intOptimalSteps = intOptimalSteps;
        // Example: 12 optimal steps give an optimal time of 12; the int product is widened to
        // long.
        m_lngOptimalTime = intOptimalSteps * m_intStepTime;
    }


    public int getOptimalSteps() {
        return m_intOptimalSteps;
    }


    public long getOptimalTime() {
        return m_lngOptimalTime;
    }


    public int getLevelNumber() {
        return m_intLevelNumber;
    }


    public int getWorldNumber() {
        return m_intWorldNumber;
    }


}
