/*
 * Presenter contract for DeviceDetailsView covering refresh, errors and device state.
 */
package app.details.di;

import app.charge.unit.action.ChargeActionType;

import mvp.base.Presenter;

import java.util.Map;

public interface DeviceDetailsPresenter extends Presenter<DeviceDetailsView> {

  void refresh();

  void showError(String str);

  void showDeviceState(ChargeActionType chargeActionType);

  /**
   * PaymentRunnable calls this from its own thread with the map returned by payV2.
   */
  void onPaymentResult(Map<String, String> map);
}
