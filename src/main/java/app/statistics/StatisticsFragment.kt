/*
 * Shows charging and statistics values in session or lifetime mode, drawn when a
 * StatisticsPresenter asks for them. The presenter is attached in onResume and detached in
 * onPause, and attaching makes it push the current mode and call showStatistics. Each value comes
 * from formatStat, which picks a TextFormatter by key: charging keys use label classes built
 * around the presenter, and keys starting with "stats" are formatted by the presenter itself.
 */
package app.statistics

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ConnectionStateLabel
import app.core.CountLabel
import app.core.FrequencyLabel
import app.core.LastSeenLabel
import app.core.PrimaryValueLabel
import app.core.SecondaryValueLabel
import app.core.TemperatureLabel
import app.core.VoltageLabel
import app.device.add.TextFormatter
import app.session.mode.SessionMode
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.databinding.StatisticPageBinding

class StatisticsFragment : Fragment(), StatisticsView {
    /**
     * JvmField exposes this as a plain public field, so it can be assigned directly as well as
     * through setPresenter.
     */
    @JvmField
    var presenter: StatisticsPresenter? = null
    /**
     * Set only between onCreateView and onDestroyView, and every update goes through binding?. so
     * calls made outside that window do nothing.
     */
    private var binding: StatisticPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = StatisticPageBinding.inflate(inflater).also { binding = it }.apply {
        session.setOnClickListener(SessionClickListener(this@StatisticsFragment))
        lifetime.setOnClickListener(LifetimeClickListener(this@StatisticsFragment))
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        presenter?.dropView()
    }

    override fun onResume() {
        super.onResume()
        presenter?.takeView(this)
    }

    override fun showLoadingIndicator() {
    }

    override fun hideLoadingIndicator() {
    }

    override fun setPresenter(presenter: StatisticsPresenter) {
        this.presenter = presenter
    }

    override fun showErrorMessage(message: String) {
    }

    override fun setStatisticsMode(statisticsMode: SessionMode) {
        // Exactly one of the two mode buttons is activated, the one matching the mode the
        // presenter sent.
        binding?.session?.isActivated = (statisticsMode == SessionMode.session)
        binding?.lifetime?.isActivated = (statisticsMode == SessionMode.lifetime)
    }

    override fun showStatistics() {
        binding?.apply {
            chargingState.text = formatStat("charging.state")
            chargingCurrent.text = formatStat("charging.current")
            chargingVoltage.text = formatStat("charging.voltage")
            chargingPower.text = formatStat("charging.power")
            chargingFrequency.text = formatStat("charging.frequency")
            statsEnergy.text = formatStat("stats.energy")
            statsChargingTime.text = formatStat("stats.charging.time")
            statsSavingsMoney.text =
                "${formatStat("stats.savings.money")}\n${getString(R.string.in_local_currency)}"
        }
    }

    /**
     * Returns null when no formatter matches the key or when the chosen formatter returns null.
     */
    fun formatStat(key: String): CharSequence? {
        var formatter: TextFormatter?  = null

        presenter.let {
            formatter = when {

                key == "charging.state" -> ConnectionStateLabel(it!!)
                key == "charging.current" -> LastSeenLabel(it!!)
                key == "charging.voltage" -> CountLabel(it!!)
                key == "charging.power" -> FrequencyLabel(it!!)
                key == "charging.frequency" -> VoltageLabel(it!!)
                key == "charging.energy" -> PrimaryValueLabel(it!!)
                key == "charging.temperature" -> TemperatureLabel(it!!, activity)
                key == "charging.co2" -> SecondaryValueLabel(it!!)
                // Stats keys go to the presenter's own format, which reads its cached charger
                // status and current mode.
                key.startsWith("stats") -> it
                else -> null
            }
        }
        return formatter?.format(key)
    }
}
