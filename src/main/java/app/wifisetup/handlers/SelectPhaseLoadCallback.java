/*
 * Applies the device-info load result to SelectPhaseActivity. The loading layout is hidden and the
 * content is shown for every result. Then an error opens a dialog, while a success preselects the
 * phase row.
 */
package app.wifisetup.handlers;

import android.app.AlertDialog;
import android.view.View;

import app.device.add.AsyncResult;
import app.box.cache.DeviceInfo;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;
import com.renlario.juicenetenterprise.R;

public final class SelectPhaseLoadCallback implements AsyncResult.ResultCallback {
    public final SelectPhaseActivity activity;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        SelectPhaseActivity selectPhaseActivity = this.activity;
        selectPhaseActivity.binding.loadingLayout.root.setVisibility(View.GONE);
        selectPhaseActivity.binding.content.setVisibility(View.VISIBLE);
        // On error, retry calls loadBoxInfo again, and the negative button moves on through
        // postBoxEvent. The dialog cannot be dismissed without choosing one of them.
        if (asyncResult.getError() != null) {
            String localizedMessage = asyncResult.getError().getLocalizedMessage();
            AlertDialog.Builder builder = new AlertDialogBuilder(selectPhaseActivity);
            builder.setTitle(R.string.cant_load_box_info_alert);
            builder.setMessage(localizedMessage).setCancelable(false).setNegativeButton(17039360, new SelectPhaseErrorCancelListener(selectPhaseActivity)).setPositiveButton(R.string.retry, new SelectPhaseRetryListener(selectPhaseActivity));
            AlertDialog create = builder.create();
            try {
                create.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (((DeviceInfo) asyncResult.getResult()).is3PhaseInputPower) {
            selectPhaseActivity.phaseAdapter.selectedPosition = 0;
        } else {
            selectPhaseActivity.phaseAdapter.selectedPosition = 1;
        }
    }

    public SelectPhaseLoadCallback(SelectPhaseActivity selectPhaseActivity) {
        this.activity = selectPhaseActivity;
    }
}
