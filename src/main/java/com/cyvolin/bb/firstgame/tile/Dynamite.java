/*
 * Base for explosives that stay in place until trigger() is called. From then on each update steps
 * a seven-frame animation at 10 fps and shows the base bitmap name plus the frame digit. When the
 * animation ends, destroy is called with the tile's full health.
 */
package com.cyvolin.bb.firstgame.tile;

public abstract class Dynamite extends EquipmentBase {
    private static final String[] m_arDestroyBitmaps = {"1", "2", "3", "4", "5", "6", "7"};

    private String m_strDynamiteBitmapName = "";

    private boolean m_blnIsTriggered = false;

    private Animation m_amnDestroying;

    public Dynamite(TileType type, int startDirection, String bitmap){
        super(type);

        setRotation(startDirection);
        setIsMovable(false);

        m_strDynamiteBitmapName = bitmap;

        m_amnDestroying = new Animation(m_arDestroyBitmaps.length, 10, true);
        setCentralBitmap(m_strDynamiteBitmapName);
    }

    @Override
    public void update(long tick, Neighbours neighbours){

        super.update(tick, neighbours);

        if (m_blnIsTriggered){
            // The first call returns true on frame 0, so suffix 1 shows at once. Each later frame
            // needs more than 100 ms, so destroy comes roughly 0.7 s after triggering.
            if (m_amnDestroying.next()) {
                setCentralBitmap(m_strDynamiteBitmapName + m_arDestroyBitmaps[m_amnDestroying.getCurrentFrame()]);
            }
            else {
                // The animation stays latched at its end, so every later update repeats this call.
                destroy(getHealth());
            }
        }

    }

    public void trigger(){
        m_blnIsTriggered = true;
    }

    public boolean isTriggered(){return m_blnIsTriggered;}
}
