/*
 * Mine hazard that, while destroying, plays four frames at 40 fps (25 ms each), drawn as mine01
 * through mine04. It then clears the destroying flag.
 */
package com.cyvolin.bb.firstgame.tile;

public class Mine extends Fatality{

    private static final String[] m_arDestroyBitmaps = {"1", "2", "3", "4"};

    private Animation m_amnDestroying;

    public Mine(int startDirection) {

        super(TileType.MINE, startDirection);

        setCentralBitmap("mine0");

        m_amnDestroying = new Animation(m_arDestroyBitmaps.length, 40, true);
    }

    @Override
    public void update(long tick, Neighbours neighbours) {

        if(getIsDestroying()) {
            if (m_amnDestroying.next()) {
                setCentralBitmap("mine0" + m_arDestroyBitmaps[m_amnDestroying.getCurrentFrame()]);
            } else {
                setIsDestroying(false);
            }
        }
    }
}
