/*
 * Keeps a charging-session screen in step with one charger unit until that unit's primary plug
 * session turns inactive. takeView renders the injected ChargerSummary, then listens to websocket
 * connection events: an open socket subscribes to the station, each message replaces the model
 * through handleDeviceModel, a closed socket reconnects, and a failed one registers this presenter
 * with the DeviceModelSource instead. The mutable deviceModel is shared by these paths and by
 * refresh, and every change re-renders through refreshView. dropView or an inactive session stops
 * whichever update source is active.
 */
package app.session.info

import app.charger.ChargerSummary
import app.charge.base.BaseChargePresenter
import app.device.model.ActivationState
import app.device.model.toStation
import app.device.model.UnitState2 as UnitState
import app.device.state.DeviceModelSource
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.util.showErrorMessage
import app.websocket.SubscriptionTimer
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionPolicy
import app.ws.model.event.ConnectionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.swagger.client.v2.model.StationDetails
import rx.observer.CallbackObserver

class StartChargingPresenter(api: ApiService,
                             userData: DeviceSettings,
                             private var deviceModelInfoProvider: DeviceModelSource,
                             private val subscriptionController: SubscriptionTimer<StationDetails>,
                             private val sessionId: String,
                             var deviceModel: ChargerSummary,
                             private val unitId: String) :
        BaseChargePresenter<ChargingSessionView>(api, userData), ChargingSessionPresenter {

    var chargingSessionView: ChargingSessionView? = null
    @JvmField val disposables = CompositeDisposable()

    init {
        // Seeds the base class's pending session; while it is non-null, refreshView does not offer
        // the charge button, and stopCharge has a session to clear.
        pendingSessionId = sessionId
    }

    override fun takeView(chargingView: ChargingSessionView) {
        view = chargingView
        chargingSessionView = chargingView
        // Rendered before subscribing, so the screen shows the injected charger before any socket
        // event arrives.
        refreshView()

        // Subscribed on the io scheduler but observed on the main thread, so the callback may
        // update the view directly.
        subscriptionController.connectionEvents.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SessionInfoConsumer(this))
                .subscribe(CallbackObserver<ConnectionEvent> {
                    callback = { (connectionState, message) ->
                        when (connectionState) {
                            // Station updates are requested only once the socket reports it is
                            // open.
                            ConnectionState.OPENED -> subscriptionController.subscribeStation(deviceModel.id)
                            ConnectionState.MESSAGE_RECEIVED -> {
                                val items = subscriptionController.parser.parseList(
                                        message, StationDetails::class.java)
                                // Only the first parsed station is used; an empty list is ignored.
                                if (!items.isEmpty()) {
                                    try {
                                        handleDeviceModel(toStation(items[0]))
                                    } catch (e: Exception) {
                                        // Conversion or handling errors are printed and swallowed,
                                        // so they do not propagate out of the callback.
                                        e.printStackTrace()
                                    }

                                }
                            }
                            ConnectionState.CLOSED -> subscriptionController.reconnect()
                            // On failure, the presenter registers as a listener with the device
                            // model source; stopSubscription removes it again when the socket is
                            // not connected.
                            ConnectionState.FAILED -> deviceModelInfoProvider.addListener(this@StartChargingPresenter, api)
                        }
                    }
                })
    }

    override fun dropView() {
        view = null
        chargingSessionView = null
        // Clears the disposables and stops the active update source so no further update reaches a
        // detached view.
        disposables.clear()
        stopSubscription()
    }

    override fun onDeviceUpdated(deviceModel: ChargerSummary) {
        handleDeviceModel(deviceModel)
    }

    override fun refresh() {
        // Both outcomes end the refreshing indicator; only success replaces the shared model and
        // re-renders.
        api.fetchChargerDetails(deviceModel.id, object : ApiService.ApiCallback<ChargerSummary>() {
            override fun onError(s: String) {
                chargingSessionView?.setRefreshing(false)
                chargingSessionView?.let {
                    showErrorMessage(it, message = s)
                }
            }

            override fun onSuccess(result: ChargerSummary) {
                chargingSessionView?.setRefreshing(false)
                deviceModel = result
                refreshView()
            }
        })
    }

    override fun stopCharge() {
        // Does nothing when no session is pending.
        pendingSessionId?.let { clearPendingSession(it) }
    }

    override fun startCharge() {
        with(deviceModel) {
            // Tags the shared model with this screen's unit, so requestPlan receives it.
            this.selectedUnitId = this@StartChargingPresenter.unitId
        }
        requestPlan(deviceModel)
    }

    fun handleDeviceModel(model: ChargerSummary) {
        deviceModel = model
        refreshView()
        // Once the unit's primary plug session reports INACTIVE, updates are stopped first so
        // later station messages cannot call loadSession again, then the pending session is loaded
        // with the new model; a missing plug or session never matches.
        if (model.getOutletById(unitId).primaryPlug?.session?.status == ActivationState.INACTIVE) {
            disposables.clear()
            stopSubscription()
            loadSession(this@StartChargingPresenter.pendingSessionId, model)
        }
    }

    fun stopSubscription() {
        if (subscriptionController.isConnected) {
            subscriptionController.closeIfConnected(ConnectionPolicy.DEFAULT)
        } else {
            deviceModelInfoProvider.removeListener(this)
        }
    }

    fun refreshView() {
        // Stops rendering when the unit is not found on the charger; the lookup is repeated on the
        // next line.
        deviceModel?.getOutletById(unitId) ?: return
        val currentUnit = deviceModel.getOutletById(unitId)
        chargingSessionView?.showSessionInfo(currentUnit)
        chargingSessionView?.showPlugs(currentUnit.plugs, userData.kwUnit, currentUnit)
        chargingSessionView?.showAddress(deviceModel)
        chargingSessionView?.showMaxPower(currentUnit.primaryPlug?.power?.toDouble(), userData.kwUnit)
        val primaryPlug = currentUnit.primaryPlug
        // Prefer the live plug power when it is positive, otherwise fall back to the plug's rated power
        val chargingPower = primaryPlug?.plugState?.power?.takeIf { it.toDouble() > 0.0 }
                ?: primaryPlug?.power
        // Rate is the power times the user's distance ratio, e.g. 7.2 with a ratio of 4 gives
        // 28.8; it stays null when no power is known.
        val chargingRate = chargingPower?.let { userData.distanceRatio.toDouble() * it.toDouble() }
        chargingSessionView?.showChargingRate(chargingRate, userData.unitLabelShort)
        val price = currentUnit.siteLocation
        // A null siteLocation leads to showCountdown; otherwise it goes to the price overload of
        // showSessionInfo.
        if (price == null) {
            chargingSessionView?.showCountdown()
        } else {
            chargingSessionView?.showSessionInfo(price)
        }
        val state = currentUnit.state
        // A charging unit gets the stop button; a plugged or standby unit gets the charge button
        // only when no session is pending; any other state leaves the buttons unchanged.
        if (state == UnitState.Charging) {
            chargingSessionView?.showStopButton()
        } else if ((state == UnitState.Plugged || state == UnitState.Standby) && pendingSessionId == null) {
            chargingSessionView?.hideLoadingIndicator()
            chargingSessionView?.showChargeButton()
        }
    }

}
