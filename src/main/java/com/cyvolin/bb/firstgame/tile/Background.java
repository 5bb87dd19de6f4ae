package com.cyvolin.bb.firstgame.tile;

public final class Background extends TileBase {

    private int m_intSubtype = 0;

    public Background(int level, int variant, int startDirection){
        super(TileType.BACKGROUND);

        m_intSubtype = variant;

        setIsMovable(false);

        setRotation(startDirection);

        // The bitmap name joins the level and variant digits: level 2 with variant 3 gives
        // background23.
        setCentralBitmap("background" + String.valueOf(level) + String.valueOf(variant));
    }

    public int getSubtype(){ return m_intSubtype;}
}
