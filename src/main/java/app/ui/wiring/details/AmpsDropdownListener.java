/*
 * Opens the amps popup when the amps field is tapped; setupAmpsPicker attaches it after the popup
 * exists.
 */
package app.ui.wiring.details;

import android.view.View;

public final class AmpsDropdownListener implements View.OnClickListener {

    public final AbstractDetailsView view;

    public AmpsDropdownListener(AbstractDetailsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.ampsDialog.show();
    }
}
