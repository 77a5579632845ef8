package app.schedule.tou;

import app.box.cache.ChargeSchedule;
import app.box.cache.Connection;
import app.util.flag.FlagHolder;

public class SchedulePresenterImpl implements SchedulePresenter {

    /**
     * null means unknown, and loadSchedule then fetches it. Set by TouToggleCallback, or forced to
     * false when a schedule is enabled.
     */
    public Boolean touEnabled = null;
    public ScheduleView view;
    public Connection scheduleApi;
    public FlagHolder config;

    public SchedulePresenterImpl(ScheduleView view, Connection scheduleApi, FlagHolder config) {
        this.view = view;
        this.scheduleApi = scheduleApi;
        this.config = config;
    }

    /**
     * Take an existing chargeSchedule and bind it to the view
     *
     * @param charge_schedule Model data to bind the view to
     */
    @Override
    public void loadSchedule(ChargeSchedule charge_schedule) {
        view.bindSchedule(charge_schedule);
        // An enabled schedule forces TOU off and skips the fetch.
        if(charge_schedule.enabled) {
            touEnabled = false;
        }
        if(touEnabled == null) {
            if (view != null) {
                view.showLoadingIndicator();
            }

            // Without an API the loader stays visible and no state is fetched.
            if (scheduleApi == null) {
                return;
            }
            // TouToggleCallback caches the answer and applies the view mode once it arrives.
            scheduleApi.fetchEnabled(new TouToggleCallback(this));
        } else {
            view.setTouEnabledState(touEnabled);

            //Apply view mode
            ScheduleMode scheduleMode;
            // Same mapping as applySchedule and both callbacks: default maps to TOU, charge-by
            // stays charge-by, and anything else maps to default.
            if (view.isDefaultMode()) {
                scheduleMode = new TouScheduleMode();
            } else if (view.isChargeByMode()) {
                scheduleMode = new ChargeByScheduleMode();
            } else {
                scheduleMode = new DefaultScheduleMode();
            }
            scheduleMode.apply();
        }
    }

    /**
     * Show the enabled or disabled toggle state depending on the config flag
     */
    @Override
    public void refreshToggle() {
        if (view != null) {
            // The toggle follows the config flag, not touEnabled.
            if (config.enabled) {
                view.showEnabledState();
            }else {
                view.showDisabledState();
            }
        }
    }

    /**
     * Unbind the view from the presenter
     */
    @Override
    public void dropView() {
        view = null;
    }

    /**
     * Takes a charge_schedule and binds to the view
     *
     * @param charge_schedule Model object to bind to the view
     */
    @Override
    public void applySchedule(ChargeSchedule charge_schedule) {
        view.bindSchedule(charge_schedule);
        ScheduleMode scheduleMode;
        if (view.isDefaultMode()) {
            scheduleMode = new TouScheduleMode();
        } else if (view.isChargeByMode()) {
            scheduleMode = new ChargeByScheduleMode();
        } else {
            scheduleMode = new DefaultScheduleMode();
        }
        scheduleMode.apply();
    }

    /**
     * Update the <b>enabled</b> flag in the model
     *
     * @param enabled New value of enabled
     */
    @Override
    public void setTouEnabled(boolean enabled) {
        if (view != null) {
            view.showLoadingIndicator();
        }

        if (scheduleApi == null) {
            return;
        }
        // The outcome arrives in TouErrorCallback, which hides the loader.
        scheduleApi.updateEnabled(enabled, new TouErrorCallback(this));
    }

    /**
     * Bind the view to the presenter
     * @param view The {@link ScheduleView} to bind
     */
    @Override
    public void takeView(ScheduleView view) {
        this.view = view;
    }

    /**
     * Represents the different display states for the schedule view
     */
    public interface ScheduleMode {
        /**
         * Modes call the outer view directly, so apply must not run after dropView.
         */
        void apply();
    }

    /**
     * Mode for the default modes
     */
    public class DefaultScheduleMode implements ScheduleMode {
        @Override
        public void apply() {
            view.setScheduleEnabled(false);
            view.setSectionVisible("tou", false);
            view.showDefaultSchedule();
            view.setChargeByEnabled(false);
            view.showTouSection();
        }
    }

    /**
     * Mode for the ChargeBy State
     */
    public class ChargeByScheduleMode implements ScheduleMode {
        @Override
        public void apply() {
            // Charge-by mode leaves setScheduleEnabled and setChargeByEnabled as they were.
            view.showChargeByOnly();
            view.setSectionVisible("tou", false);
            view.setSectionVisible("header", true);
            view.setSectionVisible("chargeby", true);
        }
    }

    /**
     * Mode for the Time Of Use State
     */
    public class TouScheduleMode implements ScheduleMode {
        @Override
        public void apply() {
            // TOU mode turns on both the schedule and charge-by, unlike default mode, which turns
            // both off.
            view.setScheduleEnabled(true);
            view.setSectionVisible("tou", true);
            view.setSectionVisible("header", true);
            view.setChargeByEnabled(true);
            view.showTouSection();
        }
    }
}
