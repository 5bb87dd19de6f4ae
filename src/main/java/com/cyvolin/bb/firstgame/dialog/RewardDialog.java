/*
 * Shows a reward amount and closes itself. onCreate writes the amount as "+N" and starts a Timer.
 * The Timer task dismisses the dialog after two seconds and then cancels the timer, so the
 * repeating schedule runs only once.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;

import java.util.Timer;
import java.util.TimerTask;

public class RewardDialog extends DialogBase
{
    private int m_intReward;
    private Context m_cxtContext;
    private Timer m_tmrCloseRewardDialog;

    public RewardDialog(Context context, int intReward)
    {
        // Create AlertDialog
        super(context);
        m_cxtContext = context;
        m_intReward = intReward;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);

        // Show reward
        TextView txvReward = this.findViewById(R.id.textview_reward);
        // A reward of 50, for example, shows "+50".
        txvReward.setText("+" + Integer.toString(m_intReward));

        m_tmrCloseRewardDialog = new Timer();
        // The dismiss comes after 2000 ms, and the task then ends the timer. The task runs on the
        // Timer's own thread.
        m_tmrCloseRewardDialog.schedule(new TimerCloseTask(), 2000, 2000);

    }

    class TimerCloseTask extends TimerTask
    {
        @Override
        public void run()
        {
            // Cancelling after the dismiss stops the 2000 ms repeat, so the task does not run a
            // second time.
            RewardDialog.this.dismiss();
            m_tmrCloseRewardDialog.cancel();
        }
    }
}
