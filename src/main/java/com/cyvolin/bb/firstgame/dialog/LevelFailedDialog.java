/*
 * Shows the level-failed message in a dialog that reuses the help layout: onCreate fills the
 * layout's text view with the failure string and wires its OK button to dismiss the dialog.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;

/**
 * Tells the player that the level failed, with an OK button that closes the dialog.
 */
public class LevelFailedDialog extends DialogBase
{
    public LevelFailedDialog(Context context)
    {
        // Create AlertDialog
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The help layout is reused, so its txvHelpText and btnOk ids must stay in that layout.
        setContentView(R.layout.dialog_help);

        TextView txvHelpText = findViewById(R.id.txvHelpText);
        txvHelpText.setText(R.string.level_failed);

        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LevelFailedDialog.this.dismiss();
            }
        });
    }
}
