package app.core;

import com.renlario.drasatra.ChargingProgressDial;

/**
 * Blinks the dial while charging: redraws it and runs again every 500 ms until removed.
 */
public final class ChargingDialRunnable implements Runnable {
    public final ChargingProgressDial dial;

    public ChargingDialRunnable(ChargingProgressDial dial) {
        this.dial = dial;
    }

    @Override
    public final void run() {
        dial.refreshBlink();
        dial.postDelayed(this, 500);
    }
}
