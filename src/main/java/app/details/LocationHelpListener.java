/*
 * Shows the location help dialog using the clicked view's context. It holds no state, so the one
 * shared INSTANCE serves every view.
 */
package app.details;

import android.view.View;

import app.enterprise.common.UtilsKt;

import com.renlario.juicenetenterprise.R;

public final class LocationHelpListener implements View.OnClickListener {
    public static final LocationHelpListener INSTANCE = new LocationHelpListener();

    @Override
    public final void onClick(View v) {
        UtilsKt.createAlertDialog(v.getContext(), R.string.help_location_title, R.string.help_location).show();
    }
}
