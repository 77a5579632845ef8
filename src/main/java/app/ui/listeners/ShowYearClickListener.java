/*
 * Click handler that forwards a tap to the vehicle details presenter's showCapacity, without using
 * the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowYearClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowYearClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showCapacity();
    }
}
