/*
 * Saves the chosen phase into the box's DeviceInfo, then moves on by posting the box's details
 * event.
 */
package app.wifisetup.handlers;

import android.view.View;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;

import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;

public final class SelectPhaseSaveClickListener implements View.OnClickListener {
    public final SelectPhaseActivity activity;

    @Override
    public final void onClick(View view) {
        SelectPhaseActivity selectPhaseActivity = this.activity;
        Connection connection = selectPhaseActivity.box;
        // Without a box or charge info nothing is saved, but postBoxEvent still runs.
        if (connection != null && connection.getCharge() != null) {
            DeviceInfo charge = selectPhaseActivity.box.getCharge();
            boolean is3PhaseInputPower = true;
            // Row 0 maps to true and any other row to false, e.g. selectedPosition 1 stores false.
            if (selectPhaseActivity.phaseAdapter.selectedPosition != 0) {
                is3PhaseInputPower = false;
            }
            charge.is3PhaseInputPower = is3PhaseInputPower;
            // updateInfo receives the same DeviceInfo object after its flag has been changed.
            selectPhaseActivity.box.updateInfo(charge);
        }
        selectPhaseActivity.postBoxEvent(selectPhaseActivity.box);
    }

    public SelectPhaseSaveClickListener(SelectPhaseActivity selectPhaseActivity) {
        this.activity = selectPhaseActivity;
    }
}
