/*
 * Frame counter paced by the wall clock rather than by update ticks. Callers poll next() once per
 * update and read getCurrentFrame() to pick a bitmap index from 0 to frameCount - 1. A false
 * result from next() means a stop-at-end animation has finished, and it stays that way until
 * reset().
 */
package com.cyvolin.bb.firstgame.tile;

public class Animation {

    private int m_intCurrentFrame = 0;
    private long m_lngTargetFrameTime = 0;
    private boolean m_blnStopAtEnd = true;
    private int m_intSpeedCounter = 0;
    private boolean m_blnAtEnd = false;
    private boolean m_blnIsStarted = false;
    private long m_lngFrameTime = 0;

    private int m_intFrameCount;

    public Animation(int frameCount, long framesPerSecond, boolean stopAtEnd) {

        this.m_intFrameCount = frameCount;
        // Integer milliseconds per frame: 10 fps gives 100 ms, 40 fps gives 25 ms, 25 fps gives 40
        // ms; a rate of 0 throws ArithmeticException.
        this.m_lngTargetFrameTime = 1000 / framesPerSecond;
        this.m_blnStopAtEnd = stopAtEnd;
    }

    /**
     * The first call only starts the clock and returns true while still on frame 0. Later calls
     * advance at most one frame, and only once more than the frame time has passed. Past the last
     * frame it either wraps to 0 or latches the end state.
     */
    public boolean next() {

        if(!m_blnIsStarted){
            m_blnIsStarted = true;
            m_lngFrameTime = System.currentTimeMillis();
            return true;
        }

        if (m_blnAtEnd) return false;

        long _now = System.currentTimeMillis();

        if (_now > (m_lngFrameTime + m_lngTargetFrameTime)) {

            if (m_intCurrentFrame >= m_intFrameCount - 1) {
                if (m_blnStopAtEnd) {
                    m_blnAtEnd = true;
                    return false;
                }
                else m_intCurrentFrame = 0;
            }
            else {
                m_intCurrentFrame++;
            }
            m_lngFrameTime = _now;

        }
        return true;
    }

    /**
     * Frame time is left alone because the next call to next() restarts the clock anyway.
     */
    public void reset(){
        m_intCurrentFrame = 0;
        m_blnAtEnd = false;
        m_blnIsStarted = false;
    }

    public int getCurrentFrame(){
        return m_intCurrentFrame;
    }
}
