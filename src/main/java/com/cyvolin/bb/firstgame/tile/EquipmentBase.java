/*
 * Shared base for tools and explosives. It marks the tile as fixed in place and as equipment, and
 * holds a damage value that stays 0 until setDamage is called.
 */
package com.cyvolin.bb.firstgame.tile;

public abstract class EquipmentBase extends TileBase {

    private int m_intDamage;

    public EquipmentBase(TileType type) {

        super(type);

        setIsMovable(false);
        setIsEquipment(true);
    }

    public int getDamage() {return  m_intDamage;}

    public void setDamage(int damage) {m_intDamage = damage;}

}
