/*
 * Calls a DeviceListPresenter makes on its screen: show rows, turn the loading indicator on or
 * off, report a load error, and open details or a charging session.
 */
package app.charge.location;

import java.util.List;

import app.charger.ChargerSummary;
import mvp.base.BaseView;

public interface DeviceListView extends BaseView {
   void openDeviceDetails(DeviceListItem device);

   void showDevices(List<DeviceListItem> devices);

   void hideLoading();

   void showLoading();

   void openChargingSession(String sessionId, ChargerSummary deviceModel, String unitId);

   void showLoadError(String message);
}
