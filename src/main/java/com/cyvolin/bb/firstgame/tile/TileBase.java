/*
 * Shared state and behaviour for grid tiles: a bitmap name and a rotation that together select a
 * cached Bitmap, movement state, a destroy-and-health cycle and an optional child tile. The
 * setters for bitmap name and rotation drop the cached Bitmap only when the value actually
 * changes, and getBitmap then rebuilds it lazily through BitmapResource. destroy lowers health and
 * raises the destroying flag, and the base update clears that flag again. After that, isDestroyed
 * reports a tile whose health has reached zero.
 */
package com.cyvolin.bb.firstgame.tile;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.helper.Direction;

public abstract class TileBase {
    private String m_strCentralBitmap = "";
    private int m_intRotation = 0;
    private boolean m_blnIsMovable = false;
    private boolean m_blnIsMoving = false;
    private int m_intMovingProgress = 0;
    private Direction m_dirMovingDirection = Direction.DOWN;
    private TileType m_ttTileType;
    private Bitmap m_bmpBitmap = null;
    private boolean m_blnIsEquipment = false;
    private boolean m_blnIsDestroying = false;
    private boolean m_blnHasChild = false;
    private TileBase m_tilChild = null;
    private int m_intMaxHealth = 100;
    /**
     * Initialized from m_intMaxHealth, so it starts at 100; setMaxHealth later leaves the current
     * health untouched.
     */
    private int m_intHealth = m_intMaxHealth;

    /**
     * Clearing the cache makes the next getBitmap call run prepareBitmap.
     */
    private void renewBitmap() {
        m_bmpBitmap = null;
    }

    protected void setCentralBitmap(String strBitmap) {
        if (!m_strCentralBitmap.equals(strBitmap)) {
            m_strCentralBitmap = strBitmap;
            renewBitmap();
        }
    }

    protected void setRotation(int intRotation) {
        if (m_intRotation != intRotation) {
            m_intRotation = intRotation;
            renewBitmap();
        }
    }

    protected void setIsMovable(Boolean blnIsMovable) {
        m_blnIsMovable = blnIsMovable;
    }

    protected void setIsMoving(Boolean blnIsMoving) {
        m_blnIsMoving = blnIsMoving;
    }

    public Boolean getIsEquipment() {
        return m_blnIsEquipment;
    }

    protected void setIsEquipment(Boolean blnIsEquipment) {
        m_blnIsEquipment = blnIsEquipment;
    }

    protected void setMovingProgress(int intMovingProgress) {
        m_intMovingProgress = intMovingProgress;
    }

    protected void setIsDestroying(boolean blnIsDestroying) {
        m_blnIsDestroying = blnIsDestroying;
    }

    public boolean getIsDestroying() {
        return m_blnIsDestroying;
    }
    /**
     * Maps the moving direction to degrees: DOWN gives 0, UP 180, RIGHT 270 and LEFT 90.
     */
    protected int getFinalRotation() {
        int intRotation = 0;
        switch (m_dirMovingDirection) {
            case UP:
                intRotation = 180;
                break;
            case RIGHT:
                intRotation = 270;
                break;
            case LEFT:
                intRotation = 90;
                break;
        }

        return intRotation;
    }

    protected void prepareBitmap(Context context, int intSize) {
        // The cache key joins name, rotation and size; for example, name "stone0", rotation 90 and
        // size 64 give "TileBasestone09064". The drawable id is looked up by the bare name.
        String strBitmapName = "TileBase" + m_strCentralBitmap + m_intRotation + intSize;
        m_bmpBitmap = BitmapResource.prepareBitmap(
                context, context.getResources().getIdentifier(m_strCentralBitmap, "drawable", context.getPackageName()), strBitmapName,
                intSize, intSize, m_intRotation);
    }

    protected TileBase(TileType ttTiletype) {
        m_ttTileType = ttTiletype;
    }

    public String getCentralBitmap() {
        return m_strCentralBitmap;
    }

    public Direction getMovingDirection() {
        return m_dirMovingDirection;
    }

    public int getRotation() {
        return m_intRotation;
    }

    public boolean getIsMovable(Direction dirDirection) {
        return m_blnIsMovable;
    }

    public boolean getIsMoving() {
        return m_blnIsMoving;
    }

    public int getMovingProgress() {
        return m_intMovingProgress;
    }

    /**
     * True only once health is at or below zero and the destroying flag has been cleared, so a
     * tile is not reported destroyed before the update that follows the hit.
     */
    public boolean isDestroyed() {
        boolean blnResult = false;
        if (!m_blnIsDestroying && getHealth() <= 0)
            blnResult = true;
        return blnResult;
    }

    /**
     * Tests the movable field directly, not the direction-aware getIsMovable that subclasses
     * override.
     */
    public boolean move(Direction dirDirection) {
        // Is the object movable and are we not moving yet?
        if (!m_blnIsMovable || m_blnIsMoving) {
            return false;
        }
        m_blnIsMoving = true;
        m_dirMovingDirection = dirDirection;
        m_intMovingProgress = 0;
        return true;
    }

    public boolean rotate(Direction dirDirection) {
        // Unlike move, turning ignores the movable and moving flags and always succeeds.
        m_dirMovingDirection = dirDirection;
        setRotation(getFinalRotation());
        renewBitmap();
        return true;
    }

    /**
     * The cached Bitmap is reused whatever intSize is passed, until the name or rotation changes.
     */
    public Bitmap getBitmap(Context context, int intSize) {
        if (m_bmpBitmap == null)
            prepareBitmap(context, intSize);

        return m_bmpBitmap;
    }

    public void destroy(int intDamage) {
        if (!getIsDestroying() && m_intHealth > 0) {
            // Damage is capped at the remaining health, so health 30 and damage 50 remove 30 and
            // leave 0. Calls made while destroying or at zero health are ignored.
            int intDamageToDo = intDamage > m_intHealth ? m_intHealth : intDamage;
            setIsDestroying(true);
            setHealth(getHealth() - intDamageToDo);
        }
    }

    public boolean hasChild() {
        return m_blnHasChild;
    }

    public TileBase getChild() {
        return m_tilChild;
    }

    /**
     * hasChild reports true after any call, including a call with null.
     */
    public void setChild(TileBase tilChild) {
        m_tilChild = tilChild;
        m_blnHasChild = true;
    }
    
    /**
     * The destroying and moving flags last only until the next update.
     */
    public void update(long lSceneTime, Neighbours objArNeighbours) {
        if (getIsDestroying()) {
            setIsDestroying(false);
            setIsMoving(false);
        }
    }

    public int getHealth() {
        return m_intHealth;
    }

    public void setHealth(int intHealth) {
        m_intHealth = intHealth;
    }

    public int getMaxHealth() {
        return m_intMaxHealth;
    }

    public void setMaxHealth(int intMaxHealth) {
        m_intMaxHealth = intMaxHealth;
    }

    public TileType getTileType() {
        return m_ttTileType;
    }
}
