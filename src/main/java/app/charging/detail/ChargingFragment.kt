/*
 * Renders the detail screen of a running charging session and passes user actions to a
 * ChargingPresenter. onCreateView inflates the layout through view binding. onResume attaches the
 * presenter and onDestroyView detaches it. In between, the presenter pushes state through the
 * ChargingView methods, which write straight into binding views or start other activities with
 * string-keyed extras. mPresenter and mToolBarTitleSetter are lateinit and are never set here, so
 * they must be assigned before onResume and showChargingState, or those calls throw.
 */
package app.charging.detail

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.charging.session.vehicle.VehicleListHolder
import app.charger.ChargerSummary
import app.device.state.charging.ChargingDetails
import app.history.session2.ChargingSession
import app.device.state.charging.ChargingVM
import app.device.state.charging.SessionParameterVM
import app.device.state.charging.ChargingSession as SessionParams
import app.enterprise.common.FileUploadViewListener
import app.location.SwipeRefreshPageListener
import app.rate.RateDisplay
import app.ui.binding.FragmentChargingV2Binding
import app.vehicle.state.NamedFlag
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity

class ChargingFragment : RateDisplay(), ChargingView {

    /**
     * Assigned in onCreateView, so any view callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChargingV2Binding
    lateinit var mPresenter: ChargingPresenter

    /**
     * Null until the first showSessionParameters call, which then replaces it on every call.
     */
    private var sessionParamsAdapter: ChargingInfoPagerAdapter? = null
    /**
     * Receives the charging state name in showChargingState.
     */
    lateinit var mToolBarTitleSetter: FileUploadViewListener

    override fun getScreenName() = "ChargingInfo Screen v2"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored; the returned view comes from the binding.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        binding = FragmentChargingV2Binding.inflate(inflater, container, false)
        binding.deviceRefresh.setOnRefreshListener(ChargingInfoRefreshListener(this))
        // The pager's page-change listener is given the refresh layout, so paging can act on
        // pull-to-refresh.
        binding.viewPagerCharging.addOnPageChangeListener(SwipeRefreshPageListener(binding.deviceRefresh))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with takeView in onResume.
        mPresenter.dropView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        // takeView runs on every resume and again in showSessionStatus, so the presenter can
        // receive the same view more than once.
        mPresenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.evParametersIcon.setOnClickListener(ChargingInfoPrimaryClickListener(this))
    }

    override fun showSessionStatus(
        sessionId: String,
        chargerSummary: ChargerSummary?,
        unitId: String
    ) {
        hideLoadingIndicator()
        mPresenter.takeView(this)
    }

    override fun hideProgress() {
    }

    override fun showChargeButton() {
        // INVISIBLE keeps the hidden button's space, so the layout does not shift when the two
        // buttons swap.
        binding.chargeButtonStop.visibility = View.INVISIBLE
        binding.chargeButton.visibility = View.VISIBLE
        binding.chargeButton.setOnClickListener(ChargingInfoTertiaryClickListener(this))
    }

    override fun showCountdown() {
        // Despite its name, this only sets the rate label to the free-rate string.
        binding.rateValue.text = getString(R.string.free_rate_text)
    }

    override fun showStopButton() {
        binding.chargeButton.visibility = View.INVISIBLE
        binding.chargeButtonStop.visibility = View.VISIBLE
        binding.chargeButtonStop.setOnClickListener(ChargingInfoStopDialogListener(this))
    }

    override fun showError(token: String) {
    }

    override fun showSessionDetails(sessionId: String, deviceItemModel: ChargerSummary) {
    }

    override fun showPollingEnergy(energyAtPlugin: Int?, energyToAdd: Int?) {
        // Values are shown raw in W; a null value prints as "null" through the string template.
        val toast = Toast.makeText(
            activity, "Success polling energyAtPlugin = $energyAtPlugin W " +
                    "energyToAdd = $energyToAdd W", Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun showStationDetails(sesionModel: ChargingSession, deviceModel: ChargerSummary) {
        val startStationDetailsIntent = Intent(activity, HistoryItemDetailsActivity::class.java)
        startStationDetailsIntent.putExtra("SESSION_MODEL", sesionModel)
        startStationDetailsIntent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(startStationDetailsIntent)
        // Finishing the host activity means Back from the details screen does not return here.
        activity?.finish()
    }

    override fun openVinScanner(fromB2c: Boolean, skipAddLaterFlow: Boolean) {
        val launcherIntent =
            Intent(activity, VinScannerActivity::class.java)
        launcherIntent.putExtra("FROM_B2C_KEY", fromB2c)
        launcherIntent.putExtra("SKIP_ADD_LATER_FLOW_KEY", skipAddLaterFlow)
        startActivity(launcherIntent)
    }

    override fun openEvParameters(sessionId: String, evParameters: SessionParams) {
        val activityIntent = Intent(activity, EvParametersV2Activity::class.java)
        activityIntent.putExtra("SESSION_ID", sessionId)
        activityIntent.putExtra("EV_PARAMETERS", evParameters)
        startActivity(activityIntent)
    }

    override fun showChargingState(chargingVM: ChargingVM) {
        // The title becomes the state name; if unitV2 or state is null, onMessage receives null.
        mToolBarTitleSetter.onMessage(
            chargingVM.unitV2?.state?.getStateName(
                activity
            )
        )
        binding.chargingTime.text = chargingVM.chargingTime
        binding.remainingTime.text = chargingVM.remainingTime
        binding.chargingPower.text = chargingVM.chargingPower
    }

    override fun showSessionSummary(chargingDetails: ChargingDetails) {
        // Builds "time / (kwh label) | power / (session label) | energy / (hours label)"; with
        // timeText "2", powerText "7" and energyText "5", it reads "2 / … | 7 / … | 5 / …".
        binding.rateValue.text = """${chargingDetails.timeText} / ${getString(R.string.kwh)} | ${chargingDetails.powerText} / ${
            getString(
                R.string.stats_switch_header_id_session_text
            )
        } | ${chargingDetails.energyText} / ${getString(R.string.short_hours)}"""
        // The cost row is shown only once a summary has arrived.
        binding.layoutCost.visibility = View.VISIBLE
        binding.cost.text = chargingDetails.remainingText
    }

    override fun showSessionParameters(sessionParameters: List<SessionParameterVM>) {
        // The page is saved before the new adapter resets the pager, then restored, so a refresh
        // keeps the user on the same page.
        val currentItem = binding.viewPagerCharging.currentItem
        sessionParamsAdapter = ChargingInfoPagerAdapter(sessionParameters)
        binding.viewPagerCharging.adapter = sessionParamsAdapter
        binding.viewPagerCharging.currentItem = currentItem
        val indicator = binding.indicator
        // The indicator is rebound after the adapter swap, then set to the restored page.
        indicator.setViewPager(binding.viewPagerCharging)
        indicator.setCurrentItem(currentItem)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.deviceRefresh.isRefreshing = refreshing
    }

    override fun setVehicles(vehicles: List<NamedFlag>) {
        val widget = binding.selectVehicleWidget.widget
        // A new holder is built for each list; picking an entry sends its index to selectVehicle.
        val listHolder = VehicleListHolder(vehicles) { mPresenter.selectVehicle(it) }
        widget.setItem(listHolder)
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
