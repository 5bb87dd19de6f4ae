/*
 * Lists the kinds of equipment that inventory entries and shop items can hold.
 */
package com.cyvolin.bb.firstgame.player;

public enum InventoryItemType
{
    AXE,
    PICKAXE,
    SHOVEL,
    GOLDPICKAXE,
    DYNAMITESMALL,
    DYNAMITEBIG,
    GASMASK
}
