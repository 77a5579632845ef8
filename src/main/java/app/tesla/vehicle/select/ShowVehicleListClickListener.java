/*
 * Click handler that forwards a tap to the VIN scanner presenter's onCarModelsMenuClicked; nothing
 * from the tapped view is passed.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class ShowVehicleListClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public ShowVehicleListClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().onCarModelsMenuClicked();
    }
}
