/*
 * Click handler that reports to the VIN scanner presenter that the scan was skipped, calling
 * onVinScanSkipped without reading the view.
 */
package app.tesla.vehicle.select;

import android.view.View;

public final class SaveVinClickListener implements View.OnClickListener {
    public final VinScannerFragment fragment;

    public SaveVinClickListener(VinScannerFragment vinScannerFragment) {
        this.fragment = vinScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().onVinScanSkipped();
    }
}
