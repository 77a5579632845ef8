/*
 * Click handler that closes the vehicle details screen through the fragment's close method,
 * ignoring the tapped view.
 */
package app.ui.listeners;

import android.view.View;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final AddVehicleDetailsFragment fragment;

    public NavigateUpClickListener(AddVehicleDetailsFragment addVehicleDetailsFragment) {
        this.fragment = addVehicleDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.close();
    }
}
