/*
 * Edits a time-of-use charging schedule, with weekday and weekend windows, and saves it through
 * drasaTra. onCreate binds the layout by hand, builds a SchedulePresenterImpl, sets up the time
 * pickers and the enable checkbox, and asks the presenter to load the current schedule. The
 * presenter drives the screen through the ScheduleView methods, and bindItem fills both day groups
 * from a schedule. Each time field keeps its value in a view tag under R.id.enable_tou as minutes
 * after midnight, where a negative value means unset, and buildItem reads those tags back into a
 * new schedule. Changes go out through updateAppSetting with a ScheduleLoadCallback, and the
 * presenter is attached in onResume and detached in onPause.
 */
package com.renlario.drasatra.schedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ActivityLauncher;
import app.enterprise.common.UtilsKt;
import app.core.BaseApplication2;
import app.core.EditActivity;
import app.main.core.databinding.DayBinding;
import app.main.core.databinding.LoadingScreenBinding;
import app.main.core.databinding.ScheduleBinding;
import app.grayout.GrayOutProvider;
import app.box.cache.DeviceInfo;
import app.box.cache.ChargeSchedule;
import app.box.cache.Connection;
import app.schedule.tou.ScheduleLoadCallback;
import app.schedule.tou.SchedulePresenter;
import app.schedule.tou.SchedulePresenterImpl;
import app.schedule.tou.ScheduleView;
import app.schedule.tou.TimePickerContext;
import app.schedule.tou.TouTimeSetListener;
import app.util.flag.FlagHolder;
import app.imagepicker.AlertDialogBuilder;
import app.imagepicker.MinuteStepTimePickerDialog;

import com.renlario.drasatra.gray_out.GrayOutView;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.juicenetenterprise.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class ScheduleActivity extends EditActivity implements ScheduleView {


    /**
     * Shared by every instance and used by formatMinutes, which changes calendar on each call, so
     * calls must not run at the same time on different threads.
     */
    public static DateFormat timeFormat = new SimpleDateFormat( "h:mm a" );
    public static Calendar calendar = Calendar.getInstance();

    public static void start( Activity context, String boxId,
                              int requestCode ) {
        ActivityLauncher.startWithExtra( context, ScheduleActivity.class, "box.id", boxId, requestCode );
    }

    public CheckBox touEnabledBox;
    public ViewGroup weekdayGroup;
    public ViewGroup weekendGroup;
    public ProgressDialog progressDialog;
    public TextView deviceTimeView;
    public TextView stateDescriptionView;

    /**
     * Set in bindItem: true only when charge data exists and its policy type is READY_BY.
     */
    public boolean chargeByReadyBy;

    /**
     * The listener is detached while the state is set, so a programmatic change does not call
     * presenter.setTouEnabled back. It is then reattached for user taps.
     */
    @Override
    public void setTouEnabledState(boolean enabled) {
        binding.enableToBox.setOnCheckedChangeListener(null);
        binding.enableToBox.setChecked(enabled);
        binding.enableToBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setTouEnabled(isChecked);
            }
        });
    }

    @Override
    public void showEnabledState() {
        binding.timeOfUseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisabledState() {
        binding.timeOfUseLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTouSection() {
        invalidateOptionsMenu();
    }

    /**
     * Only direct children of root are checked. A child changes only when its tag is a String
     * contained in tag, so a child tagged chargeby is hit by the tag chargeby or by any longer
     * string containing it. Other children and non-String tags are left alone.
     */
    public final void setTaggedVisibility(ViewGroup root, String tag, boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            final Object childTag = child.getTag();
            if (childTag instanceof String && tag.contains((String) childTag))
                child.setVisibility(visibility);
        }
    }

    @Override
    public void setSectionVisible(String tag, boolean visible) {
            setTaggedVisibility(weekdayGroup, tag, visible);
            setTaggedVisibility(weekendGroup, tag, visible);
    }

    @Override
    public void showDefaultSchedule() {
        setTaggedVisibility(weekdayGroup, "chargeby", false);
        setTaggedVisibility(weekendGroup, "chargeby", false);

        setTaggedVisibility(weekdayGroup, "header", false);
        setTaggedVisibility(weekendGroup, "header", false);
    }

    @Override
    public void showChargeByOnly() {
        // Sets the same description line that setScheduleEnabled uses.
        stateDescriptionView.setText(getResources().getString(R.string.to_on_state_description));
    }

    @Override
    public boolean isDefaultMode() {
        return touEnabledBox.isChecked();
    }

    @Override
    public boolean isChargeByMode() {
        return binding.enableToBox.isChecked();
    }

    @Override
    public void setScheduleEnabled(boolean value) {
        stateDescriptionView.setText(getResources().getString(value ?
                R.string.tou_on_state_description : R.string.tou_off_state_description));
    }

    @Override
    public void setChargeByEnabled(boolean value) {
        // The box time is shown only when value is true and both drasaTra and its state exist; any
        // other case hides it.
        if (drasaTra == null  || !value || drasaTra.getState() == null) {
            deviceTimeView.setVisibility( android.view.View.GONE );
            return;
        }

        deviceTimeView.setVisibility( android.view.View.VISIBLE );
        // The timestamp is divided by 60 and taken modulo 1440 to give a minute of the day. For
        // example, 90000 gives 1500, then 60, shown as 1:00 AM.
        final String stringMinutes = formatMinutes((int) (drasaTra.getState().timestamp / 60L) % (24 * 60));
        deviceTimeView.setText(String.format(getString(R.string.current_box_time_str), stringMinutes));
    }

    /**
     * Overwrites the window's start, end and ready-by with the values of the visible fields. A
     * hidden field keeps the window's current value, and an unset visible field throws.
     */
    public final void readFormGroup(ViewGroup root, ChargeSchedule.TimeWindow timeWindow) throws Exception {
        timeWindow.start = readTime(root, R.id.tou_start, timeWindow.start );
        timeWindow.end = readTime(root, R.id.tou_stop, timeWindow.end);
        timeWindow.carReadyBy = readTime(root, R.id.chargeby, timeWindow.carReadyBy);
    }

    /**
     * A hidden field returns defaultValue. A visible field is stored in focusView before the
     * check, so if the check throws, that field is the one recorded.
     */
    public final int readTime(ViewGroup root, int viewId, int defaultValue) throws Exception {
        TextView startText = root.findViewById( viewId  );
        if (startText.getVisibility() != android.view.View.VISIBLE) {
            return defaultValue;
        }
        focusView = startText;

        Object tag = startText.getTag( R.id.enable_tou );
        // The tag must already hold an Integer written by setTimeField; unboxing a missing tag
        // throws a NullPointerException.
        int value = (int) tag;
        // A negative minute value means no time was chosen, so it fails with the
        // schedule_made_selection text.
        if ( value < 0 ) {
            throw new Exception( getString( R.string.schedule_made_selection ) );
        }
        return value;
    }

    @Override
    public void confirmDiscardAndExit() {
        // Leaves the screen through the normal back behaviour, without saving.
        super.onBackPressed();
    }

    @Override
    public Object buildItem() throws Exception {
        // Builds a new ChargeSchedule from the current item, then sets enabled and both windows
        // from the form. Exceptions from readTime pass to the caller.
        ChargeSchedule schedule = new ChargeSchedule((ChargeSchedule) item);

        schedule.enabled = touEnabledBox.isChecked();

        readFormGroup( weekdayGroup,
                schedule.weekdays );
        readFormGroup( weekendGroup,
                schedule.weekends );

        return schedule;
    }

    /**
     * Runs on each toggle of touEnabledBox. If readInput gives null, nothing is sent. Otherwise
     * the schedule is sent only when there is no current item or the input differs from it by
     * equals.
     */
    public final void saveIfChanged() {
        ChargeSchedule touItem = (ChargeSchedule) readInput();
        if ( touItem == null ) {
            return;
        }

        if ( item == null || !( (ChargeSchedule) item ).equals( touItem ) ) {
            //save changes
            showLoadingIndicator();
            drasaTra.updateAppSetting( touItem,
                    new ScheduleLoadCallback(this) );
        }
    }

    /**
     * Turns minutes after midnight into an h:mm a string through the shared calendar. For example,
     * 810 gives hour 13 and minute 30, shown as 1:30 PM. Values below 0 or above 1440 return null.
     */
    public static String formatMinutes(int minutes) {
        if (minutes < 0 || minutes > 24 * 60)
            return null;

        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60);
        calendar.set(Calendar.MINUTE, minutes % 60);
        calendar.set(Calendar.SECOND, 0);

        return timeFormat.format(calendar.getTime());
    }

    /**
     * Writes the three times into their fields and tags, then refreshes the allowed-interval label
     * from start and end.
     */
    public final void populateGroup( ViewGroup root, ChargeSchedule.TimeWindow timeWindow ) {
        setTimeField(root, R.id.tou_start, timeWindow.start );
        setTimeField( root,
                R.id.tou_stop, timeWindow.end );
        setTimeField( root,
                R.id.chargeby, timeWindow.carReadyBy );
        updateAllowedInterval( root, timeWindow.start,
                timeWindow.end );
    }

    public final void setTimeField(ViewGroup root, int timeButton,
                              int minutes ) {
        TextView timeText = root.findViewById( timeButton );
        // The tag holds the value that readTime and the picker read back; the text is only for
        // display.
        timeText.setTag(R.id.enable_tou, minutes);
        timeText.setText(formatMinutes(minutes));
    }

    public final void updateAllowedInterval( ViewGroup root, int start,
                                        int stop) {
        TextView intervalText = root.findViewById( R.id.allowed_time_interval );
        int delta = stop - start;
        // A stop earlier than start wraps past midnight. Start 1320 (10 PM) and stop 360 (6 AM)
        // give -960 + 1440 = 480, which is 8 hours and 0 minutes.
        if (stop < start) {
            delta += 24 * 60;
        }

        int hours = delta / 60;
        int minutes = delta % 60;
        // The hour part is left out when it is zero, so a delta of 45 shows only 45 with the
        // minutes suffix. The minutes part is always shown, even when it is 0.
        String deltaText = ((hours != 0) ? hours + getString( R.string.short_hours) : "")
                + minutes + getString(R.string.short_minutes);

        intervalText.setText(String.format(getString( R.string.allowed_time_label),
                deltaText));
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        // Unlike setTouEnabledState, the listener stays attached, so a change made here reaches
        // presenter.setTouEnabled.
        binding.enableToBox.setChecked(enabled);
    }

    @Override
    public void showTouConflictError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(this);

        // The dialog can't be cancelled, so one of the two buttons must close it.
        alertDialogBuilder.setMessage(R.string.to_tariff_optimization_project_wasnt_created)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                .setNegativeButton(R.string.action_box_info,
                        new DialogInterface.OnClickListener() {
                            // Opens the details screen for this drasaTra with request code 503.
                            public void onClick(DialogInterface dialog, int id) {
                                DrasaTraDetailsActivity.startForResult(ScheduleActivity.this, ScheduleActivity.this.drasaTra.getId(),
                                        false, false, 503);
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public ScheduleBinding binding;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Everything below uses drasaTra, so without it the screen closes before inflating.
        if ( this.drasaTra == null ) {
            Toast.makeText( this, R.string.jb_details_cant_get_jb_info, Toast.LENGTH_SHORT ).show();
            finish();
            return;
        }

        // Inflated with no parent so the root can become the content view as it is.
        View view = getLayoutInflater().inflate(R.layout.activity_schedule, null, false);

        // Bind the layout's views; missingId names the first one not found
        ScheduleBinding inflated = null;
        int missingId = R.id.enable_to;
        CheckBox enableToBox = view.findViewById(R.id.enable_to);
        if (enableToBox != null) {
            missingId = R.id.enable_tou;
            CheckBox enableTouBox = view.findViewById(R.id.enable_tou);
            if (enableTouBox != null) {
                missingId = R.id.gray_out_view;
                GrayOutView grayOut = view.findViewById(R.id.gray_out_view);
                if (grayOut != null) {
                    missingId = R.id.layout_tariff_optimization;
                    RelativeLayout tariffOptimizationLayout =
                            (RelativeLayout) view.findViewById(R.id.layout_tariff_optimization);
                    if (tariffOptimizationLayout != null) {
                        missingId = R.id.layout_time_of_use;
                        RelativeLayout timeOfUseLayout = view.findViewById(R.id.layout_time_of_use);
                        if (timeOfUseLayout != null) {
                            missingId = R.id.loading_screen;
                            View loadingView = view.findViewById(R.id.loading_screen);
                            if (loadingView != null) {
                                // The loading screen and both day sections get their own bindings,
                                // and their children are reached through those.
                                LoadingScreenBinding loadingScreen = LoadingScreenBinding.bind(loadingView);
                                missingId = R.id.tou_device_time;
                                TextView deviceTime = view.findViewById(R.id.tou_device_time);
                                if (deviceTime != null) {
                                    missingId = R.id.tou_state_description;
                                    TextView stateDescription = view.findViewById(R.id.tou_state_description);
                                    if (stateDescription != null) {
                                        missingId = R.id.weekday;
                                        View weekdayView = view.findViewById(R.id.weekday);
                                        if (weekdayView != null) {
                                            DayBinding weekday = DayBinding.bind(weekdayView);
                                            missingId = R.id.weekend;
                                            View weekendView = view.findViewById(R.id.weekend);
                                            if (weekendView != null) {
                                                DayBinding weekend = DayBinding.bind(weekendView);
                                                // The root is cast to FrameLayout, so the layout's
                                                // root must be a FrameLayout.
                                                inflated = new ScheduleBinding((FrameLayout) view, enableToBox,
                                                        enableTouBox, grayOut, tariffOptimizationLayout,
                                                        timeOfUseLayout, loadingScreen, deviceTime,
                                                        stateDescription, weekday, weekend);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // The exception names the absent view by its resource name, taken from missingId.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }

        binding = inflated;
        setContentView( (FrameLayout) view );

        // The FlagHolder carries the app-wide tariff optimization setting into the presenter.
        presenter = new SchedulePresenterImpl(this,  drasaTra,
                new FlagHolder(BaseApplication2.getSettings().isTariffOptimizationEnabled()));

        getActionBar().setDisplayHomeAsUpEnabled( true );
        presenter.refreshToggle();

        weekdayGroup = binding.weekday.root;
        // Sets each day's header and attaches a time picker to each of its three time fields.
        setupGroup( weekdayGroup, R.string.schedule_header_weekday );

        weekendGroup = binding.weekend.root;
        setupGroup( weekendGroup, R.string.schedule_header_weekend );

        deviceTimeView = binding.touDeviceTime;
        stateDescriptionView = binding.touStateDescription;
        touEnabledBox = binding.enableTouBox;

        // A user toggle saves at once through saveIfChanged; bindItem swaps this listener out
        // while it sets the box itself.
        touEnabledBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                saveIfChanged();
            }
        } );

        // Runs after the groups, text views and checkbox are assigned, which bindItem and the
        // other view methods rely on.
        presenter.loadSchedule(drasaTra.getSchedule());

        grayOutView = binding.grayOutView;

        // The provider is created once per instance and pointed at the gray-out view. Its data
        // comes from restrictions.setTou only when charge data and its restrictions exist.
        if (provider == null) {
            provider = new GrayOutProvider();
            provider.target = grayOutView;
        }

        if (drasaTra != null && drasaTra.getCharge() != null && drasaTra.getCharge().restrictions != null) {
            provider.setData(drasaTra.getCharge().restrictions.setTou);
        }

        grayOutView.setProvider(provider);
    }

    public GrayOutView grayOutView;
    public GrayOutProvider provider;

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu(menu);

        // Hides the inherited save action when the menu has one. showTouSection rebuilds the menu
        // through invalidateOptionsMenu.
        MenuItem menuSave = menu.findItem( R.id.action_save );
        if ( menuSave != null ) {
            menuSave.setVisible( false );
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter holds this view only between onResume and onPause.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    public SchedulePresenter presenter;

    public final void setupGroup( ViewGroup root, int headerString ) {
        TextView header = root.findViewById( R.id.header );
        header.setText( headerString );

        bindTimePicker( root, R.id.tou_start );
        bindTimePicker( root, R.id.tou_stop );
        bindTimePicker( root, R.id.chargeby );
    }

    public final void bindTimePicker( ViewGroup root, int timeButton ) {
        // The handler reads the field's tag when clicked, so the picker opens at the latest value.
        // For example, tag 450 opens at 7:30, and a negative, unset tag opens at 0:00.
        TextView timeText = root.findViewById( timeButton );
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int currentValue =
                        (Integer) ((TextView) root.findViewById(timeButton)).getTag(R.id.enable_tou);
                TimePickerContext context = new TimePickerContext(
                        ScheduleActivity.this,
                        root, timeButton
                );

                int hour = 0;
                int minute = 0;

                if ( currentValue >= 0 ) {
                    hour = currentValue / 60;
                    minute = currentValue % 60;
                }

                final TouTimeSetListener listener =
                        new TouTimeSetListener( context );


                final TimePickerDialog mTimePicker = new MinuteStepTimePickerDialog(ScheduleActivity.this, listener,
                        hour,
                        minute, 0, false );
                // Touching outside the picker does not dismiss it.
                mTimePicker.setCanceledOnTouchOutside(false);
                mTimePicker.show();
            }
        });
    }

    @Override
    public void showLoadingIndicator() {
        // Does nothing while the activity is finishing. Any earlier dialog is dismissed first, so
        // only the newest one stays referenced.
        if ( !isFinishing() ) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(this, R.style.AlertDialogTheme);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Dismisses the last dialog created, but is skipped while the activity is finishing.
        if ( !isFinishing() ) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Pattern p = Pattern.compile("[$&+;=\\\\?@#|/<>^*()%]");
        // A message that lacks the phrase Tariff Optimization but contains any of the listed
        // symbols, such as a slash or a percent sign, is replaced by the generic
        // tariff-optimization text. Any other message is shown as it is. message must not be null.
        if (!message.contains("Tariff Optimization") && p.matcher(message).find()) {
            UtilsKt.createAlertDialog(this, "", getString(R.string.to_tariff_optimization_project_wasnt_created)).show();
        } else {
            UtilsKt.createAlertDialog(this, "", message).show();
        }
    }

    @Override
    public void bindItem(Object item) {
        ChargeSchedule schedule = (ChargeSchedule) item;

        // The listener is removed around setChecked so binding does not call saveIfChanged before
        // the groups below are filled, then put back for user taps.
        touEnabledBox.setOnCheckedChangeListener(null);
        touEnabledBox.setChecked(schedule.enabled);
        touEnabledBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                saveIfChanged();
            }
        } );

        // Fills each group's fields, tags and interval label from its window; hidden fields are
        // filled too.
        populateGroup(weekdayGroup, schedule.weekdays);
        populateGroup(weekendGroup, schedule.weekends);

        // Shows the box time only when the schedule is enabled.
        setChargeByEnabled(schedule.enabled);

        // Ready-by fields are shown only when the charge policy is READY_BY; without charge data
        // they stay hidden, and policy must be present when charge is.
        chargeByReadyBy = drasaTra.getCharge() != null
                && drasaTra.getCharge().policy.chargeControlType == DeviceInfo.ChargePolicy.ChargeControlType.READY_BY;

        final boolean readyByEnabled = chargeByReadyBy;

        if (readyByEnabled) {
            setTaggedVisibility(weekdayGroup, "chargeby", true);
            setTaggedVisibility(weekendGroup, "chargeby", true);
        } else {
            setTaggedVisibility(weekdayGroup, "chargeby", false);
            setTaggedVisibility(weekendGroup, "chargeby", false);
        }
    };

    @Override
    public void setPresenter(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSettingsUpdated(Connection connection, ChargeSchedule state) {
        // Settings replies are passed to the presenter to apply.
        presenter.applySchedule(state);
    }

    @Override
    public void bindSchedule(ChargeSchedule schedule) {
        setItem(schedule);
    }

    @Override
    public boolean persistItem(Object item) {
        // Sends the schedule and returns true without waiting for the result of the update.
        ChargeSchedule schedule = (ChargeSchedule) item;

        showLoadingIndicator();
        drasaTra.updateAppSetting(schedule,
                new ScheduleLoadCallback(this));

        return true;
    }
}
