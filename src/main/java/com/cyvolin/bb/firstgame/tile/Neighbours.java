/*
 * Holds the eight tiles around a grid cell (four sides and four diagonals), each paired with a
 * flag for whether its slot was filled. A tile's update receives one of these to inspect nearby
 * tiles. Each setter stores the tile and raises the matching flag together. No method lowers a
 * flag or clears a slot.
 */
package com.cyvolin.bb.firstgame.tile;

public class Neighbours {

    /**
     * Every slot stays null until its setter runs; the diagonals are kept apart from the sides.
     */
    private TileBase m_tilTileLeft = null;
    private TileBase m_tilTileLeftUp = null;
    private TileBase m_tilTileLeftDown = null;
    private TileBase m_tilTileRight = null;
    private TileBase m_tilTileRightUp = null;
    private TileBase m_tilTileRightDown = null;
    private TileBase m_tilTileDown = null;
    private TileBase m_tilTileUp = null;

    /**
     * Flags record that a setter was called, not that the tile passed to it is non-null.
     */
    private boolean m_blnHasNeighbourLeft = false;
    private boolean m_blnHasNeighbourLeftUp = false;
    private boolean m_blnHasNeighbourLeftDown = false;
    private boolean m_blnHasNeighbourRight = false;
    private boolean m_blnHasNeighbourRightUp = false;
    private boolean m_blnHasNeighbourRightDown = false;
    private boolean m_blnHasNeighbourDown = false;
    private boolean m_blnHasNeighbourUp = false;


    /**
     * Starts with no neighbours: all slots null and all flags false.
     */
    public Neighbours() {
    }

    /**
     * Returns null both when the slot was never set and when it was set to null; hasNeighbourLeft
     * tells these two cases apart.
     */
    public TileBase getTileLeft() {
        return m_tilTileLeft;
    }

    /**
     * Passing null still raises the flag, so the left side counts as present with a null tile.
     */
    public void setTileLeft(TileBase m_tilTileLeft) {
        this.m_tilTileLeft = m_tilTileLeft;
        m_blnHasNeighbourLeft = true;
    }

    public TileBase getTileLeftUp() {
        return m_tilTileLeftUp;
    }

    /**
     * Filling the up-left diagonal leaves the plain left and up slots and their flags untouched.
     */
    public void setTileLeftUp(TileBase m_tilTileLeftUp) {
        this.m_tilTileLeftUp = m_tilTileLeftUp;
        m_blnHasNeighbourLeftUp = true;
    }

    public TileBase getTileLeftDown() { return m_tilTileLeftDown; }

    public void setTileLeftDown(TileBase m_tilTileLeftDown) {
        this.m_tilTileLeftDown = m_tilTileLeftDown;
        m_blnHasNeighbourLeftDown = true;
    }

    public TileBase getTileRight() {
        return m_tilTileRight;
    }

    public void setTileRight(TileBase m_tilTileRight) {
        this.m_tilTileRight = m_tilTileRight;
        m_blnHasNeighbourRight = true;
    }

    public TileBase getTileRightUp() { return m_tilTileRightUp; }

    public void setTileRightUp(TileBase m_tilTileRightUp) {
        this.m_tilTileRightUp = m_tilTileRightUp;
        m_blnHasNeighbourRightUp = true;
    }

    public TileBase getTileRightDown() {
        return m_tilTileRightDown;
    }

    public void setTileRightDown(TileBase m_tilTileRightDown) {
        this.m_tilTileRightDown = m_tilTileRightDown;
        m_blnHasNeighbourRightDown = true;
    }

    public TileBase getTileDown() {
        return m_tilTileDown;
    }

    public void setTileDown(TileBase m_tilTileDown) {
        this.m_tilTileDown = m_tilTileDown;
        m_blnHasNeighbourDown = true;
    }

    public TileBase getTileUp() {
        return m_tilTileUp;
    }

    public void setTileUp(TileBase m_tilTileUp) {
        this.m_tilTileUp = m_tilTileUp;
        m_blnHasNeighbourUp = true;
    }

    /**
     * True once setTileLeft has been called on this instance, whatever value it was given.
     */
    public boolean hasNeighbourLeft(){
        return m_blnHasNeighbourLeft;
    }

    public boolean hasNeighbourLeftUp(){
        return m_blnHasNeighbourLeftUp;
    }

    public boolean hasNeighbourLeftDown(){
        return m_blnHasNeighbourLeftDown;
    }

    public boolean hasNeighbourRight(){
        return m_blnHasNeighbourRight;
    }

    public boolean hasNeighbourRightUp(){
        return m_blnHasNeighbourRightUp;
    }

    public boolean hasNeighbourRightDown(){
        return m_blnHasNeighbourRightDown;
    }

    public boolean hasNeighbourDown(){
        return m_blnHasNeighbourDown;
    }

    public boolean hasNeighbourUp(){
        return m_blnHasNeighbourUp;
    }
}
