/*
 * Negative button of the load-error dialog from SelectPhaseLoadCallback. It skips phase selection
 * and opens the box's details by posting the activity's current box through postBoxEvent.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;

public final class SelectPhaseErrorCancelListener implements DialogInterface.OnClickListener {
    public final SelectPhaseActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.postBoxEvent(this.activity.box);
    }

    public SelectPhaseErrorCancelListener(SelectPhaseActivity selectPhaseActivity) {
        this.activity = selectPhaseActivity;
    }
}
