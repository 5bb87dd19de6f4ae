/*
 * Shows one help text in the dialog_help layout, with an OK button that closes the dialog.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;

public class HelpDialog extends DialogBase
{
    /**
     * String resource id, resolved only in onCreate through the dialog's context, so it must name
     * a real string resource.
     */
    private int m_intHelpTextId;

    public HelpDialog(Context context, int intHelpTextId)
    {
        // Create AlertDialog
        super(context);
        m_intHelpTextId = intHelpTextId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help);

        TextView txvHelpText = findViewById(R.id.txvHelpText);

        Button btnOk = findViewById(R.id.btnOk);
        txvHelpText.setText(getContext().getString(m_intHelpTextId));

        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HelpDialog.this.dismiss();
            }
        });
    }
}
