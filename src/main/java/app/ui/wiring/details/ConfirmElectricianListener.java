/*
 * Yes button of the electrician warning: hands the held amps string to confirmElectrician, which
 * moves on to the damage warning.
 */
package app.ui.wiring.details;

import android.content.DialogInterface;

public final class ConfirmElectricianListener implements DialogInterface.OnClickListener {

    public final String message;
    public final AbstractDetailsView view;

    public ConfirmElectricianListener(AbstractDetailsView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.actions.confirmElectrician(message);
    }
}
