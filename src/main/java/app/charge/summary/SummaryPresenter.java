/*
 * Presenter that mirrors charger status updates from a Connection into a SummaryView. Of the
 * Connection.Listener callbacks only onStatusChanged acts, routing the status through showSession;
 * the others are empty. The constructor ignores its context and does not register the listener,
 * while dropView detaches the view and removes this presenter from the connection.
 */
package app.charge.summary;

import android.content.Context;

import app.box.cache.ChargeSchedule;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import mvp.base.Presenter;

public class SummaryPresenter
  implements Presenter, Connection.Listener
{
  public Connection chargeController;
  public SummaryView view;

  public SummaryPresenter(Connection chargeController, Context context)
  {
    this.chargeController = chargeController;
  }

  public final void showSession(ChargerStatus status)
  {
    // Status updates arriving after dropView stop here, since view is null by then.
    if (view == null) {
      return;
    }
    view.setStatusName(status.state.displayName());
    view.setCurrent(status.current);
    view.setVoltage(Integer.toString(status.voltage));
    view.setPower(status.power);
    // The raw frequency's integer part divided by 100, so 6012 becomes 60.12 and any fraction in
    // the raw value is dropped first.
    view.setFrequency(status.frequency.intValue() / 100.0F);
  }

  @Override
  public void dropView()
  {
    view = null;
    if (chargeController != null) {
      chargeController.removeListener(this);
    }
  }


  /**
   * No-op, as are all other listener callbacks except onStatusChanged.
   */
  @Override // app.box.cache.Connection.Listener
  public void onChargeChanged(Connection connection, DeviceInfo deviceInfo) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onConnected(Connection connection) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onConnectionChanged(Connection connection, Connection.ConnectionState connectionState) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onDisconnected(Connection connection) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onFailure(Connection connection, Exception exception) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onProgress(MisaRelDevice line, int progress) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onSettingsUpdated(Connection connection, ChargeSchedule chargeSchedule) {

  }

  @Override // app.box.cache.Connection.Listener
  public void onStatusChanged(Connection connection, ChargerStatus status) {
    showSession(status);
  }
}
