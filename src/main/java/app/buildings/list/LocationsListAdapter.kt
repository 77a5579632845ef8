/*
 * Feeds a tab pager with one tab per location record: the tab count is the list size, and each
 * title is built by turning the record's name and energy totals into a LocationModel that the
 * attached view formats. Each tab gets a new device-list fragment, and registerFragment later
 * gives it a LocationPresenter for the record at the same position. Titles are null until takeView
 * attaches a view, and again after dropView.
 */
package app.buildings.list

import androidx.fragment.app.Fragment
import app.charge.location.DeviceListFragment
import app.charge.location.InjectableDeviceListFragment
import app.charge.location.LocationPresenter
import app.device.locations.LocationRecord
import app.misarel.remote.ApiService
import app.locations.presenter.LocationModel
import app.settings2.DeviceSettings

class LocationsListAdapter(private val mApi: ApiService,
                           private var mUserDataRepository: DeviceSettings,
                           private var mLocationsListV2: List<LocationRecord>) : BuildingsPresenter {

    private var view : BuildingsView? = null

    override fun getTabTitle(position: Int): String? {
        val location = mLocationsListV2[position]
        val energyTotals = location.energyTotals
        val model = LocationModel(
            location.name, energyTotals?.first, energyTotals?.total
        )
        return view?.showBuildingName(model)
    }

    override fun dropView() {
        view = null
    }

    override fun getTabFragment(position: Int): Fragment {
        return InjectableDeviceListFragment()
    }

    override fun registerFragment(fragment: Fragment?, position: Int) {
        // Throws if fragment is null or is not a DeviceListFragment.
        val deviceListFragment : DeviceListFragment = fragment as DeviceListFragment

        val locationPresenter = LocationPresenter(mApi, mUserDataRepository, mLocationsListV2[position])

        // An existing presenter is kept, so a reused fragment stays bound to its first record and
        // the new LocationPresenter is discarded.
        if (deviceListFragment.presenter == null) {
            deviceListFragment.presenter = locationPresenter
        }
    }

    override fun takeView(view : Any?) {
        // A null view is accepted; any other type throws ClassCastException.
        this.view = view as BuildingsView?
    }

    override fun getTabCount(): Int {
        return mLocationsListV2.size
    }
}
