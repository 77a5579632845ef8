/*
 * Keeps the amps field between 5 and 150 by rewriting its text whenever it changes, reading
 * ampsView directly rather than the event arguments.
 */
package app.ui.wiring.details;

import android.text.Editable;
import android.text.TextWatcher;

public class AmpLimitWatcher implements TextWatcher {

    public final AbstractDetailsView detailsView;

    public AmpLimitWatcher(AbstractDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (detailsView.ampsView != null) {
            int value;
            try {
                value = Integer.parseInt(detailsView.ampsView.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Empty or non-numeric text, including partial edits, is left alone.
                return;
            }
            // Writing the clamped value fires this watcher again, but that pass finds the value in
            // range and stops; e.g. 200 becomes 150, and 3 becomes 5.
            if (value < 5) {
                detailsView.ampsView.setText(String.valueOf(5));
            }
            if (value > 150) {
                detailsView.ampsView.setText(String.valueOf(150));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
