package com.cyvolin.bb.firstgame.controller;

/**
 * Interface for the player controller.
 */
public interface PlayerControllerListener {
    /**
     * Method that will be invoked to stop moving the player.
     *
     * @param p_plyPlayer the controller that requested the stop moving.
     */
    public abstract void StopMoveRequested(PlayerControllerListener p_plyPlayer);

    /**
     * Method that will be invoked to start moving right.
     *
     * @param p_plyPlayer the controller that requested start moving right.
     */
    public abstract void MoveRightRequested(PlayerControllerListener p_plyPlayer);

    /**
     * Method that will be invoked to start moving left.
     *
     * @param p_plyPlayer the controller that requested start moving left.
     */
    public abstract void MoveLeftRequested(PlayerControllerListener p_plyPlayer);

    /**
     * Method that will be invoked to start moving up.
     *
     * @param p_plyPlayer the controller that requested start moving up.
     */
    public abstract void MoveUpRequested(PlayerControllerListener p_plyPlayer);

    /**
     * Method that will be invoked to start moving down.
     *
     * @param p_plyPlayer the controller that requested start moving down.
     */
    public abstract void MoveDownRequested(PlayerControllerListener p_plyPlayer);

    /**
     * Method that will be invoked to start the specified action.
     *
     * @param p_plyPlayer the controller that requested start the specified action.
     * @param p_intAction which action that has been initiated
     */
    public abstract void ActionRequested(PlayerControllerListener p_plyPlayer, int p_intAction);
}
