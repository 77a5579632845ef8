/*
 * Shows and edits one vehicle's details on a form, acting as the view that the injected presenter
 * drives through the VehicleDetailsView callbacks. Each edit callback opens one child dialog,
 * pre-filled with the current value converted to display units. The dialog's result is parsed,
 * converted back and passed to a presenter setter. The presenter attaches in onResume and detaches
 * in onDestroyView, so its calls reach this fragment only while the binding exists. The Tesla
 * model picker returns through onActivityResult, and the model list is shown as a full-screen
 * fragment in the host activity's content frame.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.api.model.TeslaVehicle
import app.charger.connector.ConnectorType
import app.charger.connector.VehicleDetails
import app.charger.connector.VehicleModel2 as VehicleModel
import ui.listener.SpinnerItemSelectedListener
import app.drawer.ToolbarActivity
import app.settings2.DeviceSettings
import app.tesla.token.TeslaTokenDialogHost
import app.ui.base2.BaseScreenFragment
import app.ui.binding.FormLayoutBinding
import app.ui.clicks.ActionDialogFragment
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity
import com.renlario.juicenetenterprise.ev.vehicle_details.VehicleDetailsActivity
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity
import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget
import javax.inject.Inject
import kotlin.math.roundToInt

class AddVehicleDetailsFragment : BaseScreenFragment(), VehicleDetailsView {

    /**
     * Supplies the distance unit and its ratio to meters, plus the capacity and charging-rate unit
     * labels, used to convert values for display and back.
     */
    @Inject
    lateinit var userDataRepository: DeviceSettings
    @Inject
    lateinit var mPresenter: VehicleDetailsViewPresenter

    /**
     * Set in onCreateView; every view method reads it, so the presenter must not call back before
     * the view is created or after it is destroyed.
     */
    private lateinit var binding: FormLayoutBinding

    /**
     * Tag shared by every edit dialog; the guard in those methods uses it so that only one of them
     * is attached at a time.
     */
    private val DIALOG_TAG = "DIALOG_TAG"

    /**
     * Replaced with a new adapter on every displayVehicle call, so it always holds the plug list
     * of the last vehicle shown.
     */
    lateinit var adapter: PlugTypeAdapter

    override fun getScreenName() = "AddVehicleDetails screen"

    /**
     * Works only when the host is VehicleDetailsActivity; other hosts ignore the call.
     * invalidateOptionsMenu makes the menu rebuild so the new deleteVisible value takes effect.
     */
    override fun setLoading(isVisible: Boolean) {
        val activity = activity
        if (activity is VehicleDetailsActivity) {
            activity.deleteVisible = isVisible
            activity.invalidateOptionsMenu()
        }
    }

    override fun showDeleteConfirm() {
        // A second tap while a tagged dialog is still attached returns here, so dialogs never
        // stack.
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        val dialog = ActionDialogFragment()
        dialog.title = getString(R.string.car_removing_warning)
        // drawable resource id
        dialog.iconResId = 2131231185
        dialog.positiveLabel = getString(R.string.delete)
        // Confirming only asks the presenter to delete; the screen changes later through
        // showDeleted or close.
        dialog.positiveClickListener = View.OnClickListener {
            mPresenter.deleteVehicle()
        }
        dialog.negativeLabel = getString(android.R.string.cancel)
        dialog.show(childFragmentManager, DIALOG_TAG)

    }

    /**
     * RESULT_OK is set before finish so the calling screen receives it; nothing happens if the
     * fragment is already detached.
     */
    override fun close() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Opens the fast-charge spinner's dropdown as if the user had tapped it; the argument is not
     * read.
     */
    override fun setTeslaFlag(v: Boolean?) {
        binding.choiceSpinner.performClick()
    }

    /**
     * Hides the card and the unlink widget, shows sectionThree and enables sectionSeven;
     * showDeleted sets each of these the other way.
     */
    override fun showSaved() {
        binding.cardView.root.setVisibleOrGone(false)
        binding.sectionThree.setVisibleOrGone(true)
        binding.optionsPanel.unlinkTeslaAccountWidget.setVisibleOrGone(false)
        binding.sectionSeven.isEnabled = true
    }

    override fun showDeleted() {
        binding.cardView.root.setVisibleOrGone(true)
        binding.sectionThree.setVisibleOrGone(false)

        // The widget gets a host built on the child fragment manager, so its token dialogs live
        // under this fragment, and a ViewFinishAction bound to this fragment.
        val popUpDialog: UnlinkTeslaAccountWidget = binding.optionsPanel.unlinkTeslaAccountWidget
        popUpDialog.setItem(
            TeslaTokenDialogHost(childFragmentManager, this, ViewFinishAction(this))
        )
        binding.sectionSeven.isEnabled = false
    }

    /**
     * The picked vehicle comes back in onActivityResult under REQUEST_TESLA_MODEL_CHANGE.
     */
    override fun openTeslaVehicleNames() {
        val intent = Intent(context, TeslaVehicleNamesActivity::class.java)
        startActivityForResult(intent, REQUEST_TESLA_MODEL_CHANGE)
    }

    /**
     * Both extras are sent as false; the result arrives under REQUEST_SCAN_VIN.
     */
    override fun showVinScanner() {
        val intent = Intent(activity, VinScannerActivity::class.java).apply {
            putExtra("FROM_B2C_KEY", false)
            putExtra("SKIP_ADD_LATER_FLOW_KEY", false)
        }
        startActivityForResult(intent, REQUEST_SCAN_VIN)
    }

    /**
     * Despite the name, this shows an information dialog with the efficiency title and help text
     * and only an OK button.
     */
    override fun showUnsavedChanges() {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        val dialog = ActionDialogFragment()
        dialog.title = getString(R.string.evse_efficiency)
        dialog.setSubtitle(getString(R.string.help_efficiency_text))
        // drawable resource id
        dialog.iconResId = 2131231185
        dialog.positiveLabel = getString(android.R.string.ok)
        dialog.show(childFragmentManager, DIALOG_TAG)
    }

    override fun showDisplayName(carName: String?) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        val title = getString(R.string.car_name_title)
        val value = carName
        // The dialog's result is cast to String, so EditTextDialog must return text here.
        val listener = object : ResultCallback<Any> {
            override fun onResult(result: Any) {
                mPresenter.setName(result as String)
            }
        }
        val hint = getString(R.string.car_name_hint)
        EditTextDialog(title, value, listener, hint, InputType.TYPE_CLASS_TEXT)
            .show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Lists the given strings in a YearsDialog; the chosen string goes unchanged to
     * setValueFromText.
     */
    override fun showModelNames(years: List<String>) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return
        val title = getString(R.string.change_year)

        YearsDialog(
            years,
            title,
            object : ResultCallback<Any> {
                override fun onResult(result: Any) {
                    mPresenter.setValueFromText(result as String)
                }
            }).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * The dialog fragment is not shown as a dialog here; it replaces the activity's content frame
     * and is added to the back stack, and the toolbar title changes to the car model label while
     * it is visible.
     */
    override fun showVehicleModelOptions(fragment: ModelsListDialogFragment) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        fragment.listener = object : ModelsListDialogFragment.OnModelSelectedListener {
            override fun onModelSelected(model: VehicleModel) {
                // Popping the back stack removes the list and brings this screen back, then the
                // title is restored before the model reaches the presenter.
                activity?.supportFragmentManager?.popBackStack()
                (activity as ToolbarActivity).binding.toolbarTitle.text = getString(R.string.vehicle_details_title)
                mPresenter.selectVehicleModel(model)

            }
        }
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.contentFrame, fragment, "")
            ?.addToBackStack(null)
            ?.commit()
        (activity as ToolbarActivity).binding.toolbarTitle.text = getString(R.string.car_model)
    }


    /**
     * Opens a number dialog for the driving range, not a plug count.
     */
    override fun setPlugsCount(range: Int) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return
        val title = getString(R.string.car_details_driving_range_text)
        // Stored range is multiplied by ratioToMeters for display; if the ratio were 0.5, a range
        // of 300 would show as "150".
        val value = String.format("%d", (range * userDataRepository.distanceUnit.ratioToMeters).roundToInt())
        EditTextDialog(
            title,
            value,
            object : ResultCallback<Any> {
                override fun onResult(result: Any) {
                    // Non-numeric input gives null, and then nothing is sent. Otherwise the value
                    // is divided back by the ratio, so "150" becomes 300 with a 0.5 ratio.
                    val newRange = (result as String).toIntOrNull()
                    newRange?.apply {
                        mPresenter.setRange((this / userDataRepository.distanceUnit.ratioToMeters).roundToInt())
                    }
                }
            }, null, InputType.TYPE_CLASS_NUMBER
        ).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Efficiency is a fraction shown as a whole percentage in a seek-bar dialog.
     */
    override fun showBatteryRange(efficiency: Double?) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return
        val title = getString(R.string.evse_efficiency)
        // 0.85 shows as "85", and null shows as "0".
        val efficiencyValue = if (efficiency == null) "0" else (efficiency * 100).roundToInt().toString()
        SeekBarDialog(
            title,
            efficiencyValue,
            object : ResultCallback<Any> {
                override fun onResult(result: Any) {
                    // The seek bar returns a whole percentage string, so "85" becomes 0.85f.
                    mPresenter.setBatteryHealth((result as String).toInt() / 100f)
                }
            }
        ).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Opens a decimal dialog for battery capacity, stored in thousandths of the shown unit.
     */
    override fun showYear(batteryCapacity: Int?) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        val title = getString(R.string.battery_capacity_text)
        // 75000 shows as "75.0", and null shows as "0"; String.format uses the default locale, so
        // the separator may be a comma.
        val value = batteryCapacity?.let { String.format("%.1f", it / 1000f) } ?: "0"
        EditTextDialog(
            title,
            value,
            object : ResultCallback<Any> {
                // Commas are turned into dots before parsing, so "62,5" gives 62.5 and then 62500.
                // Unparseable text sends nothing.
                override fun onResult(result: Any) {
                    (result as String).replace(",", ".").toDoubleOrNull()?.let {
                        mPresenter.setCapacity((it * 1000).roundToInt())
                    }
                }
            },
            null,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        ).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Opens a decimal dialog for the charging rate, stored in thousandths of the shown unit.
     */
    override fun setYear(chargeRate: Int) {
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG) != null)
            return

        val title = getString(R.string.charging_rate)
        // 7200 shows as "7.2", and 11000 as "11.0".
        val value = String.format("%.1f", chargeRate / 1000f)
        EditTextDialog(
            title,
            value,
            object : ResultCallback<Any> {
                // "7,2" or "7.2" gives 7200, which goes to setBatteryCapacity; unparseable text
                // sends nothing.
                override fun onResult(result: Any) {
                    (result as String).replace(",", ".").toDoubleOrNull()?.apply {
                        mPresenter.setBatteryCapacity((this * 1000).roundToInt())
                    }
                }
            }, null,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        ).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Unlike the edit dialogs, this uses its own tag and has no duplicate guard.
     */
    override fun showUnbindingError() {
        val dialog = ActionDialogFragment()
        // drawable resource id
        dialog.iconResId = 2131231112
        dialog.setSubtitle(getString(R.string.error_unsuccessful_unbinding_to_tesla_ev))
        dialog.positiveLabel = getString(R.string.ok)
        dialog.show(childFragmentManager, "ACTION_DIALOG")
    }

    /**
     * Shows the given message, or the default Tesla binding error when it is null; OK finishes the
     * whole activity.
     */
    override fun showManufacturerName(message: String?) {
        val dialog = ActionDialogFragment()
        // drawable resource id
        dialog.iconResId = 2131231112
        dialog.setSubtitle(message ?: getString(R.string.error_unsuccessful_binding_to_tesla_ev))
        dialog.positiveLabel = getString(R.string.ok)
        dialog.positiveClickListener = View.OnClickListener {
            activity?.finish()
        }
        dialog.show(childFragmentManager, "ACTION_DIALOG")

    }

    /**
     * Only OK results for the Tesla model request are handled here; the vehicle is read from the
     * "TESLA_VEHICLE_MODEL" extra and passed to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TESLA_MODEL_CHANGE) {
                val teslaVehicle =
                    data?.getSerializableExtra("TESLA_VEHICLE_MODEL") as TeslaVehicle
                mPresenter.applyTeslaVehicle(teslaVehicle)
            }
        }
    }

    /**
     * The name and VIN fields come from the Tesla vehicle; all other fields are filled by
     * displayVehicle.
     */
    override fun showVehicleDetails(
        userVehicle: VehicleDetails,
        teslaVehicle: TeslaVehicle?
    ) {
        binding.cardView.name.setText(teslaVehicle?.name)
        binding.inputEight.setText(teslaVehicle?.vin)

        displayVehicle(userVehicle)
    }

    /**
     * Null display name and image URL become empty strings before the shared fields are filled.
     */
    override fun showUserVehicle(userVehicle: VehicleDetails) {
        binding.inputFour.setText(userVehicle.displayName ?: "")
        binding.inputEight.setText(userVehicle.imageUrl ?: "")
        displayVehicle(userVehicle)
    }

    /**
     * The values are read through VehicleDetails' getters, which fall back to the model's.
     */
    private fun displayVehicle(userVehicle: VehicleDetails) {
        // The manufacturer name and model code are joined with a space, and sectionTwo stays
        // visible only while that text is non-empty.
        val vehicleModelText = userVehicle.manufacturerName + " " + userVehicle.model?.modelCode
        binding.sectionTwo.setVisibleOrGone(vehicleModelText.isNotEmpty())
        if (vehicleModelText.isNotEmpty())
            binding.inputTwo.setText(vehicleModelText)

        // Stored values in thousandths are divided by 1000 and shown with one decimal. Capacity is
        // multiplied by the distance ratio, and efficiency is shown as a whole percent, so 0.9
        // becomes "90%".
        binding.inputNine.setText(userVehicle.getChargeRate().toString())
        binding.inputOne.setText(
            String.format(
                "%.1f %s",
                userVehicle.getRange().toInt() / 1000f,
                userDataRepository.capacityUnit()
            )
        )
        binding.inputThree.setText(
            String.format(
                "%d%s", (userVehicle.getEfficiency().toDouble() * 100).roundToInt(), "%"
            )
        )
        binding.inputSix.setText(
            String.format(
                "%d %s", (userVehicle.getCapacity().toDouble() *
                        userDataRepository.distanceUnit.ratioToMeters).roundToInt(), getString(
                    userDataRepository.distanceUnit.shortNameResId
                )
            )
        )
        binding.inputSeven.setText(
            String.format(
                "%.1f %s", userVehicle.getPhases().toInt() / 1000f, userDataRepository.chargingRateUnit()
            )
        )
        // Position 1 is used when fast charging is on and 0 when it is off, against the spinner
        // adapter set in onViewCreated.
        binding.choiceSpinner.setSelection(if (userVehicle.getFastCharge()) 1 else 0)
        val checkedPlugList = userVehicle.getPlugTypes()
        // One item per ConnectorType in enum order, so the grid always lists every connector.
        // Items found in the vehicle's plug types start out selected.
        val list = mutableListOf<PlugTypeItem>().also {
            ConnectorType.values().forEach { type ->
                it.add(PlugTypeItem(type))
            }
        }
        list.forEach {
            if (checkedPlugList.contains(it.plugType))
                it.selected = true
        }
        adapter = PlugTypeAdapter(list, requireContext())
        binding.optionsGrid.adapter = adapter
        binding.optionsGrid.onItemClickListener =
            VehicleListItemClickListener(this)
        // Selecting a grid item flips its selection in the current adapter.
        binding.optionsGrid.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter.toggleSelection(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //no-op
            }

        }
    }

    /**
     * Needed so this fragment receives onOptionsItemSelected for the delete action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormLayoutBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Detaches the presenter together with the binding's views, so later presenter calls do not
     * touch destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.dropView()
    }

    /**
     * The delete action is consumed and asks the presenter for its prompt; other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.delete_action ->
                true.also {
                    mPresenter.showSetupPrompt()
                }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The view is attached again on every resume, after the views and listeners from onViewCreated
     * exist.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    /**
     * Each section gets a listener object built with this fragment. These listeners and the
     * presenter then call back into the methods above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sectionThree.setOnClickListener(
            ShowModelClickListener(this)
        )
        binding.cardView.root.setOnClickListener(
            ShowConnectorClickListener(this)
        )
        binding.sectionSeven.setOnClickListener(
            ShowRangeClickListener(this)
        )
        binding.sectionTwo.setOnClickListener(
            EditVehicleClickListener(this)
        )
        binding.sectionEight.setOnClickListener(
            ShowPlugTypeClickListener(this)
        )
        binding.sectionOne.setOnClickListener(
            ShowYearClickListener(this)
        )
        binding.inputThree.setOnClickListener(
            ShowBatteryClickListener(this)
        )
        binding.titleLabel.setOnClickListener(
            ReturnToDetailsClickListener(this)
        )
        binding.sectionFive.setOnClickListener(
            ShowMakeClickListener(this)
        )
        binding.sectionSix.setOnClickListener(
            ShowCapacityClickListener(this)
        )
        binding.sectionFour.setOnClickListener(
            ShowChargerClickListener(this)
        )
        binding.actionButton.setOnClickListener(
            ShowDriveTypeClickListener(this)
        )
        // The adapter is null when there is no activity. The listener is an empty subclass, so a
        // spinner selection is not sent anywhere from here.
        binding.choiceSpinner.apply {
            adapter = activity?.let {
                ArrayAdapter<CharSequence>(
                    it, android.R.layout.simple_list_item_1,
                    VehicleOptions.defaultValues
                )
            }
            onItemSelectedListener = object : SpinnerItemSelectedListener() {}
        }
    }

    /**
     * The request codes tell apart the results of the activities started for a result.
     */
    companion object {
        const val REQUEST_SCAN_VIN = 300
        const val REQUEST_TESLA_MODEL_CHANGE = 667
        const val INITIAL_VALUE = 0
    }
}
