/*
 * Scan icon handler that hands the click to the presenter, which opens the scanner or requests
 * camera permission.
 */
package app.rfid.activate;

import android.view.View;

public final class ScanClickListener implements View.OnClickListener {
    public final RfidActivateFragment fragment;

    public ScanClickListener(RfidActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.onScanClicked();
    }
}
