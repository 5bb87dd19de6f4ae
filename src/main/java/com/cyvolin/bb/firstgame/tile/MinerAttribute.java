/*
 * Carried attributes of a miner; GASMASK adds the _g suffix to its bitmap names.
 */
package com.cyvolin.bb.firstgame.tile;

public enum MinerAttribute {
    NONE,
    GASMASK
}
