/*
 * Drives a countdown screen: it renders the timer text, progress bar, connection label and lock
 * state that a StartChargingPresenterContract pushes to it. The presenter is attached in onResume
 * and detached in onPause, so view calls arrive only while the fragment is resumed, after
 * onCreateView has set the binding. The remaining time is not kept in this fragment but in the
 * host StartChargingActivity's startTimeMillis field, read by getRemainingTime and written by
 * setRemainingTime and saveRemainingTime.
 */
package app.charge.wait

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charger.ChargerSummary
import app.charger.Price
import app.charge.wait.state.ConnectionMode
import app.charge.wait.state.WaitStatus
import app.history.session2.ChargingSession
import app.ui.base2.BaseScreenFragment
import app.ui.binding.ProgressBinding
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.charge.ChargingV2Activity
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity
import ui.extensions.setTextOrHide
import java.util.concurrent.TimeUnit

class StartChargingFragment : BaseScreenFragment(),
        StartChargingView {

    /**
     * Must be assigned before onResume, because takeView is called on it there, and
     * showSessionDetails and showConnectionState call it directly.
     */
    lateinit var presenter: StartChargingPresenterContract

    /**
     * Set in onCreateView; every view method reads it, so none may run before the layout is
     * inflated.
     */
    private lateinit var binding: ProgressBinding

    override fun setDeviceName(deviceName: String) {
        binding.deviceName.text = deviceName
    }

    override fun showStationDetails(chargingSession: ChargingSession, deviceModel: ChargerSummary) {
    }

    /**
     * Session details are handed straight back to the presenter to start the charging session.
     */
    override fun showSessionDetails(sessionId: String, deviceModel: ChargerSummary) {
        presenter.startChargingSession(sessionId, deviceModel)
    }

    override fun showConnectionState(connectionState: ConnectionMode) {
        // The label changes only while the presenter reports a connection; otherwise the previous
        // text stays.
        if (presenter.isConnected())
            binding.connectionState.setTextOrHide(connectionState.state)
    }

    /**
     * Left empty, so an error passed here changes nothing on this screen.
     */
    override fun showError(message: String) {

    }

    /**
     * Reads the value saved on the host activity; with no attached activity it yields 0, and a
     * host of another type fails the cast.
     */
    override fun getRemainingTime(): Long = (activity as StartChargingActivity?)?.startTimeMillis
            ?: 0

    override fun showRemainingTime(remainingTimeMillis: Long) {

        // Splits the millis into whole minutes and leftover seconds, e.g. 125000 ms gives 2
        // minutes and 5 seconds, shown as "2:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTimeMillis -
                TimeUnit.MINUTES.toMillis(minutes))
        binding.timerText.text = String.format("%01d:%02d", minutes, seconds)
        // The bar is fed raw milliseconds, so the range from setProgressRange is in the same unit;
        // toInt keeps only the low 32 bits of larger values.
        binding.countdownTimer.progress = remainingTimeMillis.toInt()
    }

    override fun showCountdownState(countdownTimerState: WaitStatus) {
        // The first block sets the timer's size and captions; the second swaps the plug-in hint
        // for the unlock button once the countdown times out.
        when (countdownTimerState) {
            WaitStatus.IN_PROGRESS -> {
                binding.timerText.textSize = 48F
                // Cleared so no stale time shows until the next showRemainingTime.
                binding.timerText.text = ""
                binding.deviceLocksInText.text = getString(R.string.device_locks_in_text)
            }
            WaitStatus.TIME_OUT -> {
                binding.timerText.textSize = 36F
                binding.timerText.text = getString(R.string.time_out_text)
                binding.deviceLocksInText.text = getString(R.string.device_locked)
            }
        }
        when (countdownTimerState) {
            WaitStatus.IN_PROGRESS -> {
                binding.unlockDeviceButton.setVisibleOrGone(false)
                binding.plugInText.setVisibleOrGone(true)
            }
            WaitStatus.TIME_OUT -> {
                binding.plugInText.setVisibleOrGone(false)
                binding.unlockDeviceButton.setVisibleOrGone(true)
            }
        }
    }

    /**
     * Hands off to ChargingV2Activity with the session, charger and unit as extras, then finishes
     * the host so back navigation does not return to the countdown.
     */
    override fun showSessionStatus(sessionId: String, deviceModel: ChargerSummary, unitId: String) {
        val intent = Intent(activity, ChargingV2Activity::class.java)
        intent.putExtra("SESSION_ID", sessionId)
        intent.putExtra("DEVICE_MODEL", deviceModel)
        intent.putExtra("UNIT_ID", unitId)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Stores the first argument on the activity but displays the second; the two are separate
     * values.
     */
    override fun setRemainingTime(remainingTimeMillis: Long, startTimeMillis: Long) {
        if (activity !== null) {
            (activity as StartChargingActivity).startTimeMillis = remainingTimeMillis
        }
        showRemainingTime(startTimeMillis)
    }

    /**
     * Skipped when the fragment is detached, so the value is not kept in that case.
     */
    override fun saveRemainingTime(startTimeMillis: Long) {
        if (activity !== null) {
            (activity as StartChargingActivity).startTimeMillis = startTimeMillis
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root is not attached here; the fragment manager adds
        // the returned view.
        return with(inflater.inflate(R.layout.fragment_start_charging, null, false)) {
            binding = ProgressBinding.bind(this)
            binding.root
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops presenter calls while the screen is paused; onResume attaches it
        // again.
        presenter.dropView()
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unlock button is only made visible in the TIME_OUT state.
        binding.unlockDeviceButton.setOnClickListener(OwnerClickListener(this))
    }

    override fun getScreenName(): String = "Start charging Screen"



    override fun resetProgress() {
        binding.countdownTimer.resetProgress()
        // Forces a redraw after the reset.
        binding.countdownTimer.invalidate()
    }

    override fun setProgressRange(minimum: Int, maximum: Int) {
        binding.countdownTimer.min = minimum
        binding.countdownTimer.max = maximum
    }

    override fun hideProgress() {

    }

    /**
     * The countdown screen shows no rate.
     */
    override fun showSessionInfo(cost: Price) {
    }

    override fun showCountdown() {
    }

    companion object {
        @JvmField val INITIAL_VALUE = 0
    }
}
