/*
 * Click handler that forwards a tap to the vehicle details presenter's showEmptyState, without
 * using the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class ShowRangeClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public ShowRangeClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getMPresenter().showEmptyState();
    }
}
