/*
 * Presents account name, email, default card, password reset and sign-out for a SettingsView, on
 * top of the card loading inherited from PaymentCardsPresenter. takeView sets both the inherited
 * view and settingsView, starts the card load and the key fetch, then fills the fields. dropView
 * clears pending subscriptions and the view, so later calls made through the safe settingsView
 * calls do nothing.
 */
package app.device.main

import app.account.PaymentInfo
import app.fileupload.di.ContextHolder
import app.misarel.remote.ApiService
import app.payments.cards.ui.CardsLoadCallback
import app.payments.cards.ui.PaymentCardsPresenter
import app.settings2.DeviceInfoPoller
import app.settings2.DeviceSettings
import app.vehicle.db.UserVehicleRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Adds account fields, password reset and sign-out to the card loading it inherits.
 */
class UserInfoPresenter(
    private val userDataRepository: DeviceSettings,
    private val serverAPI: ApiService,
    contextHolder: ContextHolder?,
    deviceInfoPoller: DeviceInfoPoller?
) : PaymentCardsPresenter<SettingsView>(serverAPI, userDataRepository, contextHolder), HomeView {
    /**
     * Must be set before showDialog, or it throws UninitializedPropertyAccessException.
     */
    lateinit var userVehicleDao: UserVehicleRepository
    /**
     * Null between dropView and the next takeView.
     */
    private var settingsView: SettingsView? = null
    private val disposables = CompositeDisposable()

    override fun showDevice(stripeCustomer: PaymentInfo) {
        settingsView?.showDeviceModel(stripeCustomer)
    }

    override fun requestPasswordReset() {
        // The indicator is shown before the request, and both outcomes hide it before reporting.
        settingsView?.showLoadingIndicator()
        serverAPI.resetPassword(object : ApiService.ApiCallback<Void>() {
            override fun onSuccess(result: Void?) {
                settingsView?.hideLoadingIndicator()
                settingsView?.hideProgress()
            }

            override fun onError(reason: String) {
                settingsView?.hideLoadingIndicator()
                settingsView?.showName(reason)
            }
        })
    }

    override fun showSecondary() {
        settingsView?.showEmpty()
    }

    override fun showAction() {
        settingsView?.showLoggedOut()
    }

    override fun dropView() {
        disposables.clear()
        settingsView = null
    }

    override fun showRetry() {
        settingsView?.showProgress()
    }

    override fun onRefresh() {
        // Refresh re-attaches the current settingsView only in that flow; after dropView this
        // passes null.
        if (userDataRepository.isStripeFlow) {
            attachView(settingsView)
        }
    }

    /**
     * A view that is not a SettingsView throws ClassCastException. The base view is set before the
     * card and Stripe key requests start.
     */
    override fun takeView(viewToTake: Any?) {
        // Both the inherited view and settingsView get the same fragment.
        val fragment = viewToTake as SettingsView
        view = fragment
        loadCards()
        api.fetchStripeKey(CardsLoadCallback(this))
        settingsView = fragment
        settingsView?.showError(userDataRepository.userName)
        settingsView?.showMessage(userDataRepository.userEmail)
        settingsView?.setRefreshing(userDataRepository.isStripeFlow)
    }

    override fun showDialog() {
        // Clear the stored vehicles in the background before signing out
        disposables.add(
            userVehicleDao.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyActionRunnable.INSTANCE, ErrorLoggingConsumer.INSTANCE)
        )
        // Called right after subscribing, without waiting for the deletion to complete.
        settingsView?.signOut()
    }
}
