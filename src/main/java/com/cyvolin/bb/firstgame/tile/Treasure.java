/*
 * Immovable treasure tile drawn at a given rotation, with its bitmap chosen by treasure type.
 */
package com.cyvolin.bb.firstgame.tile;

public class Treasure extends TileBase {
    private int m_intTreasureType;

    // Constructor
    public Treasure(int intTreasureType, int intRotation) {
        super(TileType.TREASURE);
        m_intTreasureType = intTreasureType;
        setIsMovable(false);
        setRotation(intRotation);

        // Types 0 to 2 each select their own bitmap; any other value falls back to treasure0.
        switch (intTreasureType) {
            case 0:
                setCentralBitmap("treasure0");
                break;
            case 1:
                setCentralBitmap("treasure1");
                break;
            case 2:
                setCentralBitmap("treasure2");
                break;
            default:
                setCentralBitmap("treasure0");
        }
    }
}
