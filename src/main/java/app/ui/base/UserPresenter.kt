/*
 * Base presenter that loads the signed-in user's data and then sends the view to tutorials or
 * chargers. loadData shows the loader and starts several ApiService requests. Only the account
 * request leads to navigation: on success it saves the profile and calls
 * loadUserSessionsAndVehicles; on failure it resets the application and shows the reason.
 * Enterprise users get sessions and vehicles zipped on an io thread and delivered on the main
 * thread to SignInResultConsumer or SignInErrorConsumer. Other users get the vehicle list through
 * LoadErrorCallback, which ends in onSessionsLoaded. The view field must be set for any result to
 * reach the screen.
 */
package app.ui.base

import app.account.Account
import app.charger.connector.VehicleDetails
import app.charger.connector.VehicleModel2
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import io.reactivex.Single
import mvp.base.Presenter

abstract class UserPresenter<T : MainNavigator>(@JvmField var userRepository: DeviceSettings, @JvmField val api: ApiService) : Presenter<T> {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField var view: T? = null

    /**
     * It defaults to true, and shouldShowTutorials is true only while it stays set and the user is
     * an enterprise user.
     */
    @JvmField var firstRunPending = true

    open fun loadData() {
        view?.showLoadingIndicator()

        api.fetchVehicleModels(VehiclesCallback())
        api.fetchVehicleModels(SessionsCallback())

        api.fetchOrganizationId(object: ApiService.ApiCallback<String>(){
            override fun onSuccess(result: String?) {
                userRepository.setOrganizationIdValue(result)
            }

            override fun onError(reason: String) {

            }
        })

        api.fetchAccount(object: ApiService.ApiCallback<Account>(){

            override fun onError(reason: String) {
                view?.resetApplication()
                view?.hideLoadingIndicator()
                view?.showErrorMessage(reason)
            }

            override fun onSuccess(result: Account?) {
                userRepository.saveUserProfile(result)
                loadUserSessionsAndVehicles()
            }

        })
    }

    fun shouldShowTutorials() = userRepository.isEnterpriseUser() && firstRunPending

    open fun loadUserSessionsAndVehicles() {

        if (userRepository.isEnterpriseUser()) {
            //  User sessions, an empty list on error
            val sessionObservable = Single.create(SessionObservable(this))
                .onErrorReturn(EmptyListOnError.INSTANCE)
            //  User vehicles
            val vehicleObservable = Single.create(UserObservable(this))



            // zip emits only after both singles succeed. onErrorReturn replaces the session side's
            // errors, so only a vehicle failure reaches SignInErrorConsumer. The subscription is
            // kept in disposables.
            disposables.add(Single.zip(sessionObservable, vehicleObservable, ListPairCombiner.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(SignInResultConsumer(this), SignInErrorConsumer(this)))
        } else {
            //  Vehicles of the account
            api.loadVehicleList(LoadErrorCallback(this))
        }
    }

    /**
     * Cases: an empty list gives the vehicle-alert screen, which is tutorials for an enterprise
     * user with firstRunPending set and chargers otherwise. A null or non-empty list gives
     * openTutorialsOrChargers(shouldShowTutorials()). With view null, every call is skipped.
     */
    fun onSessionsLoaded(vehicleList: List<VehicleDetails>?) = view.run {
        this?.hideLoadingIndicator()

        if (vehicleList?.isEmpty() == true) {
            if (shouldShowTutorials()) {
                this?.openTutorialsWithVehicleAlert()
            } else {
                this?.openChargersWithVehicleAlert()
            }
        } else {
            this?.openTutorialsOrChargers(shouldShowTutorials())
        }
    }

    /**
     * The results of this request are discarded, and the navigation in loadData does not wait on
     * it.
     */
    class VehiclesCallback : ApiService.ApiCallback<List<VehicleModel2>>() {


        override fun onSuccess(result: List<VehicleModel2>?) {

        }

        override fun onError(reason: String) {
        }
    }

    class SessionsCallback : ApiService.ApiCallback<List<VehicleModel2>>() {


        override fun onSuccess(result: List<VehicleModel2>?) {
        }

        override fun onError(reason: String) {
        }
    }
}
