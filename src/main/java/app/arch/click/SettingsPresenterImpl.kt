/*
 * Drives the settings screen from DeviceSettings. takeView stores the view and pushes the unit
 * name, the ratio and which child fragments to show. User actions update the settings and refresh
 * the view. dropView disposes pending work and detaches the view, so later view calls become
 * no-ops.
 */
package app.arch.click

import app.core.BaseApplication
import app.core.BaseApplication2
import app.device.add.UnitSystem
import app.enterprise.common.DistanceUnit
import app.settings2.DeviceSettings
import app.vehicle.db.UserVehicleRepository

class SettingsPresenterImpl(private val userDataRepository: DeviceSettings) : SettingsPresenter {

    /**
     * Null while detached; every view call uses a safe call, so nothing is shown then.
     */
    private var view: SettingsView? = null
    lateinit var userVehicleDao: UserVehicleRepository

    /**
     * Work registered by loadData goes into disposables, and dropView calls clear() on it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun dropView() {
        disposables.clear()
        view = null
    }

    private fun refreshView() {
        view?.setDistanceUnitName(userDataRepository.distanceUnitName)
        view?.setDistanceRatio(userDataRepository.distanceUnitName, userDataRepository.distanceRatio.toDouble())
        view?.reloadVehicleList()
    }

    override fun onDistanceRatioChanged(ratio: Float) {
        userDataRepository.setDistanceRatio(ratio.toDouble())
    }

    override fun onInvalidRatioInput() {
        view?.showWrongRatioMessage()
    }

    override fun onUnitsToggled() {
        // Any unit other than KILOMETERS, MILES included, switches to KILOMETERS.
        if (userDataRepository.distanceUnit == DistanceUnit.KILOMETERS) {
            userDataRepository.distanceUnit = DistanceUnit.MILES
        } else {
            userDataRepository.distanceUnit = DistanceUnit.KILOMETERS
        }
        // The view is refreshed with the new unit before the preference is saved.
        refreshView()

        // true means kilometers; the cast throws ClassCastException if the application instance is
        // not a BaseApplication2.
        UnitSystem.savePreference(
                userDataRepository.distanceUnit == DistanceUnit.KILOMETERS,
                BaseApplication.instance as BaseApplication2
        )
    }

    override fun takeView(newView: Any) {
        // Any object that is not a SettingsView throws ClassCastException here.
        view = newView as SettingsView
        refreshView()
        if (userDataRepository.isNotificationsEnabled()) {
            view?.showNotificationsFragment()
            // The vehicle list is only shown when notifications are enabled as well.
            if (userDataRepository.isVehicleListEnabled()) {
                view?.showVehicleListFragment()
            }
        }
        // Beta options are only shown in alpha builds
        view?.setBetaOptionsVisible("prod" == "alpha")
    }

    override fun loadData() {
        // userVehicleDao must be assigned before this runs. Both lambdas passed to subscribe are empty.
        disposables.add(
            userVehicleDao.deleteAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    /**
     * Clears the stored vehicles and signs the user out of the app.
     */
    override fun signOut() {
        // deleteAll runs on the io scheduler, so logOut is called without waiting for it to
        // finish.
        loadData()
        (BaseApplication.instance as BaseApplication2).logOut()
    }
}
