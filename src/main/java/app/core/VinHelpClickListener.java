/*
 * Shared, stateless click handler that shows an alert explaining the vehicle identification
 * number, built from two string resources and the clicked view's context.
 */
package app.core;

import android.view.View;

import com.renlario.juicenetenterprise.R;

public final class VinHelpClickListener implements View.OnClickListener {
    public static final VinHelpClickListener INSTANCE = new VinHelpClickListener();

    @Override
    public final void onClick(View view) {
        app.enterprise.common.UtilsKt.createAlertDialog(view.getContext(), R.string.add_car_vin_text, R.string.add_car_vehicle_identification_number_text).show();
    }
}
