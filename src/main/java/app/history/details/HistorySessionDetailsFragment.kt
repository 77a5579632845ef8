/*
 * Displays the receipt of one past charging session: the station block, the energy, parking-time
 * and flat connection fees, and the total. onCreateView inflates the layout and caches each widget
 * in a nullable field. onResume hands the fragment to the injected presenter, which starts a
 * receipt load, and onPause takes it back. The presenter then calls the show and hide methods
 * below, which write only into the cached widgets, each through a null-safe call.
 */
package app.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cache.disk.DateFormatter
import app.charger.ChargerSummary
import app.charger.Price
import app.charger.connector.ConnectorType
import app.obriza.news.list.NewsFragmentUtils
import app.history.session2.ChargingSession
import app.rate.RateDisplay
import app.util.setImageResourceOrHide
import c.a.d.f0.receipt.Receipt
import c.a.d.f0.receipt.ReceiptItemType
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.databinding.HistoryItemDetailsBinding
import java.text.DecimalFormat
import javax.inject.Inject
import ui.extensions.setTextIfAllNotNull
import ui.extensions.setTextOrHide

class HistorySessionDetailsFragment : RateDisplay(), DetailsView {

    /**
     * Widget references stay null until onCreateView assigns them from the binding, which is why
     * every writer uses a null-safe call.
     */
    @JvmField var stationNameView: TextView? = null
    @JvmField var organizationNameView: TextView? = null
    @JvmField var locationNameView: TextView? = null
    @JvmField var serialNumberView: TextView? = null
    @JvmField var addressView: TextView? = null
    @JvmField var maxPowerTextView: TextView? = null
    @JvmField var plugTypeView: TextView? = null
    @JvmField var plugTypeIconView: ImageView? = null
    @JvmField var sessionFeesView: TextView? = null
    @JvmField var sessionTotalFeesView: TextView? = null
    @JvmField var energyFeesView: TextView? = null
    @JvmField var energyTotalFeesView: TextView? = null
    @JvmField var connectionFeesView: TextView? = null
    @JvmField var connectionTotalFeesView: TextView? = null
    @JvmField var costLabelView: TextView? = null
    @JvmField var startTimeView: TextView? = null
    @JvmField var chargingCompletedView: TextView? = null
    @JvmField var parkingStartedTimeView: TextView? = null
    @JvmField var parkingCompletedTimeView: TextView? = null

    @JvmField var receiptView: LinearLayout? = null

    /**
     * Lateinit, so onResume and onPause would throw if injection has not happened first.
     */
    @Inject lateinit var mPresenter: DetailsPresenter

    @Inject lateinit var timeFormatterUtil: DateFormatter

    /**
     * Joins the first two array elements with one space, e.g. ["A", "B"] gives "A B"; used for the
     * plug type and power type names.
     */
    private object PowerFormatter : (Array<String?>) -> String {
        override fun invoke(values: Array<String?>): String {
            return String.format("%s %s", values[0], values[1])
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the receipt area's space, so the layout keeps its size
     * after a failed load.
     */
    override fun hideContent() {
        receiptView?.visibility = View.INVISIBLE
    }

    override fun showReceipt(receiptDetailsV2: Receipt, powerUnitShortName: String?) {
        organizationNameView?.setTextOrHide(receiptDetailsV2.organizationName)
        locationNameView?.setTextOrHide(receiptDetailsV2.stationName)
        stationNameView?.setTextOrHide(receiptDetailsV2.description)
        addressView?.setTextOrHide(receiptDetailsV2.address)
        // The serial line is built as charger_sn_text, a space, then unitName.
        serialNumberView?.setTextOrHide(receiptDetailsV2.unitName) {
            String.format("%s %s", getString(R.string.charger_sn_text), receiptDetailsV2.unitName)
        }

        // maxPower is divided by 1000 before formatting; a null maxPower or a null unit name puts
        // a null into the array given to setTextIfAllNotNull. The text reads max_power_text, a
        // colon, the value and the unit.
        maxPowerTextView?.setTextIfAllNotNull(arrayOf(receiptDetailsV2.maxPower?.div(1000)?.let { String.format("%s", it) },
                powerUnitShortName)) {
            String.format("%s: %s %s", getString(R.string.max_power_text), it[0], it[1])
        }
        plugTypeView?.setTextIfAllNotNull(
                arrayOf(receiptDetailsV2.plugType?.name, receiptDetailsV2.powerType?.name),
               PowerFormatter
        )

        plugTypeIconView?.setImageResourceOrHide(ConnectorType.iconRes(receiptDetailsV2.plugType))
    }

    override fun showContent() {
        receiptView?.visibility = View.VISIBLE
    }

    /**
     * Walks every receipt item and fills the views for its type, skipping other types; when a type
     * occurs more than once, the last such item's text stays. With no items only the total line is
     * written and the fee views keep their earlier text.
     */
    override fun showFees(receiptDetails: Receipt, energyUnitShortName: String) {
        val currency = NewsFragmentUtils.getCurrencySymbol(receiptDetails.currency)

        for (item in receiptDetails.items) {
            if (item.type == ReceiptItemType.ENERGY) {
                // The energy figure is item.cost divided by 1000, printed with exactly four
                // decimals, e.g. a quotient of 12.5 becomes 12.5000. The line then reads that
                // figure, the unit, @, currency plus the rate to two decimals, / and the unit of
                // measure.
                val energyFees = DecimalFormat("0.0000").format(item.cost / 1000)
                energyFeesView?.text = energyFees + " " + energyUnitShortName + " @ " + currency + String.format("%.2f", item.rate) + "/" + item.unitOfMeasure + ":"
                // %.2f rounds to two decimals using the default locale, e.g. 3.456 prints as 3.46;
                // this total column shows item.quantity.
                energyTotalFeesView?.text = currency + String.format("%.2f", item.quantity)
                val chargingStarted = timeFormatterUtil.formatDateTime(item.startTime)
                startTimeView?.setTextIfAllNotNull(arrayOf(chargingStarted)) {
                    getString(R.string.start_time_label) + " " + chargingStarted
                }

                // This line shows an elapsed span, not a clock time: the difference of the endTime
                // and startTime time values, passed to formatDuration.
                val chargingCompletedString = timeFormatterUtil.formatDuration(item.endTime.time - item.startTime.time)
                chargingCompletedView?.setTextIfAllNotNull(arrayOf(chargingCompletedString)) {
                    getString(R.string.end_time_label) + " " + chargingCompletedString
                }
            } else if (item.type == ReceiptItemType.TIME) {
                // The time fee line starts from the parking duration (endTime minus startTime),
                // then the rate and unit of measure as in the energy line.
                val sessionTimeFees = timeFormatterUtil.formatDuration(item.endTime.time - item.startTime.time)
                sessionFeesView?.text = sessionTimeFees + " @ " + currency + String.format("%.2f", item.rate) + "/" + item.unitOfMeasure + ":"
                sessionTotalFeesView?.text = currency + String.format("%.2f", item.quantity)
                val parkingStarted = timeFormatterUtil.formatDateTime(item.startTime)
                parkingStartedTimeView?.setTextIfAllNotNull(arrayOf(parkingStarted)) {
                    getString(R.string.parking_started_text) + " " + parkingStarted
                }

                // Unlike the charging block, the parking end is shown as a formatted date-time
                // rather than a duration.
                val parkingCompleted = timeFormatterUtil.formatDateTime(item.endTime)
                parkingCompletedTimeView?.setTextIfAllNotNull(arrayOf(parkingCompleted)) {
                    getString(R.string.parking_completed_text) + " " + parkingCompleted
                }

            } else if (item.type == ReceiptItemType.FLAT) {

                // The flat fee uses item.quantity both in the labelled line and in the total
                // column.
                connectionFeesView?.text = getString(R.string.connection_fees_text) + " @  " + currency + String.format("%.2f", item.quantity)
                connectionTotalFeesView?.text = currency + String.format("%.2f", item.quantity)
            }
        }
        // The total comes from receiptDetails.totalAmount, not from a sum of the items, and is
        // written even when items is empty.
        costLabelView?.text = getString(R.string.label_total_text) + " " + currency + String.format("%.2f", receiptDetails.totalAmount)
    }

    override fun showReceiptLoadError(message: String?) {
        // Without an attached context the method returns and the error is not shown.
        val ctx = context ?: return
        // Each call builds and shows a new dialog; nothing here dismisses an earlier one.
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(R.string.cant_load_full_session_title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.retry, ReloadClickListener(this))
        builder.setNegativeButton(android.R.string.cancel, FinishClickListener(this))
        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent and attachToParent false returns the root unattached, and
        // the fragment framework adds it to the container.
        val binding = HistoryItemDetailsBinding.inflate(inflater, null, false)
        receiptView = binding.receiptView
        startTimeView = binding.startTime
        chargingCompletedView = binding.chargingCompletedView
        costLabelView = binding.costLabel
        organizationNameView = binding.organizationName
        locationNameView = binding.locationName
        stationNameView = binding.stationName
        addressView = binding.address
        maxPowerTextView = binding.maxPowerTextView
        serialNumberView = binding.serialNumber
        plugTypeView = binding.plugType
        plugTypeIconView = binding.plugTypeIcon
        energyFeesView = binding.energyFees
        energyTotalFeesView = binding.energyTotalFees
        parkingStartedTimeView = binding.parkingStartedTime
        parkingCompletedTimeView = binding.parkingCompletedTime
        sessionFeesView = binding.sessionFees
        sessionTotalFeesView = binding.sessionTotalFees
        connectionFeesView = binding.connectionFees
        connectionTotalFeesView = binding.connectionTotalFees
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        mPresenter.dropView()
    }

    /**
     * Every resume re-attaches, and takeView starts a new receipt load, so coming back to the
     * screen fetches the receipt again; onPause detaches it each time.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    override fun getScreenName(): String? {
        return "History session details screen"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * StartChargingView callbacks that this screen leaves empty.
     */
    override fun showSessionStatus(sessionId: String, deviceItemModel: ChargerSummary, unitId: String) {
    }

    override fun showSessionDetails(sessionId: String, deviceItemModel: ChargerSummary) {
    }

    override fun showStationDetails(text: ChargingSession?, finetuneModel: ChargerSummary?) {
    }

    override fun showError(token: String) {
    }

    override fun showSessionInfo(finetuneModel: Price) {
        throw NullPointerException()
    }

    override fun hideProgress() {
    }

    override fun showCountdown() {
        throw NullPointerException()
    }
}
