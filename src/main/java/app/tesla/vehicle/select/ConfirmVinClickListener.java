/*
 * Click handler that passes a tap to the VIN scanner presenter's onAddVehicleClicked, ignoring
 * which view was tapped.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class ConfirmVinClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public ConfirmVinClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().onAddVehicleClicked();
    }
}
