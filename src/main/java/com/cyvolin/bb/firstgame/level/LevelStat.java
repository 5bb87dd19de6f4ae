/*
 * Tracks one attempt at a level: a step count raised by AddStep, and a seconds count that a
 * background Timer raises once a second between StartStopWatch and StopStopWatch. calculateScore
 * turns both counts into a score out of 100 against a LevelInfo. compareTo ranks two stats by
 * those scores. toString and StringToObject carry a stat to and from a semicolon-separated string.
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public final class LevelStat implements Comparable<LevelStat>, Serializable {
    private int m_intStepCounter;
    /**
     * Volatile because the timer thread increments it while the getters read it from another
     * thread.
     */
    private volatile long m_lngElapsedSeconds;
    /**
     * Transient, so it is not serialized; a restored stat has no timer until StartStopWatch runs.
     */
    private transient Timer m_timTimer;
    private int m_intLevelNumber;
    private boolean m_blnFirstEntry;
    private int m_intWorldNumber;

    protected LevelStat(int world, int level) {
        m_intStepCounter = 0;
        m_lngElapsedSeconds = 0;
        m_blnFirstEntry = false;
        m_intLevelNumber = level;
        m_intWorldNumber = world;
    }

    // Used to restore data from strings
    protected LevelStat(int level, int world, int stepCounter, long elapsedSeconds) {
        m_blnFirstEntry = false;
        m_intLevelNumber = level;
        m_intWorldNumber = world;
        m_intStepCounter = stepCounter;
        m_lngElapsedSeconds = elapsedSeconds;
    }

    /**
     * Cancels any running timer before making a new one, so repeated calls leave only one timer
     * counting; the first tick comes one second later and adds to the existing count.
     */
    protected void StartStopWatch() {
        if (m_timTimer != null) {
            m_timTimer.cancel();
            m_timTimer = null;
        }

        m_timTimer = new Timer();

        m_timTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                m_lngElapsedSeconds++;
            }
        }, 1000, 1000);
    }

    protected void StopStopWatch() {
        if (m_timTimer != null) {
            m_timTimer.cancel();
        }
    }

    public int getStepCounter() {
        return m_intStepCounter;
    }

    protected void AddStep() {
        m_intStepCounter++;
    }

    public long getElapsedSeconds() {
        return m_lngElapsedSeconds;
    }

    public int getLevelNumber() {
        return m_intLevelNumber;
    }

    public int getWorldNumber() {
        return m_intWorldNumber;
    }

    public boolean isFirstEntry() {
        return m_blnFirstEntry;
    }

    public void setFirstEntry(boolean firstEntry) {
        m_blnFirstEntry = firstEntry;
    }

    /**
     * Gives full points at or under the optimum; otherwise each unit over costs a twentieth of the
     * points, with no floor. Example: points 80, optimum 10, user 15 gives 80 - (5/20)*80 = 60,
     * while user 35 gives -20.
     */
    private int calculatePartialScore(long user, long optimum, int points) {
        if (user <= optimum) {
            return points;
        }
        else {
            return Math.round((float)points - (((float)user-(float)optimum)/20) * (float)points);
        }
    }

    /**
     * Steps are worth up to 80 and time up to 20, so a run at or under both optima scores 100.
     */
    public int calculateScore(LevelInfo li) {
        int scoreSteps = calculatePartialScore(m_intStepCounter, li.getOptimalSteps(), 80);
        int scoreTime = calculatePartialScore(m_lngElapsedSeconds, li.getOptimalTime(), 20);

        return scoreSteps + scoreTime;
    }

    @Override
    public int compareTo (LevelStat other) {
        // The lower of the two step counts goes into the last two LevelInfo arguments, so both
        // stats are scored against the same reference; the higher score compares greater.
        int indexSteps = m_intStepCounter;

        if (other.getStepCounter() < indexSteps) {
            indexSteps = other.getStepCounter();
        }

        LevelInfo li = new LevelInfo(m_intWorldNumber, m_intLevelNumber, indexSteps, indexSteps);
        int myScore = calculateScore(li);
        int otherScore = other.calculateScore(li);

        if (myScore == otherScore) {
            return 0;
        }
        else if (myScore > otherScore) {
            return 1;
        }

        return -1;
    }

    @Override
    public String toString() {
        // WorldNumber,LevelNumber,StepCounter, ElapsedSeconds
        return m_intWorldNumber + ";" + m_intLevelNumber + ";" + m_intStepCounter + ";" + m_lngElapsedSeconds;
    }

    /**
     * Reads the toString format world;level;steps;seconds and swaps the first two because the
     * restoring constructor takes level first. A parse failure or fewer than four fields logs a
     * warning and returns null. A null string is not caught, because split runs before the try.
     */
    public static LevelStat StringToObject (String data) {
        LevelStat newLevelStat = null;

        String[] items = data.split(";");
        try {
            newLevelStat = new LevelStat(
                    Integer.parseInt(items[1]),     // Level Number
                    Integer.parseInt(items[0]),     // World Number
                    Integer.parseInt(items[2]) ,    // Steps
                    Long.parseLong(items[3]));      // Seconds
        }
        catch (Exception e) {
            Log.w("GameSettings", "Failed to retrieve game settings");
        }

        return newLevelStat;
    }
}
