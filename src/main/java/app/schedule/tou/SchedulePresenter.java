package app.schedule.tou;

import app.box.cache.ChargeSchedule;
import app.core.PresenterView;

/**
 * This interface handles the presentation logic for the Schedule page (TOU)
 */
public interface SchedulePresenter extends PresenterView<ScheduleView> {

    /**
     * Binds a schedule and resolves the TOU state, fetching it when it is not yet known.
     */
    void loadSchedule(ChargeSchedule charge_schedule);

    void refreshToggle();

    void applySchedule(ChargeSchedule charge_schedule);

    void setTouEnabled(boolean enabled);
}
