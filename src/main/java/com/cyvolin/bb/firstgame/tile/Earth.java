/*
 * Soil tile of earth type that hands the name earth to SoilBase and keeps rotation at 0.
 */
package com.cyvolin.bb.firstgame.tile;

public final class Earth extends SoilBase {

    public Earth() {

        super(TileType.EARTH, "earth");

        setRotation(0);
    }

}
