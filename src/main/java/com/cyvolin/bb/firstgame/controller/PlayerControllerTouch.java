/*
 * Turns touch input into game requests and builds the on-screen equipment buttons. On a press,
 * handleInput checks each finger against the base action rectangles and the equipment buttons and
 * calls RequestAction. Dragging becomes one-step move requests, each measured from an anchor
 * point, and the final release stops movement. GenerateEquipmentZoneTouchHandlers rebuilds the
 * equipment button list that handleInput reads to recognize taps on tools.
 */
package com.cyvolin.bb.firstgame.controller;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.player.Inventory;
import com.cyvolin.bb.firstgame.player.InventoryItem;

import java.util.ArrayList;

public final class PlayerControllerTouch extends PlayerControllerBase
{


    public PlayerControllerTouch(int intScreenWidth, int intScreenHeight, int intDashboardWidth,
                                 double dblInformationZoneRatio)
    {
        super(intScreenWidth, intScreenHeight, intDashboardWidth, dblInformationZoneRatio);


    }

    /**
     * Only the first press, drags and the final release are handled; other action codes, such as
     * an extra pointer going down, fall through the switch with no effect.
     */
    @Override
    public void handleInput(MotionEvent event)
    {
        float fltX = event.getX();
        float fltY = event.getY();

        int intNumberOfPointers = event.getPointerCount();
        int action = event.getAction();
        // Masking strips the pointer-index bits, so multi-touch actions match the plain action
        // constants.
        int actionCode = action & MotionEvent.ACTION_MASK;

        int intTouchX;
        int intTouchY;
        int i;
        int intDirectionButtonIndex;

        // Save local copies of the rect arrays
        ArrayList<Rect> arlActionRect = new ArrayList<>(super.arlActionRect);
        // Looping over copies keeps the loops below unaffected by any change to the base lists
        // while requests are made.
        ArrayList<ControllerButton> arCobActions = new ArrayList<>(super.m_arCobActions);
        Inventory inv;

        switch (actionCode)
        {
            case MotionEvent.ACTION_DOWN:
                // Grasp starting point for next move
                m_fltPreviousX = event.getX();
                m_fltPreviousY = event.getY();

                // Index runs on across all pointers
                intDirectionButtonIndex = 0;

                // Check these multiple inputs
                for (i = 0; i < intNumberOfPointers; i++)
                {
                    intTouchX = (int) event.getX(i);
                    intTouchY = (int) event.getY(i);

                    // Check the direction controller buttons
                    for (Rect rctBtn : arlActionRect)
                    {
                        if (rctBtn.contains(intTouchX, intTouchY))
                        {
                            // The index is the hit rectangle's position in the base action list,
                            // so the order of that list sets which action each rectangle triggers.
                            RequestAction(intDirectionButtonIndex);
                            break;
                        }
                        intDirectionButtonIndex++;
                    }

                    inv = Game.getContext().getPlayer().getInventory();
                    for (ControllerButton cobBtn : arCobActions)
                    {
                        if (cobBtn.getButtonArea().contains(intTouchX, intTouchY))
                        {
                            // The button stores only its icon id. The tool is found by converting
                            // that icon back to an item type, then looking up that type's
                            // equipment index in the inventory, and that index is the requested
                            // action.
                            RequestAction(inv.getIndexEquipment(BitmapResource.convertResourceIdToItemType(cobBtn.getButtonIconID())));
                            break;
                        }
                    }

                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Determine the direction moved since the previous position
                dirLastDirection = GetDirection(m_fltPreviousX, m_fltPreviousY, fltX, fltY);

                // Each recognized direction sends one move request and moves the anchor to the
                // current point, so a long drag gives a series of steps.
                switch (dirLastDirection)
                {
                    case LEFT:
                        RequestMoveLeft();
                        m_fltPreviousX = event.getX();
                        m_fltPreviousY = event.getY();
                        break;

                    case UP:
                        RequestMoveUp();
                        m_fltPreviousX = event.getX();
                        m_fltPreviousY = event.getY();
                        break;

                    case RIGHT:
                        RequestMoveRight();
                        m_fltPreviousX = event.getX();
                        m_fltPreviousY = event.getY();
                        break;

                    case DOWN:
                        RequestMoveDown();
                        m_fltPreviousX = event.getX();
                        m_fltPreviousY = event.getY();
                        break;

                    // With no recognized direction the anchor stays put, so small movements add up
                    // until GetDirection reports one.
                    default:
                        break;
                }


                break;

            case MotionEvent.ACTION_UP:
                // ACTION_UP arrives when the last finger lifts, and it ends movement through
                // StopRequestMove.
                StopRequestMove();
                // All objects are gone
                break;

        }

    }

    @Override
    public ArrayList<ControllerButton> getButtons()
    {
        // A new list is returned, so callers can change it without touching the controller's own
        // button list.
        ArrayList<ControllerButton> arCntlBtn = new ArrayList<>();

        // Create master list
        arCntlBtn.addAll(super.m_arCobActions);

        return arCntlBtn;
    }

    @Override
    public void GenerateEquipmentZoneTouchHandlers(ArrayList<Integer> arlEquipmentUsedIndices)
    {
        // The base handling runs first; the action button list is then cleared and rebuilt, so
        // older buttons never outlive a call.
        super.GenerateEquipmentZoneTouchHandlers(arlEquipmentUsedIndices);

        int i;
        int intItemId;
        Rect rctButtonPosition;
        InventoryItem invTool;
        int intIconResourceId;
        ControllerButton cntlBtn;

        // Create buttons for each equipped tool
        Inventory inv = Game.getContext().getPlayer().getInventory();

        // Remove existing action buttons
        super.getActionControllerButtons().clear();

        // Create a touchhandlers for each action
        for (i = 0; i < arlEquipmentUsedIndices.size(); i++)
        {
            // Each entry indexes the inventory's equipment list; entry i gets slot i, counting
            // leftwards from the bottom-right corner.
            intItemId = arlEquipmentUsedIndices.get(i);
            // Example with width 1080, height 1920, border 20, padding 10 and 100-pixel buttons:
            // slot 0 spans x 950 to 1050 and y 1790 to 1890, and slot 1 moves left by 110, to x
            // 840 to 940.
            invTool = inv.getEquipments().get(intItemId);

            // Store the area of your button in a rectangle
            rctButtonPosition = new Rect(m_intScreenWidth - m_buttonPadding - m_buttonWidth - ((m_buttonWidth + m_buttonPadding) * i) - m_intScreenBorder,
                    m_intScreenHeight - m_buttonHeight - m_buttonPadding - m_intScreenBorder,
                    m_intScreenWidth - m_buttonPadding - ((m_buttonWidth + m_buttonPadding) * i) - m_intScreenBorder,
                    m_intScreenHeight - m_buttonPadding - m_intScreenBorder);

            // Find icon resource
            intIconResourceId = BitmapResource.convertItemTypeToResourceId(invTool.getType());

            // Link Button
            cntlBtn = new ControllerButton(rctButtonPosition, intIconResourceId);

            // Add to list of buttons
            super.getActionControllerButtons().add(cntlBtn);
        }



    }
}
