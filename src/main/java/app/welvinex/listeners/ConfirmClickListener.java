package app.welvinex.listeners;

import android.content.DialogInterface;

import com.renlario.drasatra.minimal_charge.WelviNexActivity;

/**
 * Ignores which dialog button was pressed. Every click goes straight to saveAndFinish on the
 * activity.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final WelviNexActivity activity;

    public ConfirmClickListener(WelviNexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveAndFinish();
    }
}
