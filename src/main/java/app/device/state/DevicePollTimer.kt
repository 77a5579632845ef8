/*
 * Polls charger details every five seconds. Each timer counts down once and then fetches details
 * for the model's device. Its callback stores the result, notifies the listeners and starts a
 * fresh timer. The callback records which timer was current when it was created, so the chain
 * stops once the listeners are gone or the model holds another timer.
 */
package app.device.state

import android.os.CountDownTimer
import app.charger.ChargerSummary
import app.misarel.remote.ApiService

class DevicePollTimer(val model: DeviceModel) : CountDownTimer(5000L,
    5000L) {
    override fun onFinish() {
        model.service?.fetchChargerDetails(model.device?.id, DevicePollCallback(model))
    }

    override fun onTick(millisUntilFinished: Long) {

    }

    class DevicePollCallback(val model: DeviceModel) : ApiService.ApiCallback<ChargerSummary>() {
        private val owner = model.pollTimer

        /**
         * True only if listeners remain and no removal or newer timer has replaced the timer that
         * started this fetch, so two polling chains never run at once.
         */
        private fun isCurrent(): Boolean = model.listeners.isNotEmpty() && model.pollTimer === owner

        override fun onError(reason: String?) {
            "reason $reason".trace()
            if (!isCurrent()) return
            model.pollTimer = DevicePollTimer(model).apply {
                start()
            }
        }

        override fun onSuccess(result: ChargerSummary) {
            // The device and the listeners are updated even when the chain is no longer current.
            model.device = result
            for (listener in model.listeners) {
                listener?.onDeviceUpdated(result)
            }

            if (!isCurrent()) return
            model.pollTimer = DevicePollTimer(model).apply {
                start()
            }
        }
    }
}
