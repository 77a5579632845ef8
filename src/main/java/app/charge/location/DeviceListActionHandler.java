/*
 * Holds the fragment so row click listeners can reach its presenter through the adapter.
 */
package app.charge.location;

public class DeviceListActionHandler implements DeviceListAdapter.ActionHandler {
   public final DeviceListFragment fragment;

   public DeviceListActionHandler(DeviceListFragment fragment) {
      this.fragment = fragment;
   }
}
