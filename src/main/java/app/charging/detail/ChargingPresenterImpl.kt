/*
 * Shows the live state of one outlet, picked by mUnitId on a charger, and the vehicles that can
 * charge from it. Data comes in three ways: device updates through onDeviceUpdated, a one-off
 * fetch in startCharging, and socket connection events that start in takeView. Each of these
 * replaces mDeviceModel and calls updateCharging, which reads the outlet and draws parameters,
 * timings, price and buttons. The vehicle list loaded in takeView goes through setSessions, which
 * picks a default vehicle and builds lastSession; updateCharging uses that object for distance and
 * percent. Subscriptions are gathered in disposables and pollSubscription, and dropView releases
 * them, so takeView must come first for anything to reach the screen.
 */
package app.charging.detail

import com.renlario.juicenetenterprise.BuildConfig
import com.renlario.juicenetenterprise.R
import rx.observer.CallbackObserver
import app.charge.base.BaseChargePresenter
import app.charger.ChargerSummary
import app.charger.connector.VehicleDetails
import app.cache.disk.DateFormatter
import app.device.model.ActivationState
import app.device.model.UnitState2
import app.device.state.context.ContextHolder
import app.device.state.DeviceModelSource
import app.device.state.charging.ChargingSession
import app.device.state.charging.ChargingDetails
import app.device.state.charging.ChargingVM
import app.device.state.charging.DistanceModel
import app.device.state.charging.SessionParameterVM
import app.misarel.remote.ApiService
import app.obriza.news.list.NewsFragmentUtils.getCurrencySymbol
import app.settings2.DeviceSettings
import app.util.formatDouble
import app.util.formatNumber
import app.vehicle.state.NamedFlag
import app.websocket.SubscriptionTimer
import app.ws.model.event.ConnectionPolicy
import io.swagger.client.v2.model.StationDetails
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ChargingPresenterImpl(
        mApi: ApiService, private val mUserDataRepository: DeviceSettings,
        val mDeviceModelInfoProvider: DeviceModelSource,
        private val mSessionParametersMapper: ContextHolder,
        val mSubscriptionController: SubscriptionTimer<StationDetails>,
        private val mTimeFormatterUtil: DateFormatter,
        val mUnitId: String,
        var mDeviceModel: ChargerSummary,
        private val mSessionId: String
) : BaseChargePresenter<ChargingView>(mApi, mUserDataRepository), ChargingPresenter {
    init {
        // Set at construction so stopCharging, refreshSession and onSessionClosed see the session
        // id before any update arrives.
        pendingSessionId = mSessionId
    }

    /**
     * Typed copy of the base view. It is null before takeView and after dropView, so every view
     * call below uses ?. and is skipped at those times.
     */
    private var chargingView: ChargingView? = null
    /**
     * Energy of the primary plug's session from the latest updateCharging, or 0.0 when there is
     * none; used in the parameters, the energy text and the price.
     */
    var energyAdded = 0.0
    /**
     * The pending delayed plan request from selectVehicle, kept so that a newer selection can
     * cancel it.
     */
    @JvmField var pollSubscription: Disposable? = null
    var lastSession: ChargingSession? = null
    @JvmField val disposables = CompositeDisposable()
    /**
     * Empty until setSessions runs; an empty list makes onSessionClosed open the VIN scanner.
     */
    @JvmField var sessions: List<VehicleDetails> = emptyList()

    /**
     * Only one path runs: a connected socket is closed; otherwise the provider listener is
     * removed.
     */
    fun stopUpdates() {
        if (mSubscriptionController.isConnected) {
            mSubscriptionController.closeIfConnected(ConnectionPolicy.DEFAULT)
        } else {
            mDeviceModelInfoProvider.removeListener(this)
        }
    }

    override fun onDeviceUpdated(deviceModel: ChargerSummary) {
        updateDeviceModel(deviceModel)
    }

    override fun stopCharging() {
        // Nothing happens when no session is pending.
        pendingSessionId?.let { clearPendingSession(it) }
    }

    override fun selectVehicle(index: Int) {
        // An out-of-range index gives null from getOrNull, so it is ignored, as is a vehicle that
        // is already active.
        val session = sessions.getOrNull(index)
        if (session != null && !session.getActive()) {
            // Cancelling the earlier timer means only the last choice made within three seconds is
            // saved: pick vehicle 1, then vehicle 2 one second later, and only vehicle 2 reaches
            // requestPlan.
            this.pollSubscription?.dispose()
            val completable =
                    Completable.timer(3, TimeUnit.SECONDS).doOnComplete { requestPlan(session) }
            val d = SubscriptionDisposer(this)
            completable.subscribe(d).also { pollSubscription = it }
        }
    }

    override fun refreshSession() {
        mDeviceModel.selectedUnitId = this.mUnitId
        if (mUserDataRepository.isLoggedIn()) {
            // A guest keeps whatever vehicleId the model already holds.
            mDeviceModel.vehicleId = getDefaultVehicle()?.vehicleId
        }
        loadSession(pendingSessionId, mDeviceModel)
    }

    fun getDefaultVehicle() : VehicleDetails? {
        // Takes the first active vehicle, or else the last in the list, or null when the list is
        // empty.
        val orElse = sessions.find { ev -> ev.getActive() } ?:  sessions.lastOrNull()
        // lastSession changes only when the outlet exists; if it exists but no vehicle is found,
        // lastSession becomes null.
        mDeviceModel.getOutletById(mUnitId)?.let {
            lastSession = orElse?.let { d -> ChargingSession(it, d, mUserDataRepository.distanceDivisor) }
        }
        return orElse
    }

    override fun onSessionClosed() {
        if (sessions.isEmpty()) {
            chargingView?.openVinScanner(false, true)
        } else {
            // EV parameters open only when both a pending session id and a lastSession exist;
            // otherwise nothing opens.
            pendingSessionId?.let { s ->
                lastSession?.let { session -> chargingView?.openEvParameters(s, session) }
            }
        }
    }

    fun setSessions(sessions: List<VehicleDetails>) {
        // Label is displayName or model name, plus capacity times ratioToMeters rounded: a
        // capacity of 250.4 at ratio 1.0 gives "250" and the short unit label.
        chargingView?.setVehicles(sessions.map { vehicle ->
            NamedFlag(vehicle.displayName ?: vehicle.model.modelName, "${Math.round(vehicle.getCapacity().toDouble() * mUserDataRepository.distanceUnit.ratioToMeters)} ${mUserDataRepository.unitLabelShort}", vehicle.vehicleId, vehicle.getActive())
        })
        // Assigned after the view gets the list, because getDefaultVehicle below reads this field.
        this.sessions = sessions
        // The session is rebuilt for the loaded vehicles, so the EV parameters open at once.
        getDefaultVehicle()
    }

    fun updateCharging() {
        // Nothing is drawn when the charger has no outlet with this id.
        val model = mDeviceModel.getOutletById(mUnitId)
        if (model != null) {
            energyAdded = (model.primaryPlug?.session?.energy ?: 0.0)
            val distance = lastSession?.let { DistanceModel(it.energyRatio, mUserDataRepository.unitLabelShort) }

            // Capped so that a figure such as 104.3 shows as 100.0.
            val percentProgress = lastSession?.calculatePercentFull()?.coerceAtMost(100.0)
            val ranges = if (distance != null && percentProgress != null) {
                mSessionParametersMapper.run {
                    arrayListOf(SessionParameterVM(energyAdded.formatDouble(4),
                            context.getString(R.string.kWh_added_text)),
                            SessionParameterVM(distance.count.formatDouble(2),
                                    context.getString(R.string.template_value_added).format(distance.unitShortName)),
                            SessionParameterVM(formatNumber(percentProgress, 1, RoundingMode.DOWN),
                                    context.getString(R.string.label_charge_percentage)))
                }
            } else null
            // With no lastSession there are no parameters to show, so the ones already on screen
            // stay.
            ranges?.let { chargingView?.showSessionParameters(it) }
            chargingView?.showChargingState(ChargingVM(model,
                    "%.2f".format(energyAdded),
                    mTimeFormatterUtil.run {
                        try {
                            // The elapsed start time is read as a clock time. For "1:29:45",
                            // adding 30 s gives 1:30:15, seconds drop to 1:30:00, and the
                            // hours-and-minutes pattern gets 1 and 30; "0:05:20" becomes 0:05 and
                            // uses the minutes-only pattern.
                            val parse = SimpleDateFormat("H:mm:ss").parse(model.primaryPlug?.session?.startTime)
                            // rounds the duration to whole minutes
                            val calendar = Calendar.getInstance().apply {
                                time = parse
                                add(Calendar.SECOND, 30)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }

                            val hours = calendar.get(Calendar.HOUR_OF_DAY)
                            val minutes = calendar.get(Calendar.MINUTE)
                            if (hours == 0)  mContext.getString(R.string.pattern_time_period_minutes).format(minutes, mContext.getString(R.string.short_minutes)) else mContext.getString(R.string.pattern_time_period_hours_and_minutes).format(hours,
                                    mContext.getString(R.string.short_hours), minutes, mContext.getString(R.string.short_minutes))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            // A bad or null start time gives a null duration rather than ending
                            // the update.
                            null
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                            null
                        }
                    }, "${model.primaryPlug?.plugState?.power?.formatDouble(2)} ${mUserDataRepository.kwUnit}",
                    mTimeFormatterUtil.run {
                        // Remaining seconds split into whole hours and leftover minutes: 5000 s
                        // gives 1 h and (5000 − 3600) = 1400 s, which is 23 min; null gives an
                        // empty string.
                        val remainingTime = model.primaryPlug?.plugState?.remainingTime
                        if (remainingTime == null) "" else {
                            val unit = TimeUnit.SECONDS
                            val hours = unit.toHours(remainingTime.toLong())
                            val minutes = unit.toMinutes(remainingTime - TimeUnit.HOURS.toSeconds(hours))
                            if (hours == 0L) mContext.getString(R.string.pattern_time_period_minutes).format(minutes, mContext.getString(R.string.short_minutes)) else mContext.getString(R.string.pattern_time_period_hours_and_minutes).format(hours,
                                    mContext.getString(R.string.short_hours), minutes, mContext.getString(R.string.short_minutes))
                        }
                    }))

            val tariff = model.siteLocation
            // Without site pricing a countdown is shown in place of the cost summary.
            if (tariff == null) chargingView?.showCountdown() else {
                val pricing = ChargingDetails().also {
                    // As written, timeText holds total, powerText holds energy and energyText
                    // holds rate, each with the currency symbol in front.
                    it.timeText = "%s%s".format(getCurrencySymbol(tariff.symbol), model.siteLocation?.total?.formatDouble(2))
                    it.powerText = "%s%s".format(getCurrencySymbol(model.siteLocation?.symbol), model.siteLocation?.energy?.formatDouble(2))
                    it.energyText = "%s%s".format(getCurrencySymbol(model.siteLocation?.symbol), model.siteLocation?.rate?.formatDouble(2))
                    it.remainingText = "%s%s".format(getCurrencySymbol(model.siteLocation?.symbol), model.siteLocation?.let { t ->
                        val duration = model.primaryPlug?.session?.startTime
                        val seconds = mTimeFormatterUtil.run {
                            val cal = Calendar.getInstance()
                            try {
                                // The two-digit-hour form is tried first; when it fails, the
                                // day-prefixed form below is tried.
                                cal.time = SimpleDateFormat("HH:mm:ss").parse(duration)
                                toDecimalHours(cal)
                            } catch (e: ParseException) {
                                // durations of a day or longer carry a day prefix
                                try {
                                    cal.time = SimpleDateFormat("dd.HH:mm:ss").parse(duration)
                                    // DAY_OF_MONTH × 86400 / 3600 is days × 24, so "02.03:00:00"
                                    // adds 48 on top of the toDecimalHours value.
                                    val days = (cal.get(Calendar.DAY_OF_MONTH) * 86400 / 3600).toDouble()
                                    toDecimalHours(cal) + days
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                    0.0
                                }
                            } catch (e: NullPointerException) {
                                // A null start time adds nothing to the cost.
                                0.0
                            }
                        }
                        // Price = fixed energy + energyAdded × total + elapsed × rate; energy 1.0,
                        // 10 added, total 0.3, elapsed 1.5 and rate 2 give 1 + 3 + 3 = 7.00.
                        t.energy + energyAdded * t.total + seconds * t.rate
                    }?.formatDouble(2))
                }
                chargingView?.showSessionSummary(pricing)
            }
            when {
                // Any state not listed leaves the buttons unchanged; the charge button needs
                // Plugged or Standby and no pending session.
                model.state == UnitState2.Charging -> chargingView?.showStopButton()
                (model.state == UnitState2.Plugged || model.state == UnitState2.Standby) && pendingSessionId == null -> {
                    chargingView?.hideLoadingIndicator()
                    chargingView?.showChargeButton()
                }
            }
            // Rebuilt after drawing, so the distance and percent on screen came from the session
            // object made on the previous pass.
            lastSession = getDefaultVehicle()?.let { ChargingSession(model, it, mUserDataRepository.distanceDivisor) }
        }
    }

    /**
     * The charger fetch clears the refresh indicator on both outcomes; on success the new model is
     * drawn at once.
     */
    override fun startCharging() = api.fetchChargerDetails(mDeviceModel.id, object : ApiService.ApiCallback<ChargerSummary>() {
        override fun onSuccess(result: ChargerSummary) {
            chargingView?.setRefreshing(false)
            mDeviceModel = result
            updateCharging()
        }

        override fun onError(error: String?) {
            chargingView?.setRefreshing(false)
            chargingView?.showError(error)
        }
    })

    override fun dropView() {
        // Views are dropped first so that callbacks arriving after this call reach nothing.
        view = null
        chargingView = null
        // Clearing disposes the current subscriptions but keeps the composite usable, so
        // subscriptions added to it later still run.
        disposables.clear()
        stopUpdates()
    }

    override fun takeView(view: Any) {
        // Any object that is not a ChargingView fails here with ClassCastException.
        val mView = view as ChargingView
        this.view = mView
        this.chargingView = mView
        // Draws the model already held, before any connection event arrives.
        updateCharging()
        // The subscription is added to disposables so dropView can end it; reconnecting and
        // showing the refresh indicator happen when it is subscribed, and results come back on the
        // main thread.
        mSubscriptionController.connectionEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it); mSubscriptionController.reconnect(); chargingView?.setRefreshing(true) }
                .subscribe(CallbackObserver(ConnectionSetup(this)))
        // Vehicles load only for logged-in users and only while the list is empty; a failed load
        // is ignored and the list stays empty.
        if (mUserDataRepository.isLoggedIn() && sessions.isEmpty()) {
            disposables.add(mUserDataRepository.observeItems().subscribe(StationDetailsResultConsumer(this)))
            api.loadVehicleList(object : ApiService.ApiCallback<List<VehicleDetails>>() {
                override fun onSuccess(result: List<VehicleDetails>) {
                    setSessions(result)
                }

                override fun onError(error: String?) {
                }
            })
        }
    }

    fun updateDeviceModel(data: ChargerSummary) {
        chargingView?.setRefreshing(false)
        mDeviceModel = data
        updateCharging()
        // Only the alpha flavour shows the polling energy range.
        if (BuildConfig.FLAVOR == "alpha") mDeviceModel.getOutletById(mUnitId)?.primaryPlug?.session?.location?.let {
            chargingView?.showPollingEnergy(it.min, it.max)
        }

        val status = data.getOutletById(mUnitId)?.primaryPlug?.session?.status
        // An inactive session drops all subscriptions, stops updates and reloads the pending
        // session using the new data.
        if (status == ActivationState.INACTIVE) {
            disposables.clear()
            stopUpdates()
            loadSession(pendingSessionId, data)
        }
    }

    /**
     * Marks the vehicle as the selected one and saves it; SessionLoadCallback then sends the
     * session's new schedule.
     */
    fun requestPlan(vehicle: VehicleDetails) {
        // Added to disposables so that dropView or an inactive session cancels a save still in
        // progress.
        disposables.add(Completable.create(VehicleSaveOnSubscribe(this, vehicle)).subscribe())
    }
}
