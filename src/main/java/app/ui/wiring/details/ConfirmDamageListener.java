/*
 * Yes button of the damage warning: hands the held amps string to confirmDamage, the last step
 * before the value is written into the field.
 */
package app.ui.wiring.details;

import android.content.DialogInterface;

public final class ConfirmDamageListener implements DialogInterface.OnClickListener {

    public final AbstractDetailsView view;
    public final String message;

    public ConfirmDamageListener(AbstractDetailsView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.actions.confirmDamage(message);
    }
}
