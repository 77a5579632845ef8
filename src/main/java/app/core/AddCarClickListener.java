/*
 * Click handler for the add-car screen that posts an OpenVinScanner event on the default EventBus,
 * carrying the activity and two flags; whatever subscribes to that event acts on it.
 */
package app.core;

import android.view.View;

import app.vin.scan2.OpenVinScanner;

import com.renlario.drasatra.AddCarActivity;

import java.util.Objects;

public final class AddCarClickListener implements View.OnClickListener {
    public final AddCarActivity addCarActivity;

    public AddCarClickListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final void onClick(View view) {
        AddCarActivity activity = this.addCarActivity;
        // Throws NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenVinScanner(activity, true, false));
    }
}
