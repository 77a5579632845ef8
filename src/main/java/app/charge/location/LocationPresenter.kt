/*
 * Drives the device list for one location. takeView shows the stored availability at once and arms
 * a five-second timer, whose finish refetches locations through LocationTimerCallback, which
 * redraws the list and rearms the timer. onRefresh runs the same fetch with loading feedback. An
 * item with a charging outlet fetches charger details through LocationRequestCallback, while other
 * items open their details directly. dropView clears the view and cancels the timer.
 */
package app.charge.location

import android.os.CountDownTimer
import app.device.locations.LocationRecord
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings

open class LocationPresenter(
        val api: ApiService,
        var userDataRepository: DeviceSettings,
        var location: LocationRecord
) : DeviceListPresenter {

    var view: DeviceListView? = null

    var refreshTimer: CountDownTimer? = null

    override fun onPrimaryAction(item: DeviceListItem?) {
        this.onDetailsAction(item)
    }

    override fun dropView() {
        view = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    fun startRefreshTimer() {
        // With no view attached the timer is not armed, so after dropView the callback's rearm
        // ends the refresh loop.
        if (view == null) {
            return
        }
        // The interval equals the total of 5000 ms, so onTick does nothing useful and only
        // onFinish matters.
        refreshTimer = object : CountDownTimer(1000 * 5, 1000 * 5) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                api.fetchLocations(location.locationId, LocationTimerCallback(this@LocationPresenter))
            }
        }.start()

    }


    override fun onDetailsAction(item: DeviceListItem?) {
        if (item?.chargingOutlet != null) {
            view?.showLoadingIndicator()
            api.fetchChargerDetails(item.id, LocationRequestCallback(this, item))
        } else {
            view?.openDeviceDetails(item)
        }
    }

    override fun onSecondaryAction(item: DeviceListItem?) {
    }

    override fun onRefresh() {
        view?.showLoading()
        api.fetchLocations(location.locationId, object : ApiService.ApiCallback<ArrayList<LocationRecord>>() {
            override fun onSuccess(response: ArrayList<LocationRecord>) {
                view?.hideLoading()
                if (response.isNotEmpty()) {
                    val loc = response.firstOrNull { (it.locationId == location.locationId) }
                    // An empty reply, or one without this location, leaves the shown devices
                    // unchanged.
                    loc ?: return
                    view?.showDevices(DeviceListItem.toListItems(loc.availability))
                }
            }

            override fun onError(message: String) {
                view?.hideLoading()
                view?.showLoadError(message)
            }

        })
    }

    override fun takeView(view: Any?) {
        // A non-null argument of another type throws ClassCastException here.
        this.view = view as DeviceListView?
        startRefreshTimer()
        this.view?.showDevices(DeviceListItem.toListItems(this.location.availability))

    }
}
