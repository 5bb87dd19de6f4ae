/*
 * Turns touch input into player commands and draws the on-screen buttons. The constructor sizes
 * the dashboard from the screen and from the equipment count of the player in the global Game
 * context. It then builds one touch rectangle per equipment slot in the top strip, running
 * leftward from the right edge. handleInput tests each new pointer against those rectangles and
 * the ControllerButton list, and sends hits as action indexes to every registered
 * PlayerControllerListener; lifting the last finger resets movement state and sends a stop.
 * GetDirection sorts a drag between two samples into a Direction, using thresholds of five percent
 * of the screen.
 */
package com.cyvolin.bb.firstgame.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.player.Inventory;

import java.util.ArrayList;

/**
 * Controller class that receives all the touch event.
 */
public class PlayerControllerBase extends GestureDetector.SimpleOnGestureListener {
    /**
     * Keeps hold of the listening players
     */
    private ArrayList<PlayerControllerListener> arlPlayers = new ArrayList<PlayerControllerListener>();
    /**
     * Starts empty. getActionControllerButtons hands out this live list, so buttons added through
     * it are drawn and hit-tested.
     */
    protected ArrayList<ControllerButton> m_arCobActions;
    /**
     * The position of each rectangle in this list is the action index sent when it is touched.
     */
    protected ArrayList<Rect> arlActionRect = new ArrayList<Rect>();

    private Paint m_paintButton = new Paint();
    private Paint m_paintIcon = new Paint();
    /**
     * Zero means no earlier sample exists. GetDirection then returns NONE, and StopRequestMove
     * resets both values to zero.
     */
    protected float m_fltPreviousX = 0;
    protected float m_fltPreviousY = 0;
    protected int m_intScreenWidth;
    protected int m_intScreenHeight;
    protected int m_intScreenBorder;
    protected int m_intDashboardWidth;
    protected int m_buttonHeight;
    protected int m_buttonWidth;
    protected int m_buttonPadding;
    protected double ThresholdX;
    protected double ThresholdY;
    /**
     * Variable so we can check when the player changes direction
     */
    protected Direction dirLastDirection = Direction.NONE;
    private double m_dblInformationZoneWidth;
    private double m_dblInventoryZoneWidth;
    private int m_intInventoryZoneElementSize;

    /**
     * Constructor for the controller.
     */
    public PlayerControllerBase(int p_intScreenWidth, int p_intScreenHeight, int p_intDashboardWidth, double p_dblInformationZoneRatio) {
        super();
        Game l_game = Game.getContext();
        // Each equipment gets a square whose side is the inventory zone width divided by twice the
        // equipment count, capped at the dashboard width. For example, width 1000, ratio 0.4, 3
        // equipments and dashboard 80 give 600 / 6 = 100, capped to 80. With no equipment, the
        // double division gives infinity, which casts to Integer.MAX_VALUE, so the dashboard width
        // wins.
        m_dblInformationZoneWidth = p_dblInformationZoneRatio * p_intScreenWidth;
        m_dblInventoryZoneWidth = p_intScreenWidth - m_dblInformationZoneWidth;
        m_intScreenWidth = p_intScreenWidth;

        //Computing the size of a square in the inventory zone.
        m_intInventoryZoneElementSize = Math.min((int) (m_dblInventoryZoneWidth / (l_game.getPlayer().getInventory().getEquipments().size() * 2)), p_intDashboardWidth);
        m_intDashboardWidth = p_intDashboardWidth;
        m_intScreenHeight = p_intScreenHeight;

        // Buttons are squares a tenth of the screen width, with an eightieth as padding: 100 and
        // 12 pixels on a 1000-pixel-wide screen.
        m_buttonWidth = m_buttonHeight = p_intScreenWidth / 10;
        m_buttonPadding = p_intScreenWidth / 80;

        m_intScreenWidth = p_intScreenWidth;
        m_intScreenHeight = p_intScreenHeight;
        m_intScreenBorder = p_intScreenWidth / 60;

        // A drag must exceed these on at least one axis to count as a direction; a 1920x1080
        // screen gives 96 and 54 pixels.
        ThresholdX = 0.05 * m_intScreenWidth;
        ThresholdY = 0.05 * m_intScreenHeight;

        m_arCobActions = new ArrayList<ControllerButton>();
        // Must run after the screen width and element size are set, because the rectangles are
        // built from them.
        GenerateEquipmentZoneTouchHandlers(new ArrayList<Integer>());

        m_paintButton.setColor(Color.argb(140, 255, 255, 255));

    }

    
    /**
     * Reads the current equipment count from the Game context, so calling it again after the
     * inventory changes rebuilds the slots, still using the square size fixed in the constructor.
     */
    public void GenerateEquipmentZoneTouchHandlers(ArrayList<Integer> p_arlIntToExclude)
    {
        Game l_game = Game.getContext();
        Inventory l_inventory = l_game.getPlayer().getInventory();
        // A fresh list replaces the old one rather than clearing it, so a copy already taken by
        // handleInput is unaffected.
        arlActionRect = new ArrayList<Rect>();

        for (int i = 0; i < l_inventory.getEquipments().size();) {

            // Slot i spans from W - (2i + 2) * s to W - 2i * s, so each slot is 2s wide and they
            // sit side by side leftward. With W 1000 and s 80, slot 0 covers 840 to 1000 and slot
            // 1 covers 680 to 840.
            arlActionRect.add(new Rect(m_intScreenWidth - ((i + 2) + i) * m_intInventoryZoneElementSize,
                    0,
                    m_intScreenWidth - (2 * i) * m_intInventoryZoneElementSize,
                    +m_intDashboardWidth));

            i += 1;
        }
    }
    /**
     * Adds a player to the list of player linked to that controller.
     *
     * @param p_plyListener player to add to the controller.
     */
    public void addPlayer(PlayerControllerListener p_plyListener) {
        arlPlayers.add(p_plyListener);
    }

    protected void RequestMoveLeft() {
        Log.d("PlayerController", "Move left requested");
        for (PlayerControllerListener player : arlPlayers) {
            // Each listener receives itself as the argument, not the controller.
            player.MoveLeftRequested(player);
        }


    }

    protected void RequestMoveRight() {

        Log.d("PlayerController", "Move right requested");
        for (PlayerControllerListener player : arlPlayers) {
            player.MoveRightRequested(player);
        }
    }


    protected void RequestMoveUp() {
        Log.d("PlayerController", "Move up requested");
        for (PlayerControllerListener player : arlPlayers) {
            player.MoveUpRequested(player);
        }
    }

    protected void RequestMoveDown() {

        Log.d("PlayerController", "Move down requested");
        for (PlayerControllerListener player : arlPlayers) {
            player.MoveDownRequested(player);
        }
    }

    /**
     * Also resets the last sample and direction, so the next drag starts from NONE with no turn
     * slack.
     */
    protected void StopRequestMove() {
        m_fltPreviousX = 0;
        m_fltPreviousY = 0;
        dirLastDirection = Direction.NONE;

        Log.d("PlayerController", "Move stop requested");
        for (PlayerControllerListener player : arlPlayers) {
            player.StopMoveRequested(player);
        }
    }

    protected void RequestAction(int p_intActionType) {
        Log.d("PlayerController", "Action requested");
        for (PlayerControllerListener player : arlPlayers) {
            player.ActionRequested(player, p_intActionType);
        }
    }


    /**
     * Returns a copy, so callers can change it without touching the controller's own list.
     */
    public ArrayList<ControllerButton> getButtons() {
        ArrayList<ControllerButton> arlButtons = new ArrayList<>();

        arlButtons.addAll(m_arCobActions);

        return arlButtons;
    }

    /**
     * Method that checks the location of the touch in order to process the request.
     */
    public void handleInput(MotionEvent event) {
        final int l_intPointerCount = event.getPointerCount();

        // Snapshots keep changes that listeners make while handling a request from affecting the
        // loops below.
        ArrayList<Rect> l_arlActionRectTemp = new ArrayList<>(arlActionRect);
        ArrayList<ControllerButton> l_arCobActionsTemp = new ArrayList<>(m_arCobActions);


        // Every pointer is tested against the same event action, but on a pointer-down only the
        // pointer that went down can request an action.
        for (int pCount = 0; pCount < l_intPointerCount; pCount++) {
            int x = (int) event.getX(pCount);
            int y = (int) event.getY(pCount);
            int index = 0;

            // Masking removes the pointer index bits, so a second finger going down reads as
            // ACTION_POINTER_DOWN. Move and pointer-up events match no case and are ignored.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_DOWN:
                    if (pCount != event.getActionIndex()) {
                        break;
                    }
                    // index counts the rectangles passed, so a hit on the third rectangle requests
                    // action 2; only the first rectangle that contains the point fires.
                    for (Rect l_rctAction : l_arlActionRectTemp) {
                        if (l_rctAction.contains(x, y)) {
                            RequestAction(index);
                            break;
                        }
                        index++;
                    }

                    // A button maps back to an equipment index through its icon id, then item
                    // type, then the inventory's index for that type. A touch inside both a slot
                    // rectangle and a button fires both actions.
                    Inventory l_remInventory = Game.getContext().getPlayer().getInventory();
                    for (ControllerButton cob : l_arCobActionsTemp) {
                        if (cob.getButtonArea().contains(x, y)) {
                            RequestAction(l_remInventory.getIndexEquipment(BitmapResource.convertResourceIdToItemType(cob.getButtonIconID())));
                            break;
                        }
                    }
                    break;
                // ACTION_UP arrives when the last pointer lifts; the stop runs inside the pointer
                // loop, once per pointer counted in the event.
                case MotionEvent.ACTION_UP:
                    StopRequestMove();
                    break;
            }
        }
    }


    /**
     * Method that give the direction of the movement.
     *
     * @param p_fltPreviousX the previous X coordinate.
     * @param p_fltPreviousY the previous Y coordinate.
     * @param p_fltCurrentX  the current X coordinate.
     * @param p_fltCurrentY  the current Y coordinate.
     * @return the direction of the movement as defined in the Direction enum.
     */
    protected Direction GetDirection(float p_fltPreviousX, float p_fltPreviousY, float p_fltCurrentX, float p_fltCurrentY) {

        Direction l_dirDirection;
        // A touch at exactly x or y 0 is treated the same as having no earlier sample.
        if (p_fltPreviousX == 0 || p_fltPreviousY == 0) {
            l_dirDirection = Direction.NONE;
        } else {
            float l_fltDeltaX = p_fltPreviousX - p_fltCurrentX;
            float l_fltDeltaY = p_fltPreviousY - p_fltCurrentY;
            float l_fltAbsDeltaX = Math.abs(l_fltDeltaX);
            float l_fltAbsDeltaY = Math.abs(l_fltDeltaY);

            if (l_fltAbsDeltaX > ThresholdX || l_fltAbsDeltaY > ThresholdY) {
                // Read as (horizontal or none, and |dx|>|dy|) or (vertical, and
                // |dx|>|dy|+2*ThresholdX), so a turn needs the other axis to lead by the slack.
                // For example, after UP with ThresholdX 96, dx 50 and dy 200 stay vertical, and dx
                // 300 with dy 50 turns horizontal; in between the result is NONE.
                if (((dirLastDirection == Direction.RIGHT || dirLastDirection == Direction.LEFT) || (dirLastDirection == Direction.NONE)) && (l_fltAbsDeltaX > l_fltAbsDeltaY) || ((dirLastDirection == Direction.UP || dirLastDirection == Direction.DOWN) && (l_fltAbsDeltaX > (l_fltAbsDeltaY + (2 * ThresholdX))))) {
                    // The delta is previous minus current, so a negative X delta yields RIGHT.
                    if (l_fltDeltaX < 0) {

                        l_dirDirection = Direction.RIGHT;
                    } else {

                        l_dirDirection = Direction.LEFT;
                    }
                } else if (((dirLastDirection == Direction.UP || dirLastDirection == Direction.DOWN) || (dirLastDirection == Direction.NONE)) && (l_fltAbsDeltaY > l_fltAbsDeltaX) || ((dirLastDirection == Direction.LEFT || dirLastDirection == Direction.RIGHT) && (l_fltAbsDeltaY > (l_fltAbsDeltaX + (2 * ThresholdY))))) {
                    // Screen Y grows downward, so a negative delta means the finger moved down.
                    if (l_fltDeltaY < 0) {

                        l_dirDirection = Direction.DOWN;
                    } else {

                        l_dirDirection = Direction.UP;
                    }
                } else
                    l_dirDirection = Direction.NONE;


            } else {
                l_dirDirection = Direction.NONE;
            }
        }
        return l_dirDirection;
    }

    /**
     * Unlike getButtons, returns the live list, so changes made through it take effect in place.
     */
    protected ArrayList<ControllerButton> getActionControllerButtons() {
        return m_arCobActions;
    }

    /**
     * Each button gets a semi-transparent rounded rectangle with corner radius 15, then its icon
     * drawn from the top-left corner at the size it was first prepared.
     */
    public void draw(Context p_ctxContext, Canvas p_cnvCanvas) {
        ArrayList<ControllerButton> l_arlButtons = getButtons();
        Rect l_rctButtonArea;
        RectF l_rctfButtonArea;
        Bitmap l_bmpBitmap;

        for (ControllerButton cob : l_arlButtons) {
            l_rctButtonArea = cob.getButtonArea();
            l_rctfButtonArea = new RectF(
                    l_rctButtonArea.left,
                    l_rctButtonArea.top,
                    l_rctButtonArea.right,
                    l_rctButtonArea.bottom);
            p_cnvCanvas.drawRoundRect(l_rctfButtonArea, 15, 15, m_paintButton);
            l_bmpBitmap = cob.getBitmap(p_ctxContext);
            p_cnvCanvas.drawBitmap(l_bmpBitmap,l_rctButtonArea.left,l_rctButtonArea.top,m_paintIcon);
        }
    }
}
