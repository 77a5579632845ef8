/*
 * Presents one charger's details and keeps them current. takeView attaches the view, starts a
 * five-second polling timer and shows the available outlet, then fetches fresh data through
 * InitialLoadCallback. Each poll's fetch goes to RefreshCallback, which sets the timer again, so
 * polling repeats until dropView clears the view and cancels the timer. mSelectedUnitId is set by
 * showUnit and used by every refresh path, so the same unit is shown again after the model is
 * replaced. Payment results are posted through a Handler bound to the looper of the thread that
 * built the presenter.
 */
package app.details.di

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.Pair

import app.cache.disk.DateFormatter
import app.charge.base.BaseChargePresenter
import app.charge.base.StartChargeCallback
import app.charge.unit.action.ChargeActionType
import app.charger.ChargerSummary
import app.charger.Price
import app.device.model.ChargingUnit
import app.device.model.PayResult
import app.misarel.remote.ApiService
import app.map.marker.MarkerModel
import app.map.marker.MarkerType
import app.settings2.DeviceSettings
import app.util.showAlert

/**
 * deviceDetailsView holds the same view as view. Both are set in takeView and cleared in dropView.
 */
class UnitPresenter(mApi: ApiService, mUserDataRepository: DeviceSettings, var mDeviceModel: ChargerSummary, val timeFormatterUtil: DateFormatter) : BaseChargePresenter<DeviceDetailsView>(mApi, mUserDataRepository), DeviceDetailsPresenter {


    /**
     * Tags payment-result messages. handleMessage ignores the content of any message with another
     * code.
     */
    val REFRESH_MESSAGE_WHAT : Int = 1

    /**
     * If a new model has no outlet with this id, the screen keeps showing the previous unit.
     */
    var mSelectedUnitId: String? = null
    public var deviceDetailsView : DeviceDetailsView? = null

    var refreshTimer : CountDownTimer? = null

    @SuppressLint("HandlerLeak")
    val handler : Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            deviceDetailsView?.hideLoadingIndicator()
            if (msg.what == REFRESH_MESSAGE_WHAT) {
                // The cast holds because onPaymentResult puts only a Map into obj.
                val payResult = PayResult(msg.obj as Map<String, String>)
                when(payResult.status) {
                    PayResult.ResultStatus.SUCCESS -> {
                        api.fetchChargerDetails(mDeviceModel.id, StartChargeCallback(this@UnitPresenter, mDeviceModel))
                    }
                    PayResult.ResultStatus.OTHER -> {
                        // The session just started; the model loaded before it has none, so the
                        // unit's session id is only the fallback.
                        val sessionId = pendingSessionId ?: mDeviceModel.getOutletById(mSelectedUnitId)?.primaryPlug?.session?.sessionId
                        clearPendingSession(sessionId)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Wrapping the result in a Message makes handling run on the handler's thread, whichever
     * thread calls this.
     */
    override fun onPaymentResult(result: Map<String, String>) {
        val paymentMessage = Message()
        paymentMessage.what = REFRESH_MESSAGE_WHAT
        paymentMessage.obj = result
        handler.sendMessage(paymentMessage)
    }

    /**
     * Only START_CHARGING acts. also stamps the selected unit id onto the current model object
     * itself before requestPlan gets it.
     */
    override fun showDeviceState(buttonType: ChargeActionType) {
        when(buttonType) {
            ChargeActionType.START_CHARGING -> {
                requestPlan(mDeviceModel.also { it.selectedUnitId = mSelectedUnitId })
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Pull-to-refresh fetch, separate from polling. It does not restart the timer. The refreshing
     * state is cleared on both success and error.
     */
    override fun refresh() {
        api.fetchChargerDetails(mDeviceModel.id, object : ApiService.ApiCallback<ChargerSummary>() {
            override fun onSuccess(result: ChargerSummary) {
                deviceDetailsView?.setRefreshing(false)
                mDeviceModel = result
                if (mDeviceModel.getOutletById(mSelectedUnitId) != null) {
                    showUnit(mDeviceModel.getOutletById(mSelectedUnitId))
                }
            }
            override fun onError(reason: String) {
                deviceDetailsView?.setRefreshing(false)
                deviceDetailsView?.let{ showAlert(it, null, reason) }
            }
        })
    }

    /**
     * Cancelling the timer stops future polls. A fetch already in flight is stopped by the view
     * check in startRefreshTimer.
     */
    override fun dropView() {
        view = null
        deviceDetailsView = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    fun startRefreshTimer() {
        // Without a view the polling chain ends here, so a fetch that answers after dropView does
        // not restart it.
        if (view == null) {
            return
        }
        // Both the length and the interval are 5000 ms, so this works as a single five-second
        // delay and onTick does nothing. Since the next timer starts only when the fetch answers,
        // the time between polls is five seconds plus the response time.
        refreshTimer = object: CountDownTimer(5000, 5000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                api.fetchChargerDetails(mDeviceModel.id, RefreshCallback(this@UnitPresenter))
            }
        };
        refreshTimer?.start()
    }

    /**
     * The view must be set before startRefreshTimer runs. Otherwise its null check returns at once
     * and polling never starts.
     */
    override fun takeView(view: DeviceDetailsView?) {
        this.view = view
        this.deviceDetailsView = view
        startRefreshTimer()
        // With no available outlet, an error is shown and no initial fetch happens, although the
        // polling timer is already running.
        if (mDeviceModel.availableOutlet == null) {
            this.deviceDetailsView?.showDeviceError()
        } else {
            showUnit(mDeviceModel.availableOutlet)
            this.deviceDetailsView?.showLoadingIndicator()
            api.fetchChargerDetails(mDeviceModel.id, InitialLoadCallback(this))
        }
    }

    override fun showError(selectedUnitId: String) {
        if (mDeviceModel.getOutletById(selectedUnitId) != null) {
            showUnit(mDeviceModel.getOutletById(selectedUnitId))
        }
    }

    /**
     * Records the unit id first, then sends the view the unit with all outlets, its names,
     * address, opening hours, energy and rate.
     */
    fun showUnit(unit: ChargingUnit) {
        mSelectedUnitId = unit.unitId

        deviceDetailsView?.showUnitState(unit, mDeviceModel.outlets)

        deviceDetailsView?.setSerialNumber(unit.displayName)
        deviceDetailsView?.setDeviceName(mDeviceModel.getName())

        val deviceAddress = mDeviceModel.meter?.address
        val deviceAddressStr: String? = deviceAddress?.formatAddress()
        val latitude: Double? = deviceAddress?.latitude?.toDouble()
        val longitude: Double? = deviceAddress?.longitude?.toDouble()
        // A map marker is built only when both coordinates exist. Otherwise StationClickListener
        // gets null, and the address list may hold a null string.
        val addressMarker: MarkerModel? = if (latitude != null && longitude != null ) MarkerModel(MarkerType.STATION, mDeviceModel.id, mDeviceModel.getName(),
                Pair(latitude, longitude)) else null
        deviceDetailsView?.showAddressDetails(arrayListOf(deviceAddressStr), StationClickListener(addressMarker, this))

        val unitType = unit.unitType
        val rules = mDeviceModel.meter?.rules
        if (rules != null) {
            // Every rule whose type equals the unit's type is applied in list order, so several
            // matches each push their hours to the view.
            for (rule in rules) {
                if (rule.type == unitType) {
                    // Weekday hours come from title and subtitle and have three outcomes. A
                    // full-day match shows all day, isNotAllDay returning false shows unavailable,
                    // and otherwise the formatted range is shown, or unavailable if it is empty.
                    if (timeFormatterUtil.matchesAllDayRange(rule.enabled, rule.title, rule.subtitle)) {
                        deviceDetailsView?.showWeekdaysAllDay()
                    } else {
                        if (!timeFormatterUtil.isNotAllDay(rule.title, rule.subtitle)) {
                            deviceDetailsView?.showWeekdaysUnavailable()
                        } else {
                            val weekdaysHours = timeFormatterUtil.formatTimeRange(rule.title, rule.subtitle)
                            if (weekdaysHours.isEmpty()) {
                                deviceDetailsView?.showWeekdaysUnavailable()
                            } else {
                                deviceDetailsView?.setWeekdaysHours(weekdaysHours)
                            }
                        }
                    }
                    // Weekend hours go through the same decision chain, using the note and url
                    // fields.
                    if (timeFormatterUtil.matchesAllDayRange(rule.enabled, rule.note, rule.url)) {
                        deviceDetailsView?.showWeekendAllDay()
                    } else {
                        if (!timeFormatterUtil.isNotAllDay(rule.note, rule.url)) {
                            deviceDetailsView?.showWeekendUnavailable()
                        } else {
                            val weekendHours = timeFormatterUtil.formatTimeRange(rule.note, rule.url)
                            if (weekendHours.isEmpty()) {
                                deviceDetailsView?.showWeekendUnavailable()
                            } else {
                                deviceDetailsView?.setWeekendHours(weekendHours)
                            }
                        }
                    }
                }
            }
        }

        // The unit's rate value is shown as lifetime energy, in the user's chosen kWh unit.
        this.deviceDetailsView?.showLifetimeEnergy(unit.rate, userData.getKwhUnit())

        // The unit's Price comes from siteLocation. Null shows the free-rate text through
        // showCountdown, and otherwise the pricing lines are shown.
        val rateInfo: Price? = unit.siteLocation
        if (rateInfo == null) {
            deviceDetailsView?.showCountdown()
        } else {
            deviceDetailsView?.showSessionInfo(rateInfo)
        }
    }
}
