/*
 * Click handler that asks the vehicle details presenter to loadVehicleModels whenever the bound
 * view is tapped.
 */
package app.ui.listeners;

import android.view.View;

public final class EditVehicleClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public EditVehicleClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().loadVehicleModels();
    }
}
