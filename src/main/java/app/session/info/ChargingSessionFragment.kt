/*
 * Fragment that shows one charging unit's session. It puts the state name in the toolbar and also
 * shows the unit type, display name, plug rows, max power, charging rate and address. It switches
 * between the start and stop buttons. The presenter is attached in onResume and detached in
 * onPause, so it reaches the fragment only while it is in the foreground. The refresh and button
 * listeners get this fragment passed in. binding exists only after onCreateView, and every write
 * goes through safe calls on it, so updates that arrive earlier change nothing.
 */
package app.session.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.rate.RateDisplay
import app.charger.ChargerSummary
import app.charger.Price
import app.charger.connector.ConnectorType
import app.device.model.ChargingUnit
import app.device.model.Plug
import app.enterprise.common.FileUploadViewListener
import app.history.session2.ChargingSession
import app.ui.binding.ListScreenBinding
import app.ui.binding.PlugItemBinding
import app.util.formatDouble
import app.util.setImageResourceOrHide
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity
import java.util.Locale
import javax.inject.Inject
import ui.extensions.setTextOrHide

class ChargingSessionFragment : RateDisplay(), ChargingSessionView {
	@Inject
	lateinit var presenter: ChargingSessionPresenter
	@Inject
	lateinit var toolbarTitleSetter: FileUploadViewListener
	/**
	 * Kept from onCreateView so that showPlugs can inflate plug rows later, outside view creation.
	 */
	private lateinit var inflater: LayoutInflater
	private var binding: ListScreenBinding? = null

	override fun getScreenName() = "ChargingInfo Screen v2"

	companion object {
		const val initialValue = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(false)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		this.inflater = inflater
		binding = ListScreenBinding.inflate(inflater, container, false)
		binding?.refreshLayout?.setOnRefreshListener(SessionRefreshListener(this))
		return binding?.root
	}

	override fun onPause() {
		super.onPause()
		presenter!!.dropView()
	}

	override fun onResume() {
		super.onResume()
		presenter!!.takeView(this)
	}

	/**
	 * Passes the session and device as extras to the details screen. It then finishes the hosting
	 * activity, so pressing back does not return to this screen.
	 */
	override fun showStationDetails(sesionModel: ChargingSession, deviceModel: ChargerSummary) {
		val intent = Intent(activity, HistoryItemDetailsActivity::class.java)
		intent.putExtra("SESSION_MODEL", sesionModel)
		intent.putExtra("DEVICE_MODEL", deviceModel)
		startActivity(intent)
		activity?.finish()
	}

	override fun hideProgress() {
	}

	override fun showSessionInfo(deviceModel: ChargingUnit) {
		// The unit state's name, resolved against the activity, is sent to the toolbar listener as
		// its title.
		toolbarTitleSetter!!.onMessage(deviceModel.state?.getStateName(activity))
		binding?.fourthText?.text = deviceModel.unitType?.name + " " + getString(R.string.unit).lowercase(
				Locale.getDefault()
		)
		binding?.secondText?.text = "S/N: " + deviceModel.displayName
	}

	override fun showSessionStatus(sessionId: String, deviceModel: ChargerSummary?, unitId: String) {
	}

	override fun showError(token: String) {
	}

	override fun showPlugs(plugsListV2: ArrayList<Plug>, unitShortName: String, unitV2: ChargingUnit?) {
		// The panel is cleared first, so an empty list leaves no plug rows visible.
		binding?.panel?.removeAllViews()
		if (plugsListV2.isEmpty()) {
			return
		}
		for (item in plugsListV2) {
			// Each row is inflated without a parent and then appended to the panel. The rows come
			// in the list's order.
			val currentItemBinding = PlugItemBinding.inflate(inflater, null, false)
			currentItemBinding.type.text = item.plugType.name
			currentItemBinding.type.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
			// The power line is filled in only for non-zero power, with two decimals. For example,
			// 7.4 becomes "7.40", followed by the unit and the max-power label.
			if (item.power != 0.0f) {
				currentItemBinding.maxPower.visibility = View.VISIBLE
				currentItemBinding.maxPower.text = String.format(
						"%s %s %s",
						String.format("%.2f", item.power),
						unitShortName,
						getString(R.string.max_power_text)
				)
				currentItemBinding.maxPower.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
			}
			currentItemBinding.icon.setImageResourceOrHide(ConnectorType.fromPlugType(item.plugType))
			// The text and icon are all tinted white with the same colour resource.
			currentItemBinding.icon.setColorFilter(ContextCompat.getColor(activity!!, R.color.white))
			binding?.panel?.addView(currentItemBinding.root)
		}
	}

	override fun showMaxPower(maxPower: Double?, shortKwh: String?) {
		// Both values are needed; if either is null, setTextOrHide receives null instead of a
		// partial label.
		val maxPowerValue =
				if (maxPower != null && shortKwh != null) {
					String.format("%s: %s %s", getString(R.string.max_power_text), maxPower.formatDouble(2), shortKwh)
				} else {
					null
				}
		binding?.thirdText?.setTextOrHide(maxPowerValue)
	}

	override fun showChargeButton() {
		// Only one of the two buttons is visible at a time. INVISIBLE keeps the hidden button's
		// space in the layout, unlike GONE. showStopButton does the reverse.
		binding?.secondButton?.visibility = View.INVISIBLE
		binding?.firstButton?.visibility = View.VISIBLE
		binding?.firstButton?.setOnClickListener(SessionInfoStopListener(this))
	}

	override fun showAddress(deviceModel: ChargerSummary?) {
		binding?.titleView?.text = deviceModel?.meter?.address?.formatAddress()
	}

	override fun showChargingRate(rate: Double?, pricePerKwH: String?) {
		val text =
				if (rate != null && pricePerKwH != null) {
					// The rate is cut to a whole number by toInt, so 12.9 shows as 12.
					String.format(
							"%s: %s %s/%s",
							getString(R.string.charging_rate),
							rate.toInt(),
							pricePerKwH,
							getString(R.string.short_hours)
					)
				} else {
					null
				}
		binding?.firstText?.setTextOrHide(text)
	}

	override fun showStopButton() {
		binding?.firstButton?.visibility = View.INVISIBLE
		binding?.secondButton?.visibility = View.VISIBLE
		binding?.secondButton?.setOnClickListener(StopChargingDialogListener(this))
	}

	override fun showCountdown() {
		// Uses RateDisplay's showText with the free-rate string.
		showText(getString(R.string.free_rate_text))
	}

	override fun showSessionDetails(sessionId: String, deviceModel: ChargerSummary) {
	}

	override fun setRefreshing(isRefreshing: Boolean) {
		binding?.refreshLayout?.isRefreshing = isRefreshing
	}

	override fun showSessionInfo(rateTariff: Price) {
		super.showSessionInfo(rateTariff)
	}
}
