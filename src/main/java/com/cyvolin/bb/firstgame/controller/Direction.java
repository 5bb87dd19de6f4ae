package com.cyvolin.bb.firstgame.controller;

/**
 * Enum for the movement direction of the controller.
 */
public enum Direction {
    LEFT,
    UP,
    RIGHT,
    DOWN,
    /**
     * NONE means no movement. It is also the state restored by a stop request.
     */
    NONE
}
