/*
 * Click handler that forwards a tap to the vehicle details presenter's showTrim, without using the
 * tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowTrimClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowTrimClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showTrim();
    }
}
