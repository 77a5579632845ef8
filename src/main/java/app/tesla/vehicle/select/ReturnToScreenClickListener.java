/*
 * Click handler that closes the VIN scanner screen by calling the fragment's closeScreen; the
 * tapped view is not used.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class ReturnToScreenClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public ReturnToScreenClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.closeScreen();
    }
}
