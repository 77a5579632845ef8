/*
 * Waits up to two minutes for a vehicle to be plugged into the selected outlet once a session
 * exists. takeView reads a start timestamp back from the view (saveRemainingTime stores it and
 * getRemainingTime returns it), so the countdown resumes across view changes instead of
 * restarting. A CountdownTimer ticks every 100 ms, redraws progress and polls while the socket is
 * down. Socket connection events are handled on the main thread, and station messages go to
 * handleStation. When the outlet reports Plugged or Charging, waiting stops and the session status
 * opens. stopAll clears the subscriptions, the timer and the station feed, and both dropView and
 * unlockDevice call it.
 */
package app.charge.wait

import android.os.CountDownTimer
import app.charge.base.BaseChargePresenter
import app.charge.wait.state.ConnectionMode
import app.charge.wait.state.WaitStatus
import app.charger.ChargerSummary
import app.device.model.ActivationState
import app.device.model.toStation
import app.device.model.UnitState2 as UnitState
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.websocket.SubscriptionTimer
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionPolicy
import app.ws.model.event.ConnectionState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.swagger.client.v2.model.StationDetails
import rx.observer.CallbackObserver

class StationWaitPresenter(
        mApi: ApiService,
        mUserDataRepository: DeviceSettings,
        @JvmField val mSubscriptionController: SubscriptionTimer<StationDetails>,
        internal var mSessionId: String,
        @JvmField internal var mDeviceModel: ChargerSummary) : BaseChargePresenter<StartChargingView>(mApi, mUserDataRepository),StartChargingPresenterContract {

    // How long to wait for the unit to report a plugged-in vehicle
    private val timeoutMillis = 120000L
    /**
     * Null until the first countdown starts. cancelTimer does not null it, so a finished or
     * cancelled timer stays referenced.
     */
    private var timer: CountdownTimer? = null

    /**
     * Set and cleared together with the base view field in takeView and dropView.
     */
    var startChargingView: StartChargingView? = null
    /**
     * Holds the poll subscriptions. It is cleared on plug-in and in stopAll.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Saving 0 makes takeView treat the wait as new, so it takes the current time as the start and
     * runs the full two minutes.
     */
    override fun startChargingSession(sessionId: String, deviceModel: ChargerSummary) {
        mSessionId = sessionId
        mDeviceModel = deviceModel
        startChargingView?.resetProgress()
        startChargingView?.saveRemainingTime(0L)
        takeView(startChargingView)
    }

    /**
     * A zero start means now, and that time is saved to the view. For example, a start 30 s ago
     * gives a new 90000 ms timer, while a start 120 s or more ago shows time-out instead.
     */
    private fun startCountdown(startTime: Long) {
        var start = startTime

        if (start == 0L) {
            start = System.currentTimeMillis()
            startChargingView?.saveRemainingTime(start)
        }
        // Uses mDeviceModel, the summary held since construction or startChargingSession, not a
        // freshly fetched one.
        if (isPlugged(mDeviceModel)) {
            cancelTimer()
            startChargingView?.showSessionStatus(mSessionId, mDeviceModel, mDeviceModel.selectedUnitId)
        } else {
            if (System.currentTimeMillis() - start >= timeoutMillis) {
                cancelTimer()
                showTimeOut()
            } else {
                // The old timer is cancelled before it is replaced, so two timers never update the
                // view at once.
                cancelTimer()
                val remainingMillis = timeoutMillis - (System.currentTimeMillis() - start)
                timer = CountdownTimer(remainingMillis)
                timer!!.start()
            }
        }
    }

    /**
     * An inactive session only stops station updates, and the countdown keeps running.
     */
    fun handleStation(summary: ChargerSummary) {
        if (isInactive(summary)) {
            mSubscriptionController.unsubscribeStation(mDeviceModel.id)
        } else {
            if (isPlugged(summary)) {
                // Clearing disposables drops any poll still in flight before leaving the wait.
                disposables.clear()
                cancelTimer()
                startChargingView?.showSessionStatus(mSessionId, mDeviceModel, mDeviceModel.selectedUnitId)
            }
        }
    }

    /**
     * Abandons the wait and asks the base flow to start a new session for the same charger.
     */
    override fun unlockDevice() {
        stopAll()
        requestPlan(mDeviceModel)
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    private fun showTimeOut() {
        startChargingView?.showCountdownState(WaitStatus.TIME_OUT)
    }

    private fun isPlugged(summary: ChargerSummary): Boolean {
        // The outlet is looked up by mDeviceModel's selected unit id, even on the summary passed
        // in.
        val state = summary.getOutletById(mDeviceModel.selectedUnitId)?.state
        return state == UnitState.Plugged || state == UnitState.Charging
    }

    private fun isInactive(summary: ChargerSummary): Boolean {
        // True only when the primary plug's session status equals INACTIVE. A missing plug,
        // session or status gives false.
        val session = summary.getOutletById(mDeviceModel.selectedUnitId).primaryPlug?.session
        val status = session?.status
        return status?.equals(ActivationState.INACTIVE) ?: false
    }

    override fun isConnected(): Boolean {
        return ("prod" == "alpha")
    }

    fun stopAll() {
        disposables.clear()
        cancelTimer()
        // Unsubscribes the station before closing the connection, so the station feed is ended
        // while the socket may still be open.
        mSubscriptionController.unsubscribeStation(mDeviceModel.id)
        mSubscriptionController.closeIfConnected(ConnectionPolicy.DEFAULT)
    }

    override fun dropView() {
        view = null
        startChargingView = null
        stopAll()
    }

    override fun takeView(view: StartChargingView?) {
        this.view = view
        this.startChargingView = view
        startChargingView?.hideLoadingIndicator()

        startChargingView?.setDeviceName(mDeviceModel.getName())
        // The range matches timeoutMillis in milliseconds.
        startChargingView?.setProgressRange(0, 120000)
        if (timeoutMillis == 120000L || !isInactive(mDeviceModel)) {
            val currentView = startChargingView
            if (currentView != null) {
                var startTime = currentView.getRemainingTime()
                if (startTime == 0L) {
                    startTime = System.currentTimeMillis()
                }

                // A saved start two minutes old or more shows time-out at once, without a timer.
                if (System.currentTimeMillis() - startTime >= timeoutMillis) {
                    showTimeOut()
                } else {
                    startCountdown(startTime)
                    // For example, a start saved 45 s ago gives 75000 ms shown as remaining.
                    val remainingMillis = timeoutMillis - (System.currentTimeMillis() - startTime)
                    startChargingView?.showCountdownState(WaitStatus.IN_PROGRESS)
                    startChargingView?.showRemainingTime(remainingMillis)
                }
            }

            // Events are delivered on the main thread, so the view calls in the callback run
            // there.
            val obs= mSubscriptionController.connectionEvents
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LoadingConsumer(this))
            obs.subscribe(
                    CallbackObserver<ConnectionEvent> {
                        callback = { event ->
                            when (event.connectionState) {
                                // On open, the countdown is re-synced from the saved start and the
                                // station feed is requested.
                                ConnectionState.OPENED -> {
                                    startChargingView?.let {
                                        startCountdown(it.getRemainingTime())
                                    }
                                    mSubscriptionController.subscribeStation(mDeviceModel.id)
                                }
                                ConnectionState.MESSAGE_RECEIVED -> {
                                    // Only the first station in a message is used. A conversion
                                    // error is printed and ignored.
                                    val stations = (mSubscriptionController.parser.parseList(event.message, StationDetails::class.java))
                                    if (!stations.isEmpty()) {
                                        try {
                                            handleStation(toStation(stations[0]))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // While reconnecting, each 50th timer tick polls instead.
                                ConnectionState.FAILED -> mSubscriptionController.reconnect()
                                ConnectionState.CLOSED -> {
                                    // Restart the countdown only if no timer is still running
                                    if (timer == null || timer?.remainingMillis==0L) {
                                        startChargingView?.let {
                                            startCountdown(it.getRemainingTime())
                                        }
                                    }
                                }
                            }
                        }
                    })
        } else {
            showTimeOut()
        }
    }

    /**
     * Created with the remaining time and ticks every 100 ms. Each update rounds to 100 ms and
     * redraws the view. Every 50th call (about 5 s) refreshes the connection mode, and polls if
     * the socket is down.
     */
    inner class CountdownTimer(millis: Long) : CountDownTimer(millis, 100) {

        var remainingMillis = millis
        private var tickCount: Int = 0

        /**
         * Runs before start(), so the view is drawn at once. Because this is call 0, the first
         * connection check and any poll also happen immediately.
         */
        init {
            updateRemaining(millis)
        }

        fun updateRemaining(remainingMillis: Long) {
            this.remainingMillis = remainingMillis
            // For example, 87654 ms becomes 876.54, rounds to 877, and gives 87700.
            val roundedMillis = Math.round(remainingMillis / 100.0) * 100
            startChargingView?.showCountdownState(WaitStatus.IN_PROGRESS)
            // The first argument is the implied start time. With 87700 ms left, 32300 ms have
            // elapsed, so it passes now minus 32300.
            startChargingView?.setRemainingTime(System.currentTimeMillis()
                    - (timeoutMillis - roundedMillis).toInt(), roundedMillis)
            // Reached through onFinish, which passes 0.
            if (remainingMillis == 0L) {
                cancelTimer()
                showTimeOut()
            } else if (tickCount % 50 == 0) {
                // Every 50 ticks, refresh the connection mode and poll while the socket is down
                if (mSubscriptionController.isConnected) {
                    startChargingView?.showConnectionState(ConnectionMode.WS_CONNECTION)
                } else {
                    startChargingView?.showConnectionState(ConnectionMode.POLLING)
                }

                if (!mSubscriptionController.isConnected) {
                    Single.create(FetchOnSubscribe(this@StationWaitPresenter))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(DisposableConsumer(this@StationWaitPresenter))
                            .subscribe(ResultConsumer(this@StationWaitPresenter), ErrorConsumer.INSTANCE)
                }

            }

            // Counts every update, including the one made in init.
            tickCount++
        }

        override fun onFinish() {
            updateRemaining(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            updateRemaining(millisUntilFinished)
        }

    }
}
