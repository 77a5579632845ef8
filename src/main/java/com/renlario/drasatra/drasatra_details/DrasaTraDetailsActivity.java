/*
 * Builds the box settings form in code and hands control to an AmpLimitPicker presenter, whose
 * start() begins the work. displayDetails, called with loaded details, fills the fields, swaps the
 * progress bar for the form and passes the details on to the presenter. Saving starts from the
 * loaded DeviceInfo, overwrites the edited fields and sends the result through the box's
 * updateChargeFlag; on success the presenter schedules an update. A result from the region chooser
 * fills in the country, while other successful results end the screen and return the box id.
 * boxInfo stays null until details arrive, and saving does nothing before then.
 */
package com.renlario.drasatra.drasatra_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.core.GarageChooser;
import app.details.ActionButtonListener;
import app.details.AmpLimitPicker;
import app.details.DetailsContainer;
import app.details.DetailsLoadCallback;
import app.details.DetailsPresenter;
import app.details.DetailsTouchListener;
import app.details.DetailsView;
import app.details.NullAmpsProvider;
import app.device.add.AsyncResult;
import app.device.add.TimeZoneAdapter;
import app.drasatra.details.option.ShowFlag;

import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.juicenetenterprise.R;

/**
 * A box's settings: address, country, time zone and the current limit. A new box goes on to
 * choose its car or garage once saved. The box comes as "box.id"; "box.new" and "insert_zip"
 * steer the presenter.
 */
public class DrasaTraDetailsActivity extends BaseActivity
        implements DetailsContainer, GarageChooser.GarageSelectionListener {

    public static final int classState = 0;

    /**
     * Loads the box's details again.
     */
    public class DetailsLoader {
        /**
         * Shows the progress bar and asks the box for its charge state, with the reply going to a
         * DetailsLoadCallback; reload requires the presenter to be a DetailsPresenter, since it is
         * cast to one here.
         */
        public void reload() {
            progressView.setVisibility(View.VISIBLE);
            box.fetchChargeState(new DetailsLoadCallback((DetailsPresenter) presenter));
        }
    }

    /**
     * Set through setPresenter in onCreate; the options menu, saving and the save result all go
     * through it.
     */
    public DetailsView presenter;
    public final DetailsLoader detailsLoader = new DetailsLoader();
    public Connection box;
    public String boxId;
    /**
     * The last details shown; it is null until displayDetails runs, and both loadTimeZones and
     * saveDetails check for that.
     */
    public DeviceInfo boxInfo;
    /**
     * The country code from the region chooser; while it is null or empty, saving keeps the loaded
     * country code.
     */
    public String selectedRegion;

    public View contentView;
    public View progressView;
    public View optionalSection;
    public EditText addressField;
    public EditText cityField;
    public EditText zipField;
    public EditText countryField;
    public Spinner timeZoneSpinner;
    public TextView maxAmpsView;
    public ListPopupWindow maxAmpsPopup;
    // The presenter writes the limit confirmed through both warnings here: the limit's own view.
    public TextView disableButton;

    /**
     * The two booleans travel as the "box.new" and "insert_zip" extras, and onCreate passes this
     * same intent to the presenter.
     */
    public static void startForResult(Activity activity, String boxId, boolean isNew, boolean insertZip, int requestCode) {
        Intent intent = new Intent(activity, DrasaTraDetailsActivity.class);
        intent.putExtra("box.id", boxId);
        intent.putExtra("box.new", isNew);
        intent.putExtra("insert_zip", insertZip);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The box must already be in the device store; an unknown or missing id shows a toast and
        // finishes before any view is built, so the rest of the activity can rely on box being
        // set.
        boxId = getIntent().getStringExtra("box.id");
        box = BaseApplication2.getDeviceStore().findBox(boxId);
        if (box == null) {
            Toast.makeText(this, R.string.jb_details_cant_get_jb_info, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(buildViews());
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The last argument carries the tariff optimisation setting; start() comes after
        // setContentView, so the fields already exist when the presenter begins.
        setPresenter(new AmpLimitPicker(this, box, getIntent(), NullAmpsProvider.INSTANCE,
                new ShowFlag(BaseApplication2.getSettings().isTariffOptimizationEnabled())));
        presenter.start();
    }

    /**
     * Puts the four text fields, the time zone spinner, the limit view inside the rating_group
     * container and the utilities button into one form; the form starts hidden inside a ScrollView
     * while the progress bar shows.
     */
    private View buildViews() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        addressField = addField(form, R.string.jb_details_fill_address);
        cityField = addField(form, R.string.jb_details_fill_city);
        zipField = addField(form, R.string.jb_details_fill_zip);
        countryField = addField(form, R.string.jb_details_region);
        // The country is picked from the region chooser, not typed.
        countryField.setOnTouchListener(new DetailsTouchListener(this));
        timeZoneSpinner = new Spinner(this);
        form.addView(timeZoneSpinner);
        LinearLayout ratingGroup = new LinearLayout(this);
        ratingGroup.setId(R.id.rating_group);
        maxAmpsView = new TextView(this);
        // The limit view and disableButton are one object, so text written through either appears
        // in the single view whose text saveDetails parses.
        disableButton = maxAmpsView;
        ratingGroup.addView(maxAmpsView);
        form.addView(ratingGroup);
        LinearLayout optional = new LinearLayout(this);
        optional.setOrientation(LinearLayout.VERTICAL);
        Button utilityButton = new Button(this);
        utilityButton.setText(R.string.utilities_title_text);
        utilityButton.setOnClickListener(new ActionButtonListener(this));
        optional.addView(utilityButton);
        form.addView(optional);
        optionalSection = optional;
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        // INVISIBLE rather than GONE, so the form keeps its layout space until displayDetails
        // makes it visible.
        scroll.setVisibility(View.INVISIBLE);
        contentView = scroll;
        progressView = new ProgressBar(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(progressView);
        root.addView(scroll);
        return root;
    }

    private EditText addField(LinearLayout form, int hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        form.addView(field);
        return field;
    }

    /**
     * Lists the device's time zones and selects the box's (its offset counts whole hours).
     */
    public void loadTimeZones() {
        TimeZoneAdapter adapter = new TimeZoneAdapter(this);
        timeZoneSpinner.setAdapter(adapter);
        if (boxInfo != null) {
            // boxInfo.timeZone counts whole hours, and multiplying by 1000*60*60 turns it into
            // milliseconds for the adapter; for example, -5 becomes -18000000, which is matched to
            // the closest zone.
            timeZoneSpinner.setSelection(adapter.findClosestPosition(boxInfo.timeZone * 1000 * 60 * 60));
        }
    }

    public void displayDeviceInfo(DeviceInfo info) {
        displayDetails(info);
    }

    public void displayDetails(DeviceInfo info) {
        boxInfo = info;
        addressField.setText(info.address);
        cityField.setText(info.city);
        zipField.setText(info.zip);
        countryField.setText(info.countryCode);
        maxAmpsView.setText(String.valueOf(info.ampsWireRating));
        // The zone is selected again only when loadTimeZones has already installed a
        // TimeZoneAdapter; otherwise the spinner is left alone.
        if (timeZoneSpinner.getAdapter() instanceof TimeZoneAdapter) {
            timeZoneSpinner.setSelection(((TimeZoneAdapter) timeZoneSpinner.getAdapter()).findClosestPosition(info.timeZone * 1000 * 60 * 60));
        }
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // Runs after the fields are filled and the form is shown, handing the same details to the
        // presenter.
        presenter.showDetails(box, info);
    }

    public void showZipInput() {
        zipField.requestFocus();
    }

    public void createDetailsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return presenter.createOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            saveDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the edited fields to the box; once it has them the presenter moves on.
     */
    public void saveDetails() {
        if (boxInfo == null) {
            return;
        }
        // Fields not set below keep whatever new DeviceInfo(boxInfo) gives them.
        DeviceInfo info = new DeviceInfo(boxInfo);
        info.address = addressField.getText().toString();
        info.city = cityField.getText().toString();
        info.zip = zipField.getText().toString();
        // The limit view must hold a plain integer; any other text makes parseInt throw
        // NumberFormatException before anything is sent.
        info.ampsWireRating = Integer.parseInt(maxAmpsView.getText().toString());
        if (selectedRegion != null && !selectedRegion.isEmpty()) {
            info.countryCode = selectedRegion;
        }
        Object zone = timeZoneSpinner.getSelectedItem();
        // The device's zone list gives the offset alone, in whole hours; the box keeps its zone id.
        if (zone instanceof java.util.TimeZone) {
            // Integer division turns the millisecond offset into whole hours and drops any
            // fraction, so a +5:30 zone (19800000) is saved as 5.
            info.timeZone = TimeZoneAdapter.getCurrentOffset((java.util.TimeZone) zone) / (60 * 60 * 1000);
        }
        showLoadingIndicator();
        ((MisaRelDevice) box).updateChargeFlag(info, new AsyncResult.ResultCallback<Boolean>() {
            @Override
            public void onResult(final AsyncResult<Boolean> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingIndicator();
                        if (result.getError() != null) {
                            showErrorMessage(result.getError().getLocalizedMessage());
                        } else {
                            // On success the presenter takes over, calling scheduleUpdate and then
                            // showProgress; on an error the form stays open, showing the message.
                            presenter.scheduleUpdate();
                            presenter.showProgress();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns RESULT_OK with the box id, so the caller knows which box was edited.
     */
    public void finishDetails() {
        setResult(RESULT_OK, new Intent().putExtra("box.id", boxId));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region chooser returns the picked country and its code; other screens just end this
        // one.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("result_extra_key")) {
            countryField.setText(data.getStringExtra("result_extra_key"));
            selectedRegion = data.getStringExtra("country_code_result");
        } else if (resultCode == RESULT_OK && requestCode != 100) {
            finishDetails();
        }
    }

    @Override
    public void setPresenter(DetailsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingIndicator() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelling also ends through finishDetails, so the caller gets RESULT_OK and the box id,
     * just as after a save.
     */
    @Override
    public void onCanceled() {
        finishDetails();
    }

    @Override
    public void onGarageSelected(String garageBoxId) {
        // Passes the chosen garage's box id with a null second argument, then ends at once without
        // waiting for the box to reply.
        box.updateBooleanSetting(garageBoxId, null);
        finishDetails();
    }

    @Override
    public void onChooseCar() {
        // Opens the car chooser for this box; a RESULT_OK from it comes back through
        // onActivityResult above.
        ChooseCarActivity.startForBox(this, boxId);
    }
}
