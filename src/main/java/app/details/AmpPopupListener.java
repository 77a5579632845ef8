/*
 * Shows the max-amps popup when maxAmpsView is clicked; AmpLimitPicker.initViews must have built
 * the popup first.
 */
package app.details;

import android.view.View;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;

public class AmpPopupListener implements View.OnClickListener {
    public final DrasaTraDetailsActivity activity;

    @Override
    public void onClick(View view) {
        activity.maxAmpsPopup.show();
    }

    public AmpPopupListener(DrasaTraDetailsActivity activity) {
        this.activity = activity;
    }
}
