/*
 * Renders a tile level onto an Android surface and turns game events into short-lived visual
 * effects. setup must run first for each level: it picks a square tile size that fits the area
 * below the dashboard, centres the grid, sets up the background and border rectangles, and adds a
 * gas effect for each gas tile. Each draw call locks the canvas and paints, in order, the borders,
 * the background, every tile layer, the overlay effects, the player and the Dashboard, then posts
 * the frame. onGameEvent appends overlay objects to the shared list that draw advances, draws and
 * prunes each frame.
 */
package com.cyvolin.bb.firstgame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceView;

import com.cyvolin.bb.firstgame.controller.PlayerControllerBase;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.game.GameEventListener;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.tile.Gas;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.view.overlay.OverlayEquipmentTaken;
import com.cyvolin.bb.firstgame.view.overlay.OverlayInterface;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemBoxWood;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemEarth;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemExplosion;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemGas;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemGold;
import com.cyvolin.bb.firstgame.view.overlay.OverlayParticleSystemStone;

import java.util.ArrayList;
import java.util.Iterator;

public class MineView extends SurfaceView implements GameEventListener {
    private int m_intScreenWidth = 0;
    private int m_intScreenHeight = 0;
    private int m_intPixelPerTile = 0;

    private int m_intStaticOffsetX = 0;
    /**
     * Pixel offsets from the screen edge to the grid's top-left corner; the Y offset includes the
     * dashboard height.
     */
    private int m_intStaticOffsetY;

    /**
     * The four rectangles cover the margins left around the centred grid and are set in setup.
     */
    private Rect m_rctBorderUp;
    private Rect m_rctBorderDown;
    private Rect m_rctBorderLeft;
    private Rect m_rctBorderRight;

    private int m_intDashboardWidth;

    private Dashboard m_dsbDashboard;

    private Context m_cxtContext;
    private Level m_lvlLevel;

    /**
     * Active effects; each is updated and drawn every frame and dropped once it reports itself
     * invalid.
     */
    private ArrayList<OverlayInterface> m_arOverlayItems;

    private Paint m_pntPaint;

    private PlayerControllerBase m_plcPlayer;

    // --- constructor
    public MineView(Context context, int intScreenWidth, int intScreenHeight, int intDashboardWidth, PlayerControllerBase plcPlayer, double dblInformationZoneRatio)
    {
        super(context);
        m_cxtContext = context;
        m_arOverlayItems = new ArrayList<>();
        m_plcPlayer = plcPlayer;

        m_intDashboardWidth = intDashboardWidth;

        m_intScreenWidth = intScreenWidth;
        // Play area height only; the Dashboard receives the full height and subtracts the strip
        // itself.
        m_intScreenHeight = intScreenHeight - m_intDashboardWidth;

        m_pntPaint = new Paint();

        m_dsbDashboard = new Dashboard(context, intScreenWidth, intScreenHeight, intDashboardWidth, dblInformationZoneRatio);
    }

    // --- methods

    // --- setup()
    public void setup(Level lvlLevel)
    {
        m_lvlLevel = lvlLevel;
        // The level's width and height must be non-zero because both divide the screen size.
        int intPixelPerTileX = m_intScreenWidth / lvlLevel.getWidth();
        int intPixelPerTileY = m_intScreenHeight / lvlLevel.getHeight();

        // The smaller of the two fits keeps tiles square: on 1080 x 1800 px with a 10 x 20 level,
        // 108 and 90 give 90 px.
        if (intPixelPerTileX < intPixelPerTileY) {
           m_intPixelPerTile = intPixelPerTileX;
        } else {
            m_intPixelPerTile = intPixelPerTileY;
        }

        // --- calculate offset between screen edge and game to make the game centered inside the screen
        m_intStaticOffsetX = (m_intScreenWidth - m_intPixelPerTile * lvlLevel.getWidth()) / 2;
        m_intStaticOffsetY = m_intDashboardWidth + (m_intScreenHeight - m_intPixelPerTile * lvlLevel.getHeight()) / 2;

        // Gas effects are created once here from the gas layer, not through game events, so they
        // exist from the first frame.
        for (int intRow = 0 ; intRow < lvlLevel.getHeight() ; intRow++)
        {
            for (int intColumn = 0 ; intColumn < lvlLevel.getWidth() ; intColumn++)
            {
                TileBase tblCurrent = m_lvlLevel.getTile(intColumn, intRow, Level.LAYER_GAS);

                if (tblCurrent instanceof Gas)
                {
                    effectGas(intColumn, intRow);
                }
            }
        }

        int intBackgroundWidth = m_lvlLevel.getWidth() * m_intPixelPerTile;
        int intBackgroundHeight = m_lvlLevel.getHeight() * m_intPixelPerTile;

        // The background gets the exact grid size and offset so it lines up under the tiles.
        m_lvlLevel.getBackground().setup(intBackgroundWidth, intBackgroundHeight, m_intStaticOffsetX, m_intStaticOffsetY);

        m_rctBorderUp = new Rect(0, 0, m_intScreenWidth, m_intStaticOffsetY);
        // The bottom margin equals the top margin minus the strip: with a 1920 px screen, a 120 px
        // strip and a Y offset of 150 it spans 1889 to 1920.
        m_rctBorderDown = new Rect(0, m_intScreenHeight + m_intDashboardWidth - (m_intStaticOffsetY - m_intDashboardWidth)-1, m_intScreenWidth, m_intScreenHeight + m_intDashboardWidth);
        m_rctBorderLeft = new Rect(0, 0, m_intStaticOffsetX, m_intScreenHeight + m_intDashboardWidth);
        // Mirrors the left border on the right side, starting one pixel further in.
        m_rctBorderRight = new Rect(m_intScreenWidth - m_intStaticOffsetX - 1, 0, m_intScreenWidth, m_intScreenHeight + m_intDashboardWidth);
    }

    public PlayerControllerBase getPlayerController() { return m_plcPlayer; }
    public void setPlayerController(PlayerControllerBase plcPlayer) { m_plcPlayer = plcPlayer; }

    // --- draw()
    public boolean draw(ArrayList<Integer> arrEquipmentZones,
                        long lngFps)
    {
        // Returns false without drawing when the surface is not ready or no canvas could be
        // locked; true only after the frame is posted.
        if (getHolder().getSurface().isValid())
        {
            Canvas canvasDraw = getHolder().lockCanvas();
            // The early return happens before any lock is held, so there is nothing to unlock.
            if (canvasDraw == null)
            {
                // --- error in draw
                return false;
            }

            // --- Draw border up
            m_pntPaint.setColor(Color.argb(255, 59, 33, 16));
            // Painting order decides what lies on top: borders and background first, then tiles,
            // effects, player and finally the dashboard.
            canvasDraw.drawRect(m_rctBorderUp, m_pntPaint);

            // --- Draw border down
            canvasDraw.drawRect(m_rctBorderDown, m_pntPaint);

            // --- Draw border left
            canvasDraw.drawRect(m_rctBorderLeft, m_pntPaint);

            // --- Draw border right
            canvasDraw.drawRect(m_rctBorderRight, m_pntPaint);

            // --- draw background
            m_lvlLevel.getBackground().draw(canvasDraw, m_pntPaint);

            // --- foreach layer of level
            for (int intLayer = 0; intLayer < m_lvlLevel.getDepth(); intLayer++)
            {
                // --- Count through the rows
                for (int intRow = 0; intRow < m_lvlLevel.getHeight(); intRow++)
                {
                    // --- ...and count through each of the columns
                    for (int intColumn = 0; intColumn < m_lvlLevel.getWidth(); intColumn++)
                    {
                        // --- Get the tile.
                        TileBase tblCurrent = m_lvlLevel.getTile(intColumn, intRow, intLayer);

                        // Empty cells are skipped, so each layer draws only the tiles it holds.
                        if (tblCurrent != null)
                        {
                            // Tiles are drawn at their current cell; a moving tile is then shifted
                            // back toward the cell it came from.
                            Bitmap btmTile = tblCurrent.getBitmap(m_cxtContext, m_intPixelPerTile);
                            int intCalculatedLeft = intColumn * m_intPixelPerTile;
                            int intCalculatedTop = intRow * m_intPixelPerTile;

                            if (tblCurrent.getIsMoving())
                            {
                                float fltMovingPercent = tblCurrent.getMovingProgress();
                                // Progress is a percentage: with 90 px tiles and 50 percent
                                // progress the tile has moved 45 px.
                                int intMovedDistance = Math.round(m_intPixelPerTile / 100.0F * fltMovingPercent);
                                switch (tblCurrent.getMovingDirection())
                                {
                                    case LEFT:
                                        // Moving left, the tile starts one tile to the right of
                                        // its cell and closes the gap as progress rises; at 50
                                        // percent it is still 45 px right.
                                        intCalculatedLeft = intCalculatedLeft + m_intPixelPerTile - intMovedDistance;
                                        break;
                                    case RIGHT:
                                        intCalculatedLeft = intCalculatedLeft - m_intPixelPerTile + intMovedDistance;
                                        break;
                                    case UP:
                                        intCalculatedTop = intCalculatedTop + m_intPixelPerTile - intMovedDistance;
                                        break;
                                    case DOWN:
                                        // Each direction subtracts the remaining distance on the
                                        // side the tile came from, so at 100 percent it sits
                                        // exactly on its cell.
                                        intCalculatedTop = intCalculatedTop - m_intPixelPerTile + intMovedDistance;
                                        break;
                                    default:
                                        break;
                                }
                            }

                            canvasDraw.drawBitmap(btmTile, intCalculatedLeft + m_intStaticOffsetX, intCalculatedTop + m_intStaticOffsetY, m_pntPaint);
                        }
                    }
                }
            }

            // --- draw overlay items
            Iterator<OverlayInterface> iterator = m_arOverlayItems.iterator();
                // The explicit iterator lets items be removed while the list is walked without a
                // ConcurrentModificationException.
                while (iterator.hasNext()) {
                OverlayInterface overlayItem = iterator.next();
                overlayItem.update(lngFps);
                if (!overlayItem.isValid()) {
                    iterator.remove();
                }
                // An item found invalid is removed from the list but still drawn once in this
                // frame.
                overlayItem.draw(m_cxtContext, canvasDraw, m_intPixelPerTile);
            }

            // --- create equipment touch zone
            m_plcPlayer.GenerateEquipmentZoneTouchHandlers(arrEquipmentZones);

            // --- draw player
            m_plcPlayer.draw(m_cxtContext, canvasDraw);

            // The dashboard is drawn last so its strip covers the top border and anything else
            // drawn there.
            m_dsbDashboard.draw(m_cxtContext, canvasDraw);

            // --- end draw
            getHolder().unlockCanvasAndPost(canvasDraw);

            // Unlocking posts the frame; the canvas must not be used after this.
            return true;
        }

        return false;
    }

    // --- onGameEvent
    @Override
    public void onGameEvent(GameEvent gmeEvent, int intColumn, int intRow, InventoryItemType enmItemType) {
        // Events without a case here add no effect.
        switch (gmeEvent) {
            case EQUIPMENT_TAKE:
                effectEquipmentTaken(intColumn, intRow, enmItemType);
                break;
            case BOX_DESTROYED:
                effectDestroyBox(intColumn, intRow);
                break;
            case EARTH_MINED:
                effectMineEarth(intColumn, intRow);
                break;
            case STONE_MINED:
                effectMineStone(intColumn, intRow);
                break;
            case GOLD_MINED:
                effectMineGold(intColumn, intRow);
                break;
            case DYNAMITE_EXPLODED:
                // Small dynamite gives one explosion on its cell; any other type gives nine
                // covering the 3 x 3 block centred on it.
                if (enmItemType == InventoryItemType.DYNAMITESMALL)
                {
                    effectExplosion(intColumn, intRow);
                }
                else
                {
                    effectExplosion(intColumn, intRow);
                    effectExplosion(intColumn-1, intRow);
                    effectExplosion(intColumn-1, intRow-1);
                    effectExplosion(intColumn-1, intRow+1);
                    effectExplosion(intColumn, intRow-1);
                    effectExplosion(intColumn, intRow+1);
                    effectExplosion(intColumn+1, intRow);
                    effectExplosion(intColumn+1, intRow-1);
                    effectExplosion(intColumn+1, intRow+1);
                }
                break;
        }
    }

    // --- overlay items
    private void effectEquipmentTaken(int intColumn, int intRow, InventoryItemType enmItemType) {
        // Only the item type is passed on; the column and row are not used for this effect.
        m_arOverlayItems.add(new OverlayEquipmentTaken(enmItemType));
    }

    private void effectDestroyBox(int intColumn, int intRow) {
        // The area is the tile itself, centred on the tile like gas and explosions: column 3 with
        // 90 px tiles and no offset gives 270 to 360.
        int intEffectMinX = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX;
        int intEffectMaxX = (m_intPixelPerTile * intColumn) + m_intPixelPerTile + m_intStaticOffsetX;
        int intEffectMinY = (m_intPixelPerTile * intRow) + m_intStaticOffsetY;
        int intEffectMaxY = (m_intPixelPerTile * intRow) + m_intPixelPerTile + m_intStaticOffsetY;
        m_arOverlayItems.add(new OverlayParticleSystemBoxWood(10,
                intEffectMinX,
                intEffectMaxX,
                intEffectMinY,
                intEffectMaxY,
                m_intPixelPerTile - 10,
                m_intPixelPerTile/5)
        );
    }

    private void effectMineEarth(int intColumn, int intRow) {
        // The effect area is the tile's screen rectangle; the last two arguments scale with tile
        // size, 9 and 18 for 90 px tiles.
        int intEffectMinX = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX;
        int intEffectMaxX = (m_intPixelPerTile * intColumn) + m_intPixelPerTile + m_intStaticOffsetX;
        int intEffectMinY = (m_intPixelPerTile * intRow) + m_intStaticOffsetY;
        int intEffectMaxY = (m_intPixelPerTile * intRow) + m_intPixelPerTile + m_intStaticOffsetY;
        m_arOverlayItems.add(new OverlayParticleSystemEarth(30,
                intEffectMinX,
                intEffectMaxX,
                intEffectMinY,
                intEffectMaxY,
                m_intPixelPerTile/10,
                m_intPixelPerTile/5)
        );
    }

    private void effectMineStone(int intColumn, int intRow) {
        int intEffectMinX = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX;
        int intEffectMaxX = (m_intPixelPerTile * intColumn) + m_intPixelPerTile + m_intStaticOffsetX;
        int intEffectMinY = (m_intPixelPerTile * intRow) + m_intStaticOffsetY;
        int intEffectMaxY = (m_intPixelPerTile * intRow) + m_intPixelPerTile + m_intStaticOffsetY;
        // Stone and gold pass the same arguments apart from the class: with 90 px tiles the scaled
        // values are 6 and 9.
        m_arOverlayItems.add(new OverlayParticleSystemStone(40,
                intEffectMinX,
                intEffectMaxX,
                intEffectMinY,
                intEffectMaxY,
                m_intPixelPerTile/15,
                m_intPixelPerTile/10)
        );
    }

    private void effectMineGold(int intColumn, int intRow) {
        int intEffectMinX = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX;
        int intEffectMaxX = (m_intPixelPerTile * intColumn) + m_intPixelPerTile + m_intStaticOffsetX;
        int intEffectMinY = (m_intPixelPerTile * intRow) + m_intStaticOffsetY;
        int intEffectMaxY = (m_intPixelPerTile * intRow) + m_intPixelPerTile + m_intStaticOffsetY;
        m_arOverlayItems.add(new OverlayParticleSystemGold(40,
                intEffectMinX,
                intEffectMaxX,
                intEffectMinY,
                intEffectMaxY,
                m_intPixelPerTile/15,
                m_intPixelPerTile/10)
        );
    }

    private void effectGas(int intColumn, int intRow) {
        // The gas square is three quarters of a tile, centred on the tile: with 90 px tiles it is
        // 68 px, its left edge 34 px left of the tile centre.
        int intGasSizeStatic = m_intPixelPerTile - m_intPixelPerTile / 4;

        int intLeft = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX + (m_intPixelPerTile/2);
        int intTop = (m_intPixelPerTile * intRow) + m_intStaticOffsetY + (m_intPixelPerTile / 2);

        intLeft = intLeft - intGasSizeStatic/2;
        intTop = intTop - intGasSizeStatic/2;

        m_arOverlayItems.add(new OverlayParticleSystemGas(50,
                intGasSizeStatic,
                intLeft,
                intTop,
                m_intPixelPerTile,
                m_cxtContext));
    }

    private void effectExplosion(int intColumn, int intRow) {
        // The explosion square is half a tile, centred like gas: with 90 px tiles it is 45 px,
        // starting 22 px left of and above the tile centre.
        int intExplosionSizeStatic = m_intPixelPerTile / 2;

        int intLeft = (m_intPixelPerTile * intColumn) + m_intStaticOffsetX + (m_intPixelPerTile/2);
        int intTop = (m_intPixelPerTile * intRow) + m_intStaticOffsetY + (m_intPixelPerTile / 2);

        intLeft = intLeft - intExplosionSizeStatic/2;
        intTop = intTop - intExplosionSizeStatic/2;

        m_arOverlayItems.add(new OverlayParticleSystemExplosion(20,
                intExplosionSizeStatic,
                intLeft,
                intTop,
                m_intPixelPerTile,
                m_cxtContext));
    }
}
