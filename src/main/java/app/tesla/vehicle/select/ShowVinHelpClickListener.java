/*
 * Click handler that calls the VIN scanner presenter's onScanCancelled whenever the bound view is
 * tapped.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class ShowVinHelpClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public ShowVinHelpClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().onScanCancelled();
    }
}
