/*
 * Click handler that forwards a tap to the fragment's presenter as a manage-connected action; the
 * clicked view itself is not read.
 */
package app.ble.enable;

import android.view.View;

public final class ResumeClickListener implements View.OnClickListener {
    public final EnableBtFragment owner;

    public ResumeClickListener(final EnableBtFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.getMPresenter().onManageConnectedClicked();
    }
}
