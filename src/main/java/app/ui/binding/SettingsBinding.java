/*
 * Binds the device settings screen: a ScrollView with editable location and device fields,
 * charging readouts, a phase selector with two radio buttons, a timezone spinner and several
 * action rows. bind looks up all 26 views in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it build the
 * binding. The fields give callers the editable inputs, the phase switch and section, location
 * details, the reset-ownership row and the timezone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;

public final class SettingsBinding {
  @NonNull
  public final ScrollView rootView;

  /** The root view, read as a field by Java callers. */
  public final ScrollView root;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText amperageValue;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final RadioGroup inputPhasesSwitch;

  @NonNull
  public final LinearLayout locationDetails;

  @NonNull
  public final LinearLayout phasesSection;

  @NonNull
  public final EditText region;

  @NonNull
  public final LinearLayout resetOwnershipAction;

  @NonNull
  public final Spinner timezone;

  @NonNull
  public final EditText zip;

  /**
   * The 27 parameters must come in the order bind uses, which after the root is alphabetical by
   * view ID. Many share a type, such as EditText, TextView and LinearLayout, so swapping two of
   * them still compiles but binds the wrong views.
   */
  public SettingsBinding(@NonNull final ScrollView rootView, @NonNull final EditText address,
      @NonNull final EditText amperageValue, @NonNull final TextView chargingCurrentValue,
      @NonNull final TextView chargingFrequencyValue, @NonNull final TextView chargingPowerValue,
      @NonNull final TextView chargingStateValue, @NonNull final TextView chargingVoltageValue,
      @NonNull final EditText city, @NonNull final TextView deviceId,
      @NonNull final EditText deviceName, @NonNull final RadioGroup inputPhasesSwitch,
      @NonNull final LinearLayout locationAction, @NonNull final ImageView locationActionArrow,
      @NonNull final LinearLayout locationDetails,
      @NonNull final LinearLayout myJnDevicesAction, @NonNull final LinearLayout myVehiclesAction,
      @NonNull final LinearLayout notificationAction, @NonNull final RadioButton onePhase,
      @NonNull final LinearLayout phasesSection,
      @NonNull final EditText region, @NonNull final LinearLayout resetOwnershipAction,
      @NonNull final LinearLayout scheduleAction, @NonNull final LinearLayout sharePinAction,
      @NonNull final RadioButton threePhase, @NonNull final Spinner timezone,
      @NonNull final EditText zip) {
    this.rootView = rootView;
    // root and rootView refer to the same ScrollView.
    this.root = rootView;
    this.address = address;
    this.amperageValue = amperageValue;
    this.city = city;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.inputPhasesSwitch = inputPhasesSwitch;
    this.locationDetails = locationDetails;
    this.phasesSection = phasesSection;
    this.region = region;
    this.resetOwnershipAction = resetOwnershipAction;
    this.timezone = timezone;
    this.zip = zip;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull final View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a break has left
    // it, that is when a view was missing.
    missingId: {
      id = R.id.address;
      final EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amperage_value;
      final EditText amperageValue = rootView.findViewById(id);
      if (amperageValue == null) {
        break missingId;
      }

      // The five charging readouts must be present as TextViews for bind to succeed.
      id = R.id.charging_current_value;
      final TextView chargingCurrentValue = rootView.findViewById(id);
      if (chargingCurrentValue == null) {
        break missingId;
      }

      id = R.id.charging_frequency_value;
      final TextView chargingFrequencyValue = rootView.findViewById(id);
      if (chargingFrequencyValue == null) {
        break missingId;
      }

      id = R.id.charging_power_value;
      final TextView chargingPowerValue = rootView.findViewById(id);
      if (chargingPowerValue == null) {
        break missingId;
      }

      id = R.id.charging_state_value;
      final TextView chargingStateValue = rootView.findViewById(id);
      if (chargingStateValue == null) {
        break missingId;
      }

      id = R.id.charging_voltage_value;
      final TextView chargingVoltageValue = rootView.findViewById(id);
      if (chargingVoltageValue == null) {
        break missingId;
      }

      id = R.id.city;
      final EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.device_id;
      final TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      final EditText deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // The phase RadioGroup is checked here, but the one_phase and three_phase buttons are looked
      // up later, so a layout without them fails at that later point.
      id = R.id.input_phases_switch;
      final RadioGroup inputPhasesSwitch = rootView.findViewById(id);
      if (inputPhasesSwitch == null) {
        break missingId;
      }

      // Each action row is read as a LinearLayout. A different view type at one of these IDs makes
      // the assignment throw ClassCastException instead of reaching the break.
      id = R.id.location_action;
      final LinearLayout locationAction = rootView.findViewById(id);
      if (locationAction == null) {
        break missingId;
      }

      id = R.id.location_action_arrow;
      final ImageView locationActionArrow = rootView.findViewById(id);
      if (locationActionArrow == null) {
        break missingId;
      }

      id = R.id.location_details;
      final LinearLayout locationDetails = rootView.findViewById(id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.my_jn_devices_action;
      final LinearLayout myJnDevicesAction = rootView.findViewById(id);
      if (myJnDevicesAction == null) {
        break missingId;
      }

      id = R.id.my_vehicles_action;
      final LinearLayout myVehiclesAction = rootView.findViewById(id);
      if (myVehiclesAction == null) {
        break missingId;
      }

      id = R.id.notification_action;
      final LinearLayout notificationAction = rootView.findViewById(id);
      if (notificationAction == null) {
        break missingId;
      }

      // onePhase and threePhase are found by ID from the root, not through inputPhasesSwitch, so
      // bind succeeds wherever they sit in the tree.
      id = R.id.one_phase;
      final RadioButton onePhase = rootView.findViewById(id);
      if (onePhase == null) {
        break missingId;
      }

      id = R.id.phases_section;
      final LinearLayout phasesSection = rootView.findViewById(id);
      if (phasesSection == null) {
        break missingId;
      }

      id = R.id.region;
      final EditText region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.reset_ownership_action;
      final LinearLayout resetOwnershipAction = rootView.findViewById(id);
      if (resetOwnershipAction == null) {
        break missingId;
      }

      id = R.id.schedule_action;
      final LinearLayout scheduleAction = rootView.findViewById(id);
      if (scheduleAction == null) {
        break missingId;
      }

      id = R.id.share_pin_action;
      final LinearLayout sharePinAction = rootView.findViewById(id);
      if (sharePinAction == null) {
        break missingId;
      }

      id = R.id.three_phase;
      final RadioButton threePhase = rootView.findViewById(id);
      if (threePhase == null) {
        break missingId;
      }

      // The timezone view must be a Spinner; its entries are not set here.
      id = R.id.timezone;
      final Spinner timezone = rootView.findViewById(id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.zip;
      final EditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ScrollView. The
      // argument order matches the constructor exactly.
      return new SettingsBinding((ScrollView) rootView, address, amperageValue, chargingCurrentValue, chargingFrequencyValue, chargingPowerValue, chargingStateValue, chargingVoltageValue, city, deviceId, deviceName, inputPhasesSwitch, locationAction, locationActionArrow, locationDetails, myJnDevicesAction, myVehiclesAction, notificationAction, onePhase, phasesSection, region, resetOwnershipAction, scheduleAction, sharePinAction, threePhase, timezone, zip);
    }
    // getResourceName throws Resources.NotFoundException for an ID without a name; otherwise it
    // gives the full type/name string, ending for example in id/zip when the zip field is the one
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same ScrollView that root and rootView hold.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
