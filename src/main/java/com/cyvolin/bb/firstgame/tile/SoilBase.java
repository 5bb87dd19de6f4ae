/*
 * Soil tile that picks its bitmap and rotation from which of its eight surrounding cells also hold
 * soil. Each update packs the neighbours into an 8-bit mask and looks that mask up in a table of
 * "suffix;rotation" strings. The result is applied only while the tile is at full health. A
 * destroy request shows a damage bitmap and holds the destroying flag for a few updates through a
 * private counter. Bitmap names are the base name given to the constructor plus a suffix, and
 * subclasses cannot change them because setCentralBitmap is overridden to do nothing.
 */
package com.cyvolin.bb.firstgame.tile;

public abstract class SoilBase extends TileBase {
    private String m_strSoilBitmapName = "";
    private String m_strSoilType = "";
    /**
     * Number of updates left in the destroying state; counts down from 3 and is reset to 3 when
     * the state ends.
     */
    private int m_intDestroyCounter = 3;

    /**
     * Indexed by the neighbour mask from convertNeighboursToNumber, so indices run from 0 to 255;
     * each entry holds a bitmap suffix and a rotation in degrees, separated by a semicolon.
     */
    private static final String[] m_arLookupTable = {"7;0","7;0","6;0","6;0","7;0","7;0","6;0","6;0","6;90","6;90","10;0","10;0","6;90","6;90","2;90","2;90","7;0","7;0","6;0","6;0","7;0","7;0","6;0","6;0","6;90","6;90","10;0","10;0","6;90","6;90","2;90","2;90","6;180","6;180","5;0","5;0","6;180","6;180","5;0","5;0","10;90","10;90","9;0","9;0","10;90","10;90","13;180","13;180","6;180","6;180","5;0","5;0","6;180","6;180","5;0","5;0","2;180","2;180","12;180","12;180","2;180","2;180","1;180","1;180","7;0","7;0","6;0","6;0","7;0","7;0","6;0","6;0","6;90","6;90","10;0","10;0","6;90","6;90","2;90","2;90","7;0","7;0","6;0","6;0","7;0","7;0","6;0","6;0","6;90","6;90","10;0","10;0","6;90","6;90","2;90","2;90","6;180","6;180","5;0","5;0","6;180","6;180","5;0","5;0","10;90","10;90","9;0","9;0","10;90","10;90","13;180","13;180","6;180","6;180","5;0","5;0","6;180","6;180","5;0","5;0","2;180","2;180","12;180","12;180","2;180","2;180","1;180","1;180","6;270","6;270","10;270","2;0","6;270","6;270","10;270","2;0","5;90","5;90","9;270","13;90","5;90","5;90","12;90","1;90","6;270","6;270","10;270","2;0","6;270","6;270","10;270","2;0","5;90","5;90","9;270","13;90","5;90","5;90","12;90","1;90","10;180","10;180","9;180","12;0","10;180","10;180","9;180","12;0","9;90","9;90","8;0","11;270","9;90","9;90","11;0","4;0","10;180","10;180","9;180","12;0","10;180","10;180","9;180","12;0","13;270","13;270","11;90","14;90","13;270","13;270","4;90","3;270","6;270","6;270","10;270","2;0","6;270","6;270","10;270","2;0","5;90","5;90","9;270","13;90","5;90","5;90","12;90","1;90","6;270","6;270","10;270","2;0","6;270","6;270","10;270","2;0","5;90","5;90","9;270","13;90","5;90","5;90","12;90","1;90","2;270","2;270","13;0","1;0","2;270","2;270","13;0","1;0","12;270","12;270","11;180","4;270","12;270","12;270","14;0","3;180","2;270","2;270","13;0","1;0","2;270","2;270","13;0","1;0","1;270","1;270","4;180","3;90","1;270","1;270","3;0","0;0"};

    public SoilBase(TileType ttTileType, String strSoilBitmapName) {
        super(ttTileType);
        setIsMovable(false);
        m_strSoilBitmapName  = strSoilBitmapName;
        m_strSoilType = "0";
        // Calls the TileBase version directly, because this class's own setCentralBitmap override
        // ignores every call.
        super.setCentralBitmap(m_strSoilBitmapName + m_strSoilType);
    }

    /**
     * An edge cell with no neighbour counts as soil. The bits are left-up 1, up 2, right-up 4,
     * right 8, right-down 16, down 32, left-down 64 and left 128; for example, with only up and
     * right holding soil and every other neighbour present and not soil, the mask is 2 + 8 = 10.
     */
    private int convertNeighboursToNumber(Neighbours objArNeighbours) {
        int intResult = 0;

        if (!objArNeighbours.hasNeighbourLeftUp() || objArNeighbours.getTileLeftUp() instanceof SoilBase) {
            intResult++;
        }
        if (!objArNeighbours.hasNeighbourUp() || objArNeighbours.getTileUp() instanceof SoilBase) {
            intResult += 2;
        }
        if (!objArNeighbours.hasNeighbourRightUp() || objArNeighbours.getTileRightUp() instanceof SoilBase) {
            intResult += 4;
        }
        if (!objArNeighbours.hasNeighbourRight() || objArNeighbours.getTileRight() instanceof SoilBase) {
            intResult += 8;
        }
        if (!objArNeighbours.hasNeighbourRightDown() || objArNeighbours.getTileRightDown() instanceof SoilBase) {
            intResult += 16;
        }
        if (!objArNeighbours.hasNeighbourDown() || objArNeighbours.getTileDown() instanceof SoilBase) {
            intResult += 32;
        }
        if (!objArNeighbours.hasNeighbourLeftDown() || objArNeighbours.getTileLeftDown() instanceof SoilBase) {
            intResult += 64;
        }
        if (!objArNeighbours.hasNeighbourLeft() || objArNeighbours.getTileLeft() instanceof SoilBase) {
            intResult += 128;
        }
        return intResult;
    }

    @Override
    public void update(long lSceneTime, Neighbours objArNeighbours) {
        int intToIndex = convertNeighboursToNumber(objArNeighbours);
        String strToValue = m_arLookupTable[intToIndex];

        // Shows the damage bitmap, going through super to get past this class's no-op override.
        if (getIsDestroying()) {
            super.setCentralBitmap(m_strSoilBitmapName + "01");
        }

        // Trace: destroy sets the flag with the counter at 3, updates one to three count it down
        // to 0, and update four clears the flag and resets the counter, so the damage bitmap is
        // set on four updates.
        if (m_intDestroyCounter <= 0) {
            setIsDestroying(false);
            m_intDestroyCounter = 3;
        }
        if (getIsDestroying())
            m_intDestroyCounter--;

        // Retiling runs only at full health, and the bitmap changes only when the looked-up suffix
        // or rotation differs from the current one, so unchanged neighbours cause no bitmap
        // rebuild.
        if (getHealth() == getMaxHealth()) {
            String[] arToValues = strToValue.split(";");
            int intToRotation = Integer.parseInt(arToValues[1]);
            if (!m_strSoilType.equals(arToValues[0]) || getRotation() != intToRotation) {
                m_strSoilType = arToValues[0];
                setRotation(intToRotation);
                super.setCentralBitmap(m_strSoilBitmapName + m_strSoilType);
            }
        }
    }

    /*
     * Make sure that a subclass cannot alter the bitmap of the soil
     */
    @Override
    protected void setCentralBitmap(String strBitmap) {

    }
}
