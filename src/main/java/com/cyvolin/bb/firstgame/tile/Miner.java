/*
 * Player-controlled miner tile that runs two time-driven animations. Walking turns the frame index
 * into moving progress for a single step; mining is a five-frame swing that plays only while the
 * miner is not moving. Bitmap names are built from miner0, a frame code and a suffix for the
 * current attribute. Changing the attribute forces the next non-walking update to reset to the
 * idle frame so the new suffix shows.
 */
package com.cyvolin.bb.firstgame.tile;

import com.cyvolin.bb.firstgame.helper.Direction;

public final class Miner extends TileBase {

    /**
     * Eight walking frame codes; the sequence returns to code 0 midway and at its end.
     */
    private static final String[] m_arMoveBitmaps = {"0", "1", "2", "1", "0", "3", "4", "3"};

    /**
     * Five mining frame codes used while the pickaxe swings.
     */
    private static final String[] m_arMineBitmaps = {"20", "21", "22", "21", "22"};
    private boolean m_blnIsMining = false;

    private MinerAttribute m_miaMinerAttribute = MinerAttribute.NONE;
    /**
     * Set by setAttribute and cleared by the next update that redraws the idle frame.
     */
    private boolean m_blnAttributeChanged = false;

    private Animation m_amnWalking;
    private Animation m_amnMining;

    public Miner(int variant, int startDirection) {
        super(TileType.MINER);

        // Example: frame code 0 with a gas mask gives miner00_g; with no attribute it gives
        // miner00.
        setCentralBitmap("miner0" + m_arMoveBitmaps[0] + getAttributeCode());
        setIsMovable(true);

        // Start angles in degrees map to facing: 0 down, 90 left, 180 up, 270 right. Any other
        // value falls back to down.
        switch (startDirection){
            case 0:
                rotate(Direction.DOWN);
                break;
            case 90:
                rotate(Direction.LEFT);
                break;
            case 180:
                rotate(Direction.UP);
                break;
            case 270:
                rotate(Direction.RIGHT);
                break;
            default:
                rotate(Direction.DOWN);
        }

        // Walking takes 40 ms per frame across 8 frames; mining takes 100 ms per frame across 5
        // frames.
        m_amnWalking = new Animation(m_arMoveBitmaps.length ,25, true);
        m_amnMining  = new Animation(m_arMineBitmaps.length, 10, true);
    }

    @Override
    public void update(long time, Neighbours neighbours) {
        super.update(time, neighbours);

        //limiting rendering of rotation, only final rotation is allowed
        if(getFinalRotation() != getRotation()) setRotation(getFinalRotation());

        if(getIsMoving() && m_amnWalking.next()){
                // Progress is in eighths of 100 using integer division: frame 0 gives 12, frame 3
                // gives 50, frame 7 gives 100.
                setMovingProgress((m_amnWalking.getCurrentFrame() + 1) * 100 / m_arMoveBitmaps.length);
                setCentralBitmap("miner0" + m_arMoveBitmaps[m_amnWalking.getCurrentFrame()] + getAttributeCode());
            }
        else {
            // This branch is reached when the miner is not moving or when walking has hit its end.
            // A progress of 100 ends the step, and an attribute change forces the same reset.
            if(getMovingProgress() == 100 || m_blnAttributeChanged) {

                setMovingProgress(0);
                setIsMoving(false);
                m_amnWalking.reset();
                setCentralBitmap("miner0" + m_arMoveBitmaps[0] + getAttributeCode());

                m_blnAttributeChanged = false;
            } else if(m_blnIsMining || m_blnAttributeChanged){
                if(m_amnMining.next()){
                    setCentralBitmap("miner0" + m_arMineBitmaps[m_amnMining.getCurrentFrame()] + getAttributeCode());
                } else {
                    // The mining animation is reset here so the next mine() call replays all five
                    // frames.
                    m_blnIsMining = false;
                    setCentralBitmap("miner0" + m_arMoveBitmaps[0] + getAttributeCode());
                    m_amnMining.reset();
                }

                m_blnAttributeChanged = false;

            }
        }
    }

    public boolean isMining(){return m_blnIsMining;}

    /**
     * Only sets the flag; the frames play in later updates while the miner is not moving.
     */
    public void mine(){
        m_blnIsMining = true;
    }

    public void setAttribute(MinerAttribute attribute) {
        m_miaMinerAttribute = attribute;
        m_blnAttributeChanged = true;
    }

    public MinerAttribute getAttribute(){ return m_miaMinerAttribute;}

    private String getAttributeCode(){
        switch (m_miaMinerAttribute){
            case GASMASK:
                return "_g";
            default:
                return "";
        }
    }
}
