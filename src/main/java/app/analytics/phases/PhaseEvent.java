/*
 * Logs a phase under the phases category. The phase string from construction becomes the action,
 * so each distinct phase appears as its own action with a fixed label.
 */
package app.analytics.phases;

import app.analytics.AnalyticsEvent;

public class PhaseEvent extends AnalyticsEvent {

    public String phase;

    public PhaseEvent(String phase) {
        this.phase = phase;
    }

    @Override
    public String action() {
        return phase;
    }

    @Override
    public String category() {
        return "Android_phases";
    }

    @Override
    public String label() {
        return "phase_label";
    }
}
