/*
 * Draws the status strip along the top edge of the screen, one square zone tall, over the game
 * picture. The constructor fixes the zone geometry from the screen width and the strip height.
 * Each call to draw paints the brown strip, then the step counter icon and count and the stopwatch
 * icon and elapsed seconds in four zones from the left. It then lays out the player's equipped
 * items in pairs of zones from the right edge leftward. The level and the player are read from the
 * global Game context on every call, not passed in.
 */
package com.cyvolin.bb.firstgame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItem;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class Dashboard {
    private int m_intPixelPerTile = 0;

    private int m_intGameSizeX = 0;
    private int m_intGameSizeY = 0;
    private int m_intStaticOffsetX = 0;
    private int m_intStaticOffsetY;
    private int m_intDashboardWidth;

    private int m_intScreenWidth;
    private int m_intScreenHeight;

    private double m_dblInformationZoneWidth;
    private double m_dblInventoryZoneWidth;

    private Paint m_pntPaint;

    private int m_intTextPositionOffset;

    /**
     * Left x of the four information zones, each a square as wide as the strip is tall.
     */
    private int m_intInformationZone1Start;
    private int m_intInformationZone2Start;
    private int m_intInformationZone3Start;
    private int m_intInformationZone4Start;

    // --- constructor
    protected Dashboard(Context context, int intScreenWidth, int intScreenHeight, int intDashboardWidth, double dblInformationZoneRatio)
    {
        m_intDashboardWidth = intDashboardWidth;

        m_intScreenWidth = intScreenWidth;
        // Height of the play area below the strip, kept the same way as in MineView.
        m_intScreenHeight = intScreenHeight - m_intDashboardWidth;

        // The information zone ratio is a fraction of the screen width, e.g. 0.4 on a 1080 px
        // screen gives 432 px and leaves 648 px for the inventory zone.
        m_dblInformationZoneWidth = m_intScreenWidth * dblInformationZoneRatio;
        m_dblInventoryZoneWidth = m_intScreenWidth - m_dblInformationZoneWidth;

        m_pntPaint = new Paint();
        // The custom font is set once on the shared Paint, so every drawText call below uses it.
        Typeface tpfTypeface = ResourcesCompat.getFont(context, R.font.hvdbodedo);
        m_pntPaint.setTypeface(tpfTypeface);

        // Pushes the text baseline below the zone's vertical centre so the digits look centred
        // rather than sitting above the middle.
        m_intTextPositionOffset = 20;
        m_intInformationZone1Start = 0;
        // The zones are contiguous and left-aligned: with a 100 px strip they start at 0, 100, 200
        // and 300.
        m_intInformationZone2Start = m_intDashboardWidth;
        m_intInformationZone3Start = m_intInformationZone2Start * 2;
        m_intInformationZone4Start = m_intInformationZone2Start * 3;
    }

    // --- methods
    protected void draw(Context context, Canvas canvas)
    {
        // --- Draw border up
        Rect rctBorderUp = new Rect(0, 0, m_intScreenWidth, m_intDashboardWidth);
        // Fills the whole width from y 0 to the strip height, in the same brown MineView uses for
        // its borders, so the strip covers the top border drawn before it.
        m_pntPaint.setStyle(Paint.Style.FILL);
        m_pntPaint.setColor(Color.argb(255, 59, 33, 16));
        canvas.drawRect(rctBorderUp, m_pntPaint);

        // --- draw information items
        m_pntPaint.setStyle(Paint.Style.FILL);

        // The icon is scaled to a square of the strip height and drawn in zone 1; the key string
        // passed with it is fixed per image.
        canvas.drawBitmap(BitmapResource.prepareBitmap(context,
                R.drawable.stepcounter0,
                "Dashboard" + "stepcounter",
                m_intDashboardWidth,
                m_intDashboardWidth, 0),
                m_intInformationZone1Start,
                0,
                m_pntPaint);

        // One text size from resources serves every number on the strip.
        int intTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size);

        // Stats come from the global current level at draw time, so they change as soon as the
        // level's counters change.
        Level lvlLevel = Game.getContext().getCurrentLevel();
        LevelStat stLevelStat = lvlLevel.getLevelStat();

        m_pntPaint.setColor(Color.WHITE);
        m_pntPaint.setTextSize(intTextSize);
        m_pntPaint.setTextAlign(Paint.Align.CENTER);
        // With centre alignment and a 100 px strip the step count is centred on x 150 with its
        // baseline at y 70.
        canvas.drawText(String.valueOf(stLevelStat.getStepCounter()),
                m_intInformationZone2Start + (m_intDashboardWidth / 2),
                (m_intDashboardWidth / 2) + m_intTextPositionOffset,
                m_pntPaint);

        canvas.drawBitmap(BitmapResource.prepareBitmap(context,
                R.drawable.stopwatch0,
                "Dashboard" + "stopwatch",
                m_intDashboardWidth,
                m_intDashboardWidth, 0),
                m_intInformationZone3Start,
                0,
                m_pntPaint);

        // The shared Paint is reset before each text draw because the same Paint object was just
        // passed to drawBitmap.
        m_pntPaint.setColor(Color.WHITE);
        m_pntPaint.setTextSize(intTextSize);
        m_pntPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(stLevelStat.getElapsedSeconds()),
                m_intInformationZone4Start + (m_intDashboardWidth / 2),
                (m_intDashboardWidth / 2) +  m_intTextPositionOffset,
                m_pntPaint);

        // draw all equiped equipments

        String strResourceKeyItem;

        // Counts zones from the right edge; it advances by two per item.
        int intPositionIndex = 0;
        for (InventoryItem invItem : Game.getContext().getPlayer().getInventory().getEquipments())
        {
            // draw item
            InventoryItemType enmItemType = invItem.getType();
            int intItemResource = BitmapResource.convertItemTypeToResourceId(enmItemType);
            strResourceKeyItem = "Dashboard" + "item" + intItemResource;

            // With a 1080 px screen and 100 px strip the first item's icon is at x 880, the second
            // at 680.
            int intEquipmentZoneStart = intPositionIndex + 2;
            canvas.drawBitmap(BitmapResource.prepareBitmap(context,
                    intItemResource,
                    strResourceKeyItem,
                    m_intDashboardWidth,
                    m_intDashboardWidth, 0),
                    m_intScreenWidth - (m_intDashboardWidth * intEquipmentZoneStart),
                    0,
                    m_pntPaint);

            m_pntPaint.setColor(Color.WHITE);
            m_pntPaint.setTextSize(intTextSize);
            m_pntPaint.setTextAlign(Paint.Align.CENTER);

            String strCounter = String.valueOf(invItem.getNumberOfUses());
            // The counter sits one zone right of its icon: for the first item it is centred on
            // 1080 - 100 + 50 = 1030.
            int intTextX = m_intScreenWidth - ((intPositionIndex + 1) * m_intDashboardWidth) + (m_intDashboardWidth / 2) ;
            int intTextY = (m_intDashboardWidth / 2) + m_intTextPositionOffset;
            canvas.drawText(strCounter,
                    intTextX,
                    intTextY,
                    m_pntPaint);

            // each item uses two zones: its icon and its counter
            intPositionIndex = intEquipmentZoneStart;
        }
    }
}
