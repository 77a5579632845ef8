/*
 * Click handler that calls the vehicle details presenter's showHelp whenever the bound view is
 * tapped.
 */
package app.ui.listeners;

import android.view.View;

public final class ReturnToDetailsClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ReturnToDetailsClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showHelp();
    }
}
