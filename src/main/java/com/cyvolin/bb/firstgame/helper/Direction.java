/*
 * The four straight and four diagonal movement directions.
 */
package com.cyvolin.bb.firstgame.helper;

public enum Direction
{
    LEFT,
    RIGHT,
    UP,
    DOWN,
    LEFTUP,
    RIGHTUP,
    LEFTDOWN,
    RIGHTDOWN
}
