/*
 * Keeps the latest charger status and the selected session or lifetime mode, and turns statistic
 * keys into display text. Status updates, mode changes and takeView all end in changeMode, which
 * pushes the mode to the view and asks it to redraw, and the view then calls format for each key.
 * The mode is kept across dropView and takeView.
 */
package app.statistics

import android.content.Context
import app.box.cache.ChargeSchedule
import app.box.cache.ChargerStatus
import app.box.cache.Connection
import app.box.cache.DeviceInfo
import app.box.cache.MisaRelDevice
import app.device.add.NumberFormats
import app.device.add.UnitSystem
import app.session.mode.SessionMode

class StatisticsPresenterImpl(
    var view: StatisticsView?,
    private val context: Context,
    private val metric: Boolean
) :
    StatisticsPresenter {

    private var chargerStatus: ChargerStatus? = null
    private var statisticsMode: SessionMode = SessionMode.session

    override fun getStatus() = chargerStatus

    /**
     * Keys are matched on their suffixes, so the "stats." prefix is ignored, and every key yields
     * null until a status has arrived.
     */
    override fun format(key: String): CharSequence? {
        val status = chargerStatus
        if (status != null) {
            // Session mode reads energyStats and lifetime mode reads lifetimeStats.
            val stats = when (statisticsMode) {
                SessionMode.session -> status.energyStats
                SessionMode.lifetime -> status.lifetimeStats
            }
            return when {
                key.endsWith(".energy") -> {
                    NumberFormats.twoDecimalsAlt.format(stats.energyKwh)
                }
                key.endsWith(".charging.time") -> when (statisticsMode) {
                    SessionMode.session -> {
                        var seconds = status.secondsCharging
                        val formatter = NumberFormats.twoDecimals
                        // Splits the seconds into h:mm:ss. For example, 3725 s gives 1 hour with
                        // 125 s left, then 2 minutes with 5 s left, shown as 1:02:05.
                        val hours = seconds / 3600
                        if (hours > 0) {
                            seconds -= hours * 3600
                        }
                        val minutes = seconds / 60
                        if (minutes > 0) {
                            seconds -= minutes * 60
                        }

                        String.format("%d:%02d:%02d", hours, minutes, seconds)
                    }
                    // Lifetime mode shows three dashes in place of a duration.
                    SessionMode.lifetime -> "\u2013\u2013\u2013"
                }
                key.endsWith(".savings.money") -> {
                    NumberFormats.twoDecimals.format(stats.savings)
                }
                key.contains(".co2") -> {
                    // When metric is set, the CO2 figures are computed from energy with fixed
                    // factors instead of being read from the status.
                    val co2 = if (metric) {
                        val energy = stats.energyKwh
                        ChargerStatus.EnergyStats.Co2Stats(energy * 1.127, energy * .89 * 1.0)
                    } else stats.co2
                    if (key.endsWith(".co2.lbs")) {
                        val unitFormat = NumberFormats.twoDecimalsAlt
                        val unit = UnitSystem.load(context)
                        // Savings are nonstop minus actual emissions, scaled by weightFactor for
                        // any unit system other than IMPERIAL.
                        var savings = co2.nonstopEmissions - co2.actualEmissions
                        if (unit != UnitSystem.IMPERIAL) {
                            savings *= unit.weightFactor
                        }

                        unitFormat.format(savings)
                    } else if (key.endsWith(".co2.pct")) {
                        // For example, nonstop 10 and actual 7.5 give 25. A nonstop value of zero
                        // or less yields 0, which avoids dividing by zero.
                        NumberFormats.defaultFormat.format(
                            if (co2.nonstopEmissions > 0.0) ((co2.nonstopEmissions - co2.actualEmissions) / co2.nonstopEmissions * 100.0) else 0.0
                        )
                    } else null
                }
                else -> null
            }
        } else {
            return null
        }
    }

    override fun onStatusChanged(connection: Connection, status: ChargerStatus) {
        chargerStatus = status
        changeMode(statisticsMode)
    }

    override fun onProgress(device: MisaRelDevice, progress: Int) {
    }

    override fun onChargeChanged(connection: Connection, deviceInfo: DeviceInfo) {
    }

    override fun onConnected(connection: Connection) {
    }

    override fun onConnectionChanged(
        connection: Connection,
        state: Connection.ConnectionState
    ) {

    }

    override fun onSettingsUpdated(connection: Connection, schedule: ChargeSchedule) {
    }

    override fun changeMode(statisticsMode: SessionMode) {
        this.statisticsMode = statisticsMode
        view?.setStatisticsMode(statisticsMode)
        view?.showStatistics()
    }

    override fun dropView() {
        // Cleared on pause, so later status updates no longer reach the paused fragment.
        view = null
    }

    override fun takeView(view: StatisticsView) {
        this.view = view
        changeMode(statisticsMode)
    }

    override fun onFailure(connection: Connection, e: Exception) {
    }

    override fun onDisconnected(connection: Connection) {
    }
}
