/*
 * Describes one shop offer: the item type, its price, a string resource for its help text, and a
 * count that starts at zero and only grows through increaseNumber.
 */
package com.cyvolin.bb.firstgame.shop;

import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class ShopItem
{
    private int m_intPrice;
    private InventoryItemType m_invType;
    private int m_intNumber;
    private int m_intHelpTextID;

    public ShopItem(InventoryItemType invType, int intPrice, int intHelpTextID)
    {
        m_intNumber = 0;

        m_invType = invType;
        m_intPrice = intPrice;
        m_intHelpTextID = intHelpTextID;
    }

    public InventoryItemType getInventoryItemType()
    {
        return m_invType;
    }

    public void setInventoryItemType(InventoryItemType invType)
    {
        m_invType = invType;
    }

    public int getPrice()
    {
        return m_intPrice;
    }

    public void setPrice(int intPrice)
    {
        m_intPrice = intPrice;
    }

    public void increaseNumber()
    {
        // ShopAdapter shows this count and disables a gas mask's buy button once it is above zero.
        m_intNumber++;
    }

    public int getNumber()
    {
        return m_intNumber;
    }

    public int getHelpTextID()
    {
        return m_intHelpTextID;
    }

}
