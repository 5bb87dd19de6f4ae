/*
 * Base for the game's dialogs: an AlertDialog created with the app's dialog theme.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.cyvolin.bb.firstgame.R;

public class DialogBase extends AlertDialog
{
    public DialogBase(Context context)
    {
        // Create AlertDialog
        super(context, R.style.AppTheme_Dialog);
    }
}
