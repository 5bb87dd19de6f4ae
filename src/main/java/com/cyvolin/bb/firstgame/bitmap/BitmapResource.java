/*
 * Maps inventory item types to drawable resource ids and back, and builds scaled, rotated bitmaps
 * that are cached by name. prepareBitmap first looks the name up in BitmapCache and only decodes,
 * transforms and stores the resource on a miss. So the size and orientation of the first request
 * for a name decide what every later request for that name receives.
 */
package com.cyvolin.bb.firstgame.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class BitmapResource {

    /**
     * Unlisted types fall back to the axe drawable, so they share its icon.
     */
    public static int convertItemTypeToResourceId(InventoryItemType p_itmType) {
        switch (p_itmType) {

            case AXE:
                return R.drawable.axe0;
            case PICKAXE:
                return R.drawable.pickaxe0;
            case GOLDPICKAXE:
                return R.drawable.goldpickaxe;
            case SHOVEL:
                return R.drawable.shovel0;
            case DYNAMITESMALL:
                return R.drawable.dynamite0;
            case DYNAMITEBIG:
                return R.drawable.dynamite1;
            case GASMASK:
                return R.drawable.gasmask;
            default:
                return R.drawable.axe0;
        }
    }

    /**
     * Inverse of convertItemTypeToResourceId. A round trip keeps the seven listed types; any other
     * id comes back as AXE.
     */
    public static InventoryItemType convertResourceIdToItemType(int p_intResourceId) {
        if (p_intResourceId == R.drawable.axe0) {
            return InventoryItemType.AXE;
        } else if (p_intResourceId == R.drawable.pickaxe0) {
            return InventoryItemType.PICKAXE;
        } else if (p_intResourceId == R.drawable.goldpickaxe) {
            return InventoryItemType.GOLDPICKAXE;
        } else if (p_intResourceId == R.drawable.shovel0) {
            return InventoryItemType.SHOVEL;
        } else if (p_intResourceId == R.drawable.dynamite0) {
            return InventoryItemType.DYNAMITESMALL;
        } else if (p_intResourceId == R.drawable.dynamite1) {
            return InventoryItemType.DYNAMITEBIG;
        } else if (p_intResourceId == R.drawable.gasmask) {
            return InventoryItemType.GASMASK;
        }
        return InventoryItemType.AXE;
    }



    public static Bitmap prepareBitmap(
            Context p_ctxContext, int p_intBitmapID, String p_strBitmapName, int p_intWidth, int p_intHeight, int p_intOrientation) {

        Bitmap l_bmpTemp;
        BitmapFactory.Options l_optOption;

        if (BitmapCache.getBitmapFromMemCache(p_strBitmapName) != null) {
            l_bmpTemp = BitmapCache.getBitmapFromMemCache(p_strBitmapName);
        } else {
            l_optOption = new BitmapFactory.Options();

            // Zero densities with inScaled false decode at the resource's own pixel size. RGB_565
            // uses two bytes per pixel and has no alpha channel.
            l_optOption.inDensity = 0;
            l_optOption.inTargetDensity = 0;
            l_optOption.inScaled = false;
            l_optOption.inPreferredConfig = Bitmap.Config.RGB_565;

            l_bmpTemp = BitmapFactory.decodeResource(p_ctxContext.getResources(), p_intBitmapID, l_optOption);
            Log.d("BitmapResource", "prepareBitmap(): " + p_strBitmapName);
            // A failed decode returns null without caching anything, so a later call for the same
            // name tries again.
            if (l_bmpTemp == null) {
                Log.e("TileBase", "prepareBitmap() Bitmap:[" + p_strBitmapName + "] not found!");
                return null;
            }

            // The factors stretch the source to exactly the target size, ignoring aspect ratio.
            // For example, a 64x32 source with a 128x128 target gives scaleX 2 and scaleY 4.
            float scaleX = ((float) p_intWidth / l_bmpTemp.getWidth());
            float scaleY = ((float) p_intHeight / l_bmpTemp.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // Rotation is applied after scaling, and createBitmap sizes the result to the
            // transformed bounds with filtering on. So orientation 90 with a 100x50 target yields
            // a 50x100 bitmap.
            matrix.postRotate(p_intOrientation);

            l_bmpTemp = Bitmap.createBitmap(l_bmpTemp, 0, 0, l_bmpTemp.getWidth(), l_bmpTemp.getHeight(), matrix, true);

            BitmapCache.addBitmapToMemoryCache(p_strBitmapName, l_bmpTemp);
        }

        return l_bmpTemp;
    }

}
