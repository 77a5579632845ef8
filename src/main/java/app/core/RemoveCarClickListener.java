/*
 * Dialog button handler that deletes the given car from the activity's box and shows a short
 * failure toast on the UI thread when the delete does not succeed. The dialog is dismissed right
 * away without waiting for the delete result.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.Toast;

import com.renlario.drasatra.CarsListActivity;
import com.renlario.juicenetenterprise.R;

import app.box.cache.CarInfo;
import app.device.add.AsyncResult;

public class RemoveCarClickListener implements DialogInterface.OnClickListener {

    public RemoveCarClickListener(CarsListActivity activity, CarInfo car) {
        this.activity = activity;
        this.car = car;
    }

    public final CarsListActivity activity;
    public final CarInfo car;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.box.deleteCar(car.carId, new AsyncResult.ResultCallback<Boolean>() {
            @Override
            public void onResult(final AsyncResult<Boolean> result) {
                // A null result, a null or false value, or any error counts as failure; on failure
                // the error, if present, is thrown and caught only to print its stack trace.
                if ((result == null || result.getResult() == null || !result.getResult() || result.getError() != null)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.failed_to_remove_car_alert, Toast.LENGTH_SHORT).show();

                            try {
                                if (result.getError() != null)
                                    throw result.getError();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        // Runs right after the delete request is issued, before its callback fires.
        dialog.dismiss();
    }
}
