/*
 * Keeps decoded bitmaps in a static table keyed by name and shared by the whole process; the first
 * bitmap stored under a name is kept and later ones are ignored.
 */
package com.cyvolin.bb.firstgame.bitmap;

import android.graphics.Bitmap;

import java.util.Hashtable;

public class BitmapCache {
    /**
     * Hashtable throws NullPointerException on null keys or values, so names and bitmaps passed in
     * must be non-null.
     */
    private static Hashtable<String, Bitmap> dicBitmapCache = new Hashtable<String, Bitmap>();

    public static void addBitmapToMemoryCache(String p_strBitmapName, Bitmap p_bmpBitmap) {
        if (getBitmapFromMemCache(p_strBitmapName) == null)
            dicBitmapCache.put(p_strBitmapName, p_bmpBitmap);
    }

    public static Bitmap getBitmapFromMemCache(String p_strBitmapName) {
        if (dicBitmapCache.containsKey(p_strBitmapName))
            return dicBitmapCache.get(p_strBitmapName);
        return null;
    }

}
