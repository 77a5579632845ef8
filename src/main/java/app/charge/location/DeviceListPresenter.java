/*
 * Actions the device list screen forwards to its presenter: primary and secondary button taps, row
 * taps for details, and pull-to-refresh.
 */
package app.charge.location;

import mvp.base.Presenter;

public interface DeviceListPresenter extends Presenter<DeviceListView> {
   void onPrimaryAction(DeviceListItem device);

   void onDetailsAction(DeviceListItem device);

   void onRefresh();

   void onSecondaryAction(DeviceListItem device);
}
