/*
 * Edits a device's minimal charge through a switch and a numeric field, using EditActivity's item
 * lifecycle. onCreate passes the box's charge object to setItem, and bindItem fills the views from
 * the stored value and attaches the input watcher. buildItem produces a new DeviceInfo carrying
 * the entered value or zero, and persistItem tracks an analytics event before handing it to
 * drasaTra.updateInfo. minimalCharge keeps the value seen at bind time and is the baseline for
 * both the analytics choice and the unsaved-changes check on back.
 */
package com.renlario.drasatra.minimal_charge;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.Analytics;
import app.analytics.minCharge.MinChargeOffEvent;
import app.analytics.minCharge.MinChargeOnEvent;
import app.analytics.minCharge.MinChargeUpdateEvent;
import app.box.cache.DeviceInfo;
import app.core.EditActivity;
import app.device.add.UnitSystem;
import app.imagepicker.AlertDialogBuilder;
import app.minimalcharge.listeners.CancelClickListener;
import app.minimalcharge.listeners.ChargeInputWatcher;
import app.minimalcharge.listeners.ChargeToggleListener;
import app.minimalcharge.listeners.ConfirmClickListener;
import app.util.ActivityLauncher;

import com.renlario.juicenetenterprise.R;

public class MinimalChargeActivity extends EditActivity {
    public static final int DEFAULT_VALUE = 0;
    public CheckBox minChargeSwitch;
    public LinearLayout minChargeLayout;
    public EditText valueInput;
    public TextView chargeInfo;
    /**
     * Set in bindItem from the stored kW value; persistItem and onBackPressed compare the current
     * input against it.
     */
    public Double minimalCharge;
    /**
     * Taken from the charge object's efficiency and used as the divisor when buildChargeInfo turns
     * kW into a percentage.
     */
    public double batteryCapacity;

    @Override
    public Object buildItem() {
        DeviceInfo device = new DeviceInfo((DeviceInfo)item);
        // With the switch off the value is forced to zero, which persistItem reads as turning the
        // feature off; with it on, an unparsable field also yields zero through getInputValue.
        if (minChargeSwitch != null && minChargeSwitch.isChecked()) {
            if (valueInput != null) {
                device.setMinimalCharge(getInputValue());
            }
        } else {
            device.minimalCharge = 0;
        }
        return device;
    }

    @Override
    public boolean persistItem(Object item) {
        DeviceInfo deviceInfo = (DeviceInfo)item;
        // Chooses the event: a zero baseline with a non-zero entry counts as switching on, a zero
        // result as switching off, anything else as an update. For example, baseline 0 and input
        // 7.5 track an on event with 7.
        if (minimalCharge == 0 && getInputValue() != 0) {
            Analytics.getInstance().track(new MinChargeOnEvent(deviceInfo.minimalCharge.intValue()));
        } else if (deviceInfo.minimalCharge.intValue() == 0) {
            Analytics.getInstance().track(new MinChargeOffEvent());
        } else {
            Analytics.getInstance().track(new MinChargeUpdateEvent(deviceInfo.minimalCharge.intValue()));
        }
        drasaTra.updateInfo(deviceInfo);
        return true;
    }

    @Override
    public void bindItem(Object item) {
        DeviceInfo device = (DeviceInfo) item;
        // Nothing is bound when the box has no charge object; onCreate already closes the screen
        // in that case.
        if (drasaTra.getCharge() != null) {
            batteryCapacity = drasaTra.getCharge().getEfficiency();
            minimalCharge = device.getMinimalChargeKw();
            // A non-zero stored value shows the input area and checks the switch; zero hides the
            // area and leaves the switch as it is.
            if (minimalCharge != 0) {
                minChargeSwitch.setChecked(true);
                minChargeLayout.setVisibility(View.VISIBLE);
            } else {
                minChargeLayout.setVisibility(View.GONE);
            }
            if (valueInput != null && chargeInfo != null) {
                // Text is set before the watcher is added, so this initial value does not reach
                // ChargeInputWatcher.
                valueInput.setText(String.valueOf(minimalCharge));
                if (minimalCharge != 0) {
                    chargeInfo.setText(buildChargeInfo(minimalCharge));
                }
                valueInput.addTextChangedListener(new ChargeInputWatcher(this));
            }
        }
    }

    public final String buildChargeInfo(double kw) {
        // The percentage is truncated by the int cast: 20 kW against a capacity of 75 gives
        // 26.666, shown as 26 %.
        int chargedPercents = (int) ((kw / batteryCapacity) * 100);
        // The range figure is the maximum charge rate times the kW value, scaled by the saved unit
        // system before it is shown with that system's short unit name.
        double kmPerHour = drasaTra.getCharge().getMaxChargeRate() * kw;
        String distance = String.valueOf(UnitSystem.load(getApplicationContext()).scaleDouble(kmPerHour));
        String unitsText = UnitSystem.load(getApplicationContext()).shortName;
        StringBuilder chargeText = new StringBuilder()
                .append(drasaTra.getCharge().getDisplayName()).append(" ")
                .append(getString(R.string.appr_charging_by_text)).append(" ")
                .append(chargedPercents).append(" %.")
                .append(getString(R.string.range_text)).append(" ")
                .append(distance);
        return ActivityLauncher.concat(chargeText, " ", unitsText);
    }

    /**
     * Any parse failure, an empty field included, returns 0.0, so an empty entry is treated as no
     * minimal charge.
     */
    public final Double getInputValue() {
        try {
            return Double.parseDouble(valueInput.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when the input equals the baseline and the baseline is zero
        // or the switch is still on. For example, baseline 5.0 with input 5.0 but the switch
        // turned off still opens the dialog offering save, cancel or leave.
        if ((minimalCharge.equals(getInputValue()) &&
                (minimalCharge == 0 || minChargeSwitch.isChecked()))) {
            super.onBackPressed();
            return;
        }
        new AlertDialogBuilder(this)
                .setTitle(R.string.dialog_unsaved_changes_text)
                .setPositiveButton(R.string.save_text, new ConfirmClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.leave_text, new CancelClickListener(this))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_min_charge);
        // With no box or charge object there is nothing to edit, so a short message is shown and
        // the screen closes before any view is looked up.
        if (drasaTra == null || drasaTra.getCharge() == null) {
            Toast.makeText(this, R.string.cant_load_box_info_alert, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.minimum_charge));
        minChargeSwitch = findViewById(R.id.switch_min_charge);
        minChargeLayout = findViewById(R.id.ll_set_minimal_charge);
        valueInput = findViewById(R.id.et_min_charge_value);
        chargeInfo = findViewById(R.id.tv_charge_info);
        minChargeSwitch.setOnCheckedChangeListener(new ChargeToggleListener(this));
        setItem(drasaTra.getCharge());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The inherited save action is hidden, so saving here is reached through the save button
        // of the unsaved-changes dialog.
        MenuItem menuItem = menu.findItem(R.id.action_save);
        menuItem.setVisible(false);
        return false;
    }
}
