/*
 * Each click reads the current seek bar progress, passes it to the dialog's listener through
 * onCurrentSelected, and only then dismisses the dialog.
 */
package app.wifisetup.ble;

import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final MaxCurrentDialog owner;

    public DialogConfirmClickListener(MaxCurrentDialog maxCurrentDialog) {
        this.owner = maxCurrentDialog;
    }

    @Override
    public final void onClick(View view) {
        MaxCurrentDialog maxCurrentDialog = this.owner;
        maxCurrentDialog.getListener().onCurrentSelected(maxCurrentDialog.getBinding().currentSeekBar.maxCurrentSeekbar.getProgress());
        maxCurrentDialog.dismiss();
    }
}
