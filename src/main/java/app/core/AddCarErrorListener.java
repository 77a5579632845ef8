/*
 * Callback for an add-car request: when the AsyncResult carries an error, it shows a short toast
 * made of the add_car_cant_add_alert string followed by the error's localized message. A result
 * without an error does nothing.
 */
package app.core;

import android.widget.Toast;

import app.device.add.AsyncResult;

import com.renlario.drasatra.AddCarActivity;
import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public final class AddCarErrorListener implements AsyncResult.ResultCallback {
    public final AddCarActivity addCarActivity;

    public AddCarErrorListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final void onResult(AsyncResult asyncResult) {
        AddCarActivity activity = this.addCarActivity;
        Objects.requireNonNull(activity);
        if (asyncResult.getError() != null) {
            Float companion = BaseApplication2.TABLET_ASPECT_LIMIT;
            // The toast uses the application instance as its context, so it does not depend on the
            // activity window, while the text is still read from the activity's resources.
            Toast.makeText(BaseApplication.instance, activity.getString(R.string.add_car_cant_add_alert) + asyncResult.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
