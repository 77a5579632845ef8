/*
 * Retry button of the dialog SelectPhaseLoadCallback shows on a load error. It calls
 * SelectPhaseActivity.loadBoxInfo to run the load again from the start.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;

public final class SelectPhaseRetryListener implements DialogInterface.OnClickListener {
    public final SelectPhaseActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadBoxInfo();
    }

    public SelectPhaseRetryListener(SelectPhaseActivity selectPhaseActivity) {
        this.activity = selectPhaseActivity;
    }
}
