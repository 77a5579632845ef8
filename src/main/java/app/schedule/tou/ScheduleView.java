package app.schedule.tou;

import app.box.cache.ChargeSchedule;
import app.core.LoadingView;

/**
 * Interface for the Schedule/TOU page.
 */
public interface ScheduleView extends LoadingView<SchedulePresenter>{
    /**
     * Binds the specified schedule to the view.
     * @param schedule The schedule.
     */
    void bindSchedule(ChargeSchedule schedule);

    /**
     * Set whether the schedule is enabled.
     * @param scheduleEnabled Whether the schedule is enabled.
     */
    void setScheduleEnabled(boolean scheduleEnabled);

    /**
     * Shows the TOU section.
     */
    void showTouSection();

    /**
     * Shows the default schedule.
     */
    void showDefaultSchedule();

    /**
     * Shows the charge by section only.
     */
    void showChargeByOnly();

    /**
     * Set whether the charge by section is enabled.
     * @param chargeByEnabled Whether the charge by section is enabled.
     */
    void setChargeByEnabled(boolean chargeByEnabled);

    /**
     * Show the enabled state for the toggle button
     */
    void showEnabledState();

    /**
     * Show the disabled state for the toggle button
     */
    void showDisabledState();

    /**
     * Hide/show the section identified by the given key.
     * @param key Key of the section.
     * @param value Whether the section is visible.
     */
    void setSectionVisible(String key, boolean value);

    /**
     * Set the current state of the TOU switch
     * @param touEnabled State of the toggle button
     */
    void setTouEnabledState(boolean touEnabled);

    /**
     * Set whether the toggle button is enabled or disabled
     * @param enabled Enables/Disables the toggle view
     */
    void setSwitchEnabled(boolean enabled);

    /**
     * Displays an error message to indicate that the
     * toggle switch failed to update on the backend
     */
    void showTouConflictError();

    /**
     * Return true if the view is in the default mode
     * @return True if the view is in the default mode
     */
    boolean isDefaultMode();

    /**
     * Return true if the view is in the charge by mode
     * @return True if the view is in the charge by mode
     */
    boolean isChargeByMode();
}
