/*
 * Shows the outcome of fetching a PIN on the PIN screen: the loading view slides out of sight,
 * then either an error state or the PIN text appears.
 */
package app.ownership.pin;

import android.view.View;
import android.widget.Toast;

import app.device.add.AsyncResult;

import com.renlario.drasatra.ownership.ShowPINActivity;
import com.renlario.juicenetenterprise.R;

public class ShowPinCallback implements AsyncResult.ResultCallback<String> {
    public final ShowPINActivity activity;

    public ShowPinCallback(ShowPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AsyncResult<String> basicResult) {
        // Slides the loading view down by its own height over 300 ms, on both paths.
        this.activity.loadingView.animate().translationY(this.activity.loadingView.getHeight()).setDuration(300L);
        if (basicResult.getError() != null) {
            Toast.makeText(this.activity, R.string.show_pin_cant_get, Toast.LENGTH_SHORT).show();
            this.activity.errorView.setVisibility(View.VISIBLE);
            // On error the PIN view leaves the layout, while on success the error view is only
            // made invisible and keeps its space.
            this.activity.pinView.setVisibility(View.GONE);
            return;
        }
        this.activity.pinView.setVisibility(View.VISIBLE);
        this.activity.errorView.setVisibility(View.INVISIBLE);
        // The text set here is what the long-press handler copies once it has at least four
        // characters.
        String pinString = basicResult.getResult();
        this.activity.pinView.setText(pinString);
    }
}
