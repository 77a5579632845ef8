/*
 * Click handler that asks the fragment's presenter to check the BLE state again; the clicked view
 * is not read.
 */
package app.ble.enable;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final EnableBtFragment owner;

    public RetryClickListener(final EnableBtFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.getMPresenter().checkBleState();
    }
}
