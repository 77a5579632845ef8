/*
 * Click handler that forwards a tap to the vehicle details presenter's showChargingCurrent,
 * without using the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowChargerClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowChargerClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showChargingCurrent();
    }
}
