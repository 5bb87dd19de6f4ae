/*
 * Holds the player's equipment, one entry per item type when filled through AddEquipment, which
 * merges a repeated type into the existing entry's use count. UseEquipment spends one use and
 * removes the entry once its count reaches zero.
 */
package com.cyvolin.bb.firstgame.player;

import android.util.Log;

import java.util.ArrayList;

public final class Inventory
{
    ArrayList<InventoryItem> m_arlEquipments = new ArrayList<InventoryItem>();


    public ArrayList<InventoryItem> getEquipments()
    {
        // Returns the live list, so changes made through it skip the merging in AddEquipment.
        return m_arlEquipments;
    }

    public void AddEquipment(InventoryItem eqtEquipment)
    {
        for (InventoryItem iit : m_arlEquipments)
        {
            // Merge by type: an existing AXE with 2 uses plus a new AXE with 3 leaves one AXE
            // entry with 5, and the passed object is not stored.
            if (iit.getType() == eqtEquipment.getType())
            {
                iit.increase(eqtEquipment.getNumberOfUses());
                return;
            }
        }

        m_arlEquipments.add(eqtEquipment);
        Log.d("Inventory", "Add, size: " + String.valueOf(m_arlEquipments.size()));
    }

    public void RemoveEquipment(InventoryItem eqtEquipment)
    {
        Log.d("Inventory", "Remove, size: " + String.valueOf(m_arlEquipments.size()));
        m_arlEquipments.remove(eqtEquipment);

    }

    public void UseEquipment(InventoryItem eqtEquipment)
    {
        eqtEquipment.use();
        if (eqtEquipment.getNumberOfUses() == 0)
        {
            RemoveEquipment(eqtEquipment);
        }
    }

    public void Reset()
    {
        Log.d("Inventory", "Reset");
        m_arlEquipments.clear();
    }

    public int getIndexEquipment(InventoryItemType iitTmp)
    {
        for (int i = 0; i < m_arlEquipments.size(); i++)
        {
            if (m_arlEquipments.get(i).getType() == iitTmp)
            {
                return i;
            }
        }
        // -1 means no entry of that type is held.
        return -1;
    }

}
