package com.cyvolin.bb.firstgame.tile;

public final class Background extends TileBase {

    private int m_intSubtype = 0;

    public Background(int backgroundType, int variant, int startDirection){
        super(TileType.BACKGROUND);

        m_intSubtype = variant;

        setIsMovable(false);

        setRotation(startDirection);

        // The bitmap name joins the background type and variant digits: type 2 with variant 3
        // gives background23.
        setCentralBitmap("background" + String.valueOf(backgroundType) + String.valueOf(variant));
    }

    public int getSubtype(){ return m_intSubtype;}
}
