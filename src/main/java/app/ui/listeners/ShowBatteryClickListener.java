/*
 * Click handler that forwards a tap to the vehicle details presenter's showTrim; nothing from the
 * tapped view is passed on.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowBatteryClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowBatteryClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showTrim();
    }
}
