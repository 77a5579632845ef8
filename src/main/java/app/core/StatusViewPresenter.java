/*
 * Holds the StatusView it is built with and implements TimeFormatter's seek callback.
 */
package app.core;

import com.renlario.drasatra.StatusView;

import app.schedule.tou.TimeFormatter;

public class StatusViewPresenter implements TimeFormatter.TimeSeekCallback {
    public final StatusView statusView;


    public StatusViewPresenter(StatusView statusView) {
        this.statusView = statusView;
    }
}
