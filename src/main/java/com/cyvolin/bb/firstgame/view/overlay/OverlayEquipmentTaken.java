/*
 * Draws an equipment icon that starts at the canvas centre and steps toward the top right while
 * shrinking, as a pickup effect. update advances the Animation and stores the result of its next()
 * call as the validity flag. draw reads the animation's current frame to place and size the icon,
 * so the icon moves only when update runs between draws. The item type chooses which drawable is
 * shown.
 */
package com.cyvolin.bb.firstgame.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.tile.Animation;

public class OverlayEquipmentTaken implements OverlayInterface {
    //region MEMBERS
    private InventoryItemType m_inventoryItemType;
    private boolean m_blnValid= true;
    private Animation m_amnMove;
    //endregion

    public OverlayEquipmentTaken(InventoryItemType itemType){
        m_inventoryItemType = itemType;
        m_amnMove = new Animation(5, 10, true);
    }

    //region Overlay Interface
    @Override
    public void draw(Context context, Canvas canvas, int AnimationSize){
        // Default position x/y to screen size/2
        int intCurrentX = canvas.getWidth()/2;
        int intCurrentY = canvas.getHeight()/2;

        // Calculate offset from this position.
        // Each movement up and right should be same, so calculate the increments as max offset / number of steps
        int intIncrementX = intCurrentX / 5;
        int intIncrementY = intCurrentY / 5;

        int intMovementIndex = m_amnMove.getCurrentFrame();

        intCurrentX = intCurrentX + (intIncrementX * intMovementIndex);
        intCurrentY = intCurrentY - (intIncrementY * intMovementIndex);

        // Integer division shrinks the icon as the frame grows, and the result is then scaled by
        // four: size 90 at frame 2 gives 90/3 = 30, drawn 120 pixels wide.
        AnimationSize = AnimationSize/ (1 + intMovementIndex);

        AnimationSize *= 4;


        Drawable imageItem = null;

        // Get the drawable based on equipment type
        switch (m_inventoryItemType){
            case GOLDPICKAXE:
                imageItem = ContextCompat.getDrawable(context, R.drawable.goldpickaxe);
                break;

            case SHOVEL:
                imageItem = ContextCompat.getDrawable(context, R.drawable.shovel0);
                break;

            case PICKAXE:
                imageItem = ContextCompat.getDrawable(context, R.drawable.pickaxe0);
                break;

            case AXE:
                imageItem = ContextCompat.getDrawable(context, R.drawable.axe0);
                break;

            // Any other item type falls back to the axe image.
            default:
                imageItem = ContextCompat.getDrawable(context, R.drawable.axe0);
                break;
        }

        // Set transparency
        imageItem.setAlpha(255);

        // Set the drawable bounds
        imageItem.setBounds((intCurrentX - (AnimationSize/2)),
                (intCurrentY- (AnimationSize/2)),
                (intCurrentX+ (AnimationSize/2)),
                (intCurrentY+ (AnimationSize/2)));

        // Draw the image
        imageItem.draw(canvas);
    }

    @Override
    public void update(long fps){
        m_blnValid = m_amnMove.next();
    }

    @Override
    public boolean isValid(){
        return m_blnValid;
    }
    //endregion
}
