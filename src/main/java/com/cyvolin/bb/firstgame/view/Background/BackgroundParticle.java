/*
 * Holds one background particle: an integer position and size set once in the constructor, plus a
 * prebuilt Path, all read back through accessors with no setters.
 */
package com.cyvolin.bb.firstgame.view.Background;

import android.graphics.Path;

public class BackgroundParticle {
    private int m_intX;
    private int m_intY;
    private int m_intSize;
    private Path m_path;

    public BackgroundParticle(int intX, int intY, int intSize,  Path path){
        m_intX = intX;
        m_intY = intY;
        m_intSize = intSize;
        m_path = path;
    }

    public int X(){
        return m_intX;
    }
    public int Y(){
        return m_intY;
    }
    public int Size(){
        return m_intSize;
    }
    public Path path(){
        return m_path;
    }

}
