/*
 * Click handler that forwards a tap to the vehicle details presenter's saveUserVehicle, without
 * using the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowDriveTypeClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowDriveTypeClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().saveUserVehicle();
    }
}
