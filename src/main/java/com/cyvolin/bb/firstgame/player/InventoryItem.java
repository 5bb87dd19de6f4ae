/*
 * Holds one piece of equipment: its type, how many uses remain, and an active flag that starts
 * false.
 */
package com.cyvolin.bb.firstgame.player;

public class InventoryItem
{
    private InventoryItemType m_iitType;
    private int m_intNumberOfUses;
    private boolean m_blnActive;

    public InventoryItem(InventoryItemType iitType, int intNumberOfUses)
    {
        m_iitType = iitType;
        m_intNumberOfUses = intNumberOfUses;
    }

    public InventoryItemType getType()
    {
        return m_iitType;
    }

    public int getNumberOfUses()
    {
        return m_intNumberOfUses;
    }

    public boolean isActive()
    {
        return m_blnActive;
    }

    public void setActive(boolean blnActive)
    {
        m_blnActive = blnActive;
    }

    public void use()
    {
        // Only counts of zero or more are decremented, so 1 becomes 0, 0 becomes -1, and a
        // negative count stays as it is.
        if (m_intNumberOfUses >= 0)
        {
            m_intNumberOfUses--;
        }
    }

    public void increase(int intCount)
    {
        m_intNumberOfUses += intCount;
    }
}
