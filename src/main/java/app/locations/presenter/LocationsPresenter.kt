/*
 * Drives a details screen for a list of location records. takeView attaches the view and shows the
 * first record's name and energy totals, onScanRequested forwards to the view's scanner, and
 * loadLocation picks the fragment the view shows. With exactly one record, that record goes to a
 * device-list fragment as a serialized argument. Otherwise, including an empty list, a building
 * list fragment is shown.
 */
package app.locations.presenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.buildings.list.BuildingListFragment
import app.charge.location.InjectableDeviceListFragment
import app.device.locations.LocationRecord

class LocationsPresenter(private var locationsListV2: List<LocationRecord>) : DetailsPresenter {

    private var view : DetailsView? = null

    override fun onScanRequested() {
        view?.openScanner()
    }

    override fun dropView() {
        view = null
    }

    override fun takeView(view: Any?) {
        this.view = view as DetailsView?

        if (locationsListV2.isNotEmpty()) {
            // For an empty list nothing is shown and the view is left unchanged.
            view?.showLocation(
                LocationModel(
                    locationsListV2[0].name,
                    locationsListV2[0].energyTotals?.first,
                    locationsListV2[0].energyTotals?.total
                )
            )
        }
    }

    override fun loadLocation() {

        if (locationsListV2.size != 1) {
            view?.showDevicesFragment(BuildingListFragment())
        } else {
            val extra = Bundle()
            // The reading side must use the same key string.
            extra.putSerializable("locationV2_bundle_key", locationsListV2[0])

            val deviceListFragment: Fragment = InjectableDeviceListFragment()
            deviceListFragment.arguments = extra

            view?.showDevicesFragment(deviceListFragment)
        }
    }


}
