/*
 * Passes a click on the bound view to the fragment's presenter as a request to add a vehicle.
 */
package app.ui.screens;

import android.view.View;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final VehicleListFragment screen;
    
    public SecondaryActionClickListener(VehicleListFragment vehicleListFragment) {
        super();
        this.screen = vehicleListFragment;
    }
    
    @Override
    public final void onClick(View view) {
        this.screen.getPresenter().onAddVehicle();
    }
}
