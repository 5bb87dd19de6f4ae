/*
 * ShopAdapter calls this with the item whose price button was tapped.
 */
package com.cyvolin.bb.firstgame.shop;

public interface ShopOnBuyListener
{
    void onBuy(ShopItem sit);
}
