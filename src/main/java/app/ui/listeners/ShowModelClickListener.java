/*
 * Click handler that forwards a tap to the vehicle details presenter's showModelName, without
 * using the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowModelClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowModelClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showModelName();
    }
}
