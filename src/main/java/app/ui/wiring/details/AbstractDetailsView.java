/*
 * Binds the device-settings form widgets to a DetailsActions presenter and implements the
 * DetailsView calls that fill, read and update them. The constructor takes the widgets from the
 * SettingsBinding and attaches listeners that forward region taps, the reset button and amps
 * edits. Presenter calls fill the form through showDetails and setSpinnerItems, and collectDetails
 * reads it back into a DeviceInfo. The time-zone spinner holds either a TimeZoneAdapter of hour
 * offsets or a SpinnerItemAdapter of zone ids, and showDetails and collectDetails branch on which
 * one is installed.
 */
package app.ui.wiring.details;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.box.cache.DeviceInfo;
import app.box.cache.Connection;
import app.box.cache.TimeZoneInfo;
import app.device.add.TimeZoneAdapter;
import app.enterprise.common.UtilsKt;
import app.imagepicker.AlertDialogBuilder;
import app.ui.binding.SettingsBinding;

import com.renlario.drasatra.rewards.ChooserActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public abstract class AbstractDetailsView implements DetailsView {
    public DetailsActions actions;
    public TextView nameView;
    public EditText ownerView;
    public EditText contactView;
    public EditText powerView;
    public EditText postalView;
    public EditText ampsView;
    public EditText regionView;
    public Spinner utcSpinner;
    public View reloadButton;
    public View progressView;
    public RadioGroup phaseGroup;
    /**
     * Created in setupAmpsPicker, together with the click listener that shows it.
     */
    public ListPopupWindow ampsDialog;

    public AbstractDetailsView(DetailsActions actions, SettingsBinding binding) {
        this.actions = actions;
        nameView = binding.deviceId;
        ownerView = binding.deviceName;
        contactView = binding.address;
        powerView = binding.zip;
        postalView = binding.city;
        ampsView = binding.amperageValue;
        utcSpinner = binding.timezone;
        reloadButton = binding.resetOwnershipAction;
        regionView = binding.region;
        progressView = binding.phasesSection;
        phaseGroup = binding.inputPhasesSwitch;

        // Defaults the region to the country of the app's current configuration locale;
        // showDetails replaces it when the device reports a non-empty country code.
        regionView.setText(binding.root.getResources().getConfiguration().locale.getDisplayCountry());

        // The region is chosen, not typed: the touch listener consumes every touch and acts only
        // on release.
        regionView.setOnTouchListener(new RegionTouchListener(this));

        reloadButton.setOnClickListener(new ReloadClickListener(this));

        // Clamps typed or picked amps values into the 5 to 150 range as the text changes.
        ampsView.addTextChangedListener(new AmpLimitWatcher(this));
    }

    @Override
    public void openRegionChooser() {
        // Opens the chooser with the current region text and the localized region title.
        ChooserActivity.start(getActivity(),
                regionView.getText().toString(), getActivity().getString(R.string.jb_details_region), true);

    }

    @Override
    public void showDetails(DeviceInfo deviceInfo) {
        nameView.setText(deviceInfo.id);
        ownerView.setText(deviceInfo.name);

        contactView.setText(deviceInfo.address);
        powerView.setText(String.valueOf(deviceInfo.zip));
        // An empty or missing country code keeps the region text already shown. A Locale with an
        // empty language is built only to get the localized country name, e.g. code "DE" shows as
        // Germany in an English UI.
        if (deviceInfo.countryCode != null && deviceInfo.countryCode.length() > 0) {
            regionView.setText(new Locale("", deviceInfo.countryCode).getDisplayCountry());
        }
        if (deviceInfo.city != null && deviceInfo.city.length() > 0) {
            postalView.setText(deviceInfo.city);
        }
        // Skipped when the binding supplied no amperage field.
        if (ampsView != null) {
            ampsView.setText(String.valueOf(deviceInfo.ampsWireRating));
        }
        if (utcSpinner.getAdapter() instanceof TimeZoneAdapter) {
            // Only a TimeZoneAdapter is matched by offset. The stored whole-hour zone is turned
            // into milliseconds, e.g. 2 becomes 7,200,000, and the closest entry is selected. With
            // a SpinnerItemAdapter the selection comes from setSpinnerItems instead.
            utcSpinner.setSelection(((TimeZoneAdapter) utcSpinner.getAdapter()).findClosestPosition(deviceInfo.timeZone * 1000 * 60 * 60));
        }
        if (deviceInfo.is3PhaseInputPower) {
            phaseGroup.check(R.id.three_phase);
        } else {
            phaseGroup.check(R.id.one_phase);
        }
    }

    @Override
    public void showLoadError(Exception e) {
        // The dialog cannot be cancelled, and its button finishes the activity, so a failed load
        // leaves the screen.
        UtilsKt.createAlertDialog(getActivity(), getActivity().getString(R.string.jb_details_cant_get_jb_info),
                e.getMessage(), new FinishClickListener(this)).setCancelable(false).show();
    }

    @Override
    public void setRegion(String value) {
        regionView.setText(value);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpinnerMessage(int resId, Connection device) {
        // Builds a one-entry list that shows a status text in place of time zones. Giving it the
        // device's current zone id lets setSpinnerItems match it at position 0, and a single entry
        // leaves the spinner disabled.
        TimeZoneInfo message = new TimeZoneInfo();
        if (device != null && device.getCharge() != null) {
            message.zoneId = device.getCharge().timeZoneId;
        }
        message.zoneName = getActivity().getString(resId);
        setSpinnerItems(new TimeZoneInfo[]{message}, device);
    }

    @Override
    public void setAmps(String value) {
        ampsView.setText(value);
    }

    @Override
    public void showElectricianWarning(String value) {
        // First of two confirmations for a picked amps value. Yes leads through the presenter to
        // showDamageWarning; No does nothing, so the field keeps its old value.
        new AlertDialogBuilder(nameView.getContext())
                .setMessage(R.string.eu_wire_rating_electrician_warning)
                .setPositiveButton(R.string.yes, new ConfirmElectricianListener(this, value))
                .setNegativeButton(R.string.no, WireRatingCancelListener.instance).create().show();
    }

    @Override
    public void initSpinner() {
        // Installs the offset-based adapter, so showDetails and collectDetails then work in whole
        // hours rather than zone ids.
        utcSpinner.setAdapter(new TimeZoneAdapter(nameView.getContext()));
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setSpinnerItems(TimeZoneInfo[] items, Connection device) {
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(nameView.getContext(), items);
        utcSpinner.setAdapter(adapter);
        // A single entry, such as a loading or error message, cannot be changed by the user.
        utcSpinner.setEnabled(items.length > 1);
        // Selects the entry whose zoneId equals the device's current zone id; without a device
        // charge the first entry is selected.
        if (device != null && device.getCharge() != null) {
            int index = -1;
            String id = device.getCharge().timeZoneId;
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                TimeZoneInfo item = adapter.getItem(i);
                if (item.zoneId.equals(id)) {
                    index = i;
                    break;
                }
            }
            // no match: select the last item
            if (index < 0) {
                // With three entries and no match, the index becomes 2.
                index = count - 1;
            }
            utcSpinner.setSelection(index);
        } else {
            utcSpinner.setSelection(0);
        }
    }

    @Override
    public DeviceInfo collectDetails(DeviceInfo deviceInfo, boolean is3Phase) {
        // Works on a new DeviceInfo built from the passed one, so the caller can compare the
        // result with the original, as dropView does.
        deviceInfo = new DeviceInfo(deviceInfo);
        deviceInfo.name = ownerView.getText().toString().trim();
        deviceInfo.id = nameView.getText().toString().trim();
        deviceInfo.address = contactView.getText().toString().trim();
        deviceInfo.city = postalView.getText().toString().trim();
        deviceInfo.zip = powerView.getText().toString().trim();
        if (ampsView != null) {
            try {
                // Text that is not an integer leaves ampsWireRating as it was built from the
                // passed DeviceInfo.
                int ampsValue = Integer.parseInt(ampsView.getText().toString().trim());
                deviceInfo.ampsWireRating = ampsValue;
            } catch (NumberFormatException ignore) {
            }
        }
        if (utcSpinner.getAdapter() instanceof TimeZoneAdapter) {
            // Converts the selected entry's current offset from milliseconds to whole hours by
            // integer division, e.g. 7,200,000 gives 2. timeZoneId is not touched in this branch.
            deviceInfo.timeZone = TimeZoneAdapter.getCurrentOffset(((TimeZoneAdapter) utcSpinner.getAdapter()).getItem(utcSpinner.getSelectedItemPosition())) / (60 * 60 * 1000);
        } else if (utcSpinner.getAdapter() instanceof SpinnerItemAdapter) {
            // With zone-id entries only timeZoneId is written, and timeZone keeps its value.
            deviceInfo.timeZoneId = ((SpinnerItemAdapter) utcSpinner.getAdapter()).getItem(utcSpinner.getSelectedItemPosition()).zoneId;
        }
        // The phase choice is read back only when the flag is true; otherwise the passed value is
        // kept. dropView passes the device's online state here.
        if (is3Phase) {
            if (phaseGroup.getCheckedRadioButtonId() == R.id.three_phase) {
                deviceInfo.is3PhaseInputPower = true;
            } else {
                deviceInfo.is3PhaseInputPower = false;
            }
        }

        return deviceInfo;
    }

    @Override
    public void setupAmpsPicker() {
        // The popup lists the entries of the amps string array. The same list goes to the item
        // listener, so a tapped position maps back to its string.
        final ArrayList ampsList = new ArrayList(Arrays.asList(nameView.getResources().getStringArray(R.array.eu_amps_list)));
        ampsDialog = new ListPopupWindow(nameView.getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(nameView.getContext(), android.R.layout.simple_list_item_1, ampsList);
        ampsDialog.setAdapter(adapter);
        ampsDialog.setAnchorView(ampsView);
        // Making the field unfocusable stops the keyboard, so a tap reaches the click listener
        // that opens the popup and values come from the list.
        ampsView.setFocusable(false);
        ampsView.setFocusableInTouchMode(false);
        ampsDialog.setModal(true);
        ampsDialog.setOnItemClickListener(new AmpsItemSelectListener(this, ampsList));
        ampsView.setOnClickListener(new AmpsDropdownListener(this));
    }

    @Override
    public void showDamageWarning(String value) {
        // Second confirmation; only Yes here reaches confirmDamage, which writes the value into
        // the field.
        new AlertDialogBuilder(nameView.getContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.eu_wire_rating_damage_warning)
                .setPositiveButton(R.string.yes, new ConfirmDamageListener(this, value))
                .setNegativeButton(R.string.no, DamageCancelListener.instance).create().show();
    }

    @Override
    public void showDeviceNotFound() {
        Toast.makeText(getActivity(), R.string.cant_find_juice_net_device, Toast.LENGTH_SHORT).show();
    }


    public static class SpinnerItemAdapter extends ArrayAdapter<TimeZoneInfo> {
        public SpinnerItemAdapter(Context context, TimeZoneInfo[] items) {
            super(context, android.R.layout.simple_spinner_dropdown_item, items);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner uses the same dropdown layout and text as the open list.
            return getDropDownView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TimeZoneInfo item = getItem(position);
            ((TextView) view).setText(item.zoneName);
            return view;
        }
    }

    /**
     * Host activity used for the chooser, dialogs, strings and finishing the screen.
     */
    public abstract Activity getActivity();
}
