/*
 * View contract that DeviceDetailsFragment implements and its presenter calls. It extends
 * StartChargingView with the device name, address, weekday and weekend schedule, lifetime energy,
 * serial number, unit state, refresh indicator and map navigation.
 */
package app.details.di;

import android.view.View;

import app.charger.Price;
import app.charging.start.StartChargingView;
import app.device.model.ChargingUnit;
import app.map.marker.MarkerModel;

import java.util.List;

public interface DeviceDetailsView extends StartChargingView {

  @Override
  void showSessionInfo(Price sessionInfo);

  void setDeviceName(String deviceName);

  void showAddressDetails(List<String> list, View.OnClickListener onClickListener);

  /**
   * For weekdays and for weekends, the all-day, hours and unavailable setters each write one
   * shared text field in the fragment, so the last call wins.
   */
  void showWeekdaysAllDay();

  void setWeekdaysHours(String hours);

  void showWeekendAllDay();

  void setWeekendHours(String hours);

  void showWeekdaysUnavailable();

  void showWeekendUnavailable();

  void openStationsMap(MarkerModel markerModel);

  void showDeviceError();

  /**
   * In the fragment a null amount hides the lifetime energy label instead of showing a value.
   */
  void showLifetimeEnergy(Double amount, String units);

  void setSerialNumber(String serialNumber);

  void showUnitState(ChargingUnit chargingUnit, List<ChargingUnit> list);

  void setRefreshing(boolean refreshing);
}
