/*
 * Click handler that closes the VIN scanner screen through the fragment's closeScreen, ignoring
 * the tapped view.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public DismissClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.closeScreen();
    }
}
