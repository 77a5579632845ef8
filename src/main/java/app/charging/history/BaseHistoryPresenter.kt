/*
 * Picks which charging history screen the attached view shows, based on whether the settings
 * report active charging and authentication, and builds the home charging page for a box. takeView
 * stores the view and then calls refresh, so the choice first runs when a view attaches.
 * Subclasses may override refresh with other rules.
 */
package app.charging.history

import app.core.BaseApplication2
import app.box.cache.Connection
import app.history.session2.HistoryFragment
import app.history.session2.RecentPageFragment
import app.settings2.DeviceSettings

open class BaseHistoryPresenter(
        open var userDataRepository: DeviceSettings,
        open var publicFragment: HistoryFragment
) : ChargingHistoryPresenter {

    var view: ChargingHistoryView? = null

    /**
     * Both flags true shows the pager tabs, only active charging shows the page from
     * getHomeCharging, and only authenticated shows the public fragment. With neither, the view
     * stays as it is. The first branch must come first because it needs both flags.
     */
    open fun refresh() {
        when {
            userDataRepository.hasActiveCharging() && userDataRepository.isAuthenticated() -> view?.showPagerTabs()
            userDataRepository.hasActiveCharging() -> view?.showHomeCharging(getHomeCharging())
            userDataRepository.isAuthenticated() -> view?.showPublicCharging(publicFragment)
            else -> {
                // do nothing
            }
        }
    }

    override fun takeView(_view: Any) {
        // The cast throws ClassCastException if the object is not a ChargingHistoryView.
        view = _view as ChargingHistoryView
        refresh()
    }

    override fun getPublicCharging(): HistoryFragment = publicFragment

    override fun getHomeCharging(): RecentPageFragment {
        val box: Connection?
        val deviceStore = BaseApplication2.getDeviceStore()
        val settings = BaseApplication2.getSettings()

        val lastSeenBoxId = settings.selectedBoxId
        val singleBox = deviceStore.boxes.count() == 1
        // With exactly one box, or no selected id, the box at index 0 is used. Otherwise the box
        // is looked up by the stored id, so three boxes and a stored id give getBoxById(id).
        box = when {
            singleBox || lastSeenBoxId == null -> deviceStore.getBoxAt(0)
            else -> deviceStore.getBoxById(lastSeenBoxId)
        }
        // A new fragment is built on every call.
        val fragment = RecentPageFragment()
        fragment.drasaTra = box
        return fragment
    }
}
