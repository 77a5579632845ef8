package app.core;

import android.view.View;

import com.renlario.drasatra.ChargingProgressDial;

/**
 * Steps the dial to its next state, for the layout preview.
 */
public final class DialStateClickListener implements View.OnClickListener {
    public final ChargingProgressDial dial;

    public DialStateClickListener(ChargingProgressDial dial) {
        this.dial = dial;
    }

    @Override
    public final void onClick(View view) {
        dial.setState(ChargingProgressDial.ChargeState.next(dial.getState()));
    }
}
