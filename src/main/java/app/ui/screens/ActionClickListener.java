/*
 * Passes a click on the bound view to the fragment's presenter as a retry request.
 */
package app.ui.screens;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final VehicleListFragment screen;
    
    public ActionClickListener(VehicleListFragment vehicleListFragment) {
        super();
        this.screen = vehicleListFragment;
    }
    
    @Override
    public final void onClick(View view) {
        this.screen.getPresenter().onRetry();
    }
}
