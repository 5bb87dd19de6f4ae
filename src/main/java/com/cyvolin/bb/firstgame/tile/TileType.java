/*
 * Kinds of tile; each TileBase receives one in its constructor and keeps it.
 */
package com.cyvolin.bb.firstgame.tile;

public enum TileType {
    EARTH,
    STONE,
    GOLD,
    BOX,
    METALBOX,
    WAGON,
    PIPE,
    SHOVEL,
    AXE,
    PICKAXE,
    GOLDPICKAXE,
    MINER,
    GAS,
    MINE,
    BACKGROUND,
    TREASURE,
    DYNAMITESMALL,
    DYNAMITEBIG
}
