/*
 * Shows the camera screen for reading a VIN and carries out the ScannerView commands its presenter
 * issues. The fragment attaches itself to the presenter in onResume and detaches in onDestroy,
 * forwarding clicks, permission results and results from the screens it starts back to that
 * presenter. The camera is started through a ProcessCameraProvider future and stopped whenever a
 * dialog or loading state appears and on pause; onRetry, which the dialogs get as callback or
 * retry listener, restarts it. A recognized VIN leaves the screen as a sticky EventBus event,
 * after which the host activity finishes.
 */
package app.tesla.vehicle.select

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.renlario.juicenetenterprise.R
import app.ui.base2.BaseScreenFragment
import app.camera.scan.BarcodeTextAnalyzer
import app.ui.binding.CameraBinding
import app.device.RequestCode
import app.charger.connector.VehicleModel2
import app.ui.clicks.ActionDialogFragment
import com.renlario.juicenetenterprise.ev.models_list.EvModelsListActivity
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity
import app.ui.listeners.AddVehicleDetailsFragment
import app.ui.listeners.EditTextDialog
import app.ui.listeners.ResultCallback
import app.location.prompt.RetryListener
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity
import com.renlario.juicenetenterprise.tesla.tesla_web_login.TeslaWebLoginActivity
import app.selectcar.VehicleFilter
import app.vin.scan2.VinRecognized
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.util.hasNavigationBar
import androidx.camera.core.Camera
import app.api.model.TeslaVehicle as TeslaVehicleModel
import org.greenrobot.eventbus.EventBus

class VinScannerFragment : BaseScreenFragment(), ScannerView, RetryListener {

    /**
     * Must be assigned before the fragment resumes, since onResume, onDestroy and the listeners
     * call it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ScannerPresenter

    /**
     * Set in onCreateView, before applyWindowInsets and onViewCreated read it.
     */
    lateinit var binding: CameraBinding

    //camera variables
    @JvmField var camera: Camera? = null
    /**
     * Public and nullable; nothing in this class assigns the provider or analyzer, so stopCamera
     * has to tolerate both being null.
     */
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    @JvmField var imageAnalyzer: BarcodeTextAnalyzer? = null

    private val title = "VIN number scanner"

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Unbinds every use case from the provider and closes the analyzer, so no frames are analyzed
     * while a dialog, loading state or paused screen is showing; does nothing when neither was
     * set.
     */
    fun stopCamera() {
        cameraProvider?.unbindAll()
        imageAnalyzer?.close()
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window draw under the status and navigation bars, so the
     * toolbar is pushed down by the status bar height and the buttons up by the navigation bar
     * height.
     */
    fun applyWindowInsets() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // getIdentifier returns 0 when the system dimension does not exist, in which case the
        // padding falls back to 0.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.toolbar.setPadding(0, if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0, 0, 0)
        if (resources.hasNavigationBar()) {
            val navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            binding.buttonsLayout.setPadding(0, 0, 0, if (navigationBarHeightId > 0) resources.getDimensionPixelSize(navigationBarHeightId) else 0)
        }

    }

    override fun showCameraPermissionRationale() {
        val snackbar = Snackbar.make(binding.root, R.string.camera_permission_explanation, Snackbar.LENGTH_SHORT)
        snackbar.setAction(R.string.grant, OpenAppSettingsClickListener(this))
        val textColor = ContextCompat.getColor(requireActivity(), R.color.white_text_color)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)
        snackbar.show()
    }

    override fun showVinInfoDialog() {
        // The tag check keeps a second dialog from stacking on one already shown under
        // "ACTION_DIALOG", a tag showNoModelsDialog also uses, so only one of the two can be open
        // at a time.
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            stopCamera() //stop camera when dialog is shown

            val dialog = ActionDialogFragment()

            dialog.title = getString(R.string.vin_info_title)
            dialog.setSubtitle(getString(R.string.vin_info_text))
            dialog.iconResId = R.drawable.ic_info_outline_small

            dialog.positiveLabel = getString(R.string.close)
            dialog.iconColor = ContextCompat.getColor(requireContext(), R.color.black_50)
            // With this fragment as callback, dismissing the dialog can reach onDialogDismissed,
            // which restarts the camera stopped above.
            dialog.callback = this
            dialog.show(childFragmentManager, "ACTION_DIALOG")
        }
    }

    override fun showSeveralVinMatches() {
        Toast.makeText(
            activity, getString(R.string.vin_several_matches),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun openEvModelsList(models: List<VehicleModel2>, vpic: VehicleFilter) {
        val intent = Intent(activity, EvModelsListActivity::class.java)
        val extras = Bundle()
        // The receiving screen must read these same two keys; the list is copied into an ArrayList
        // because putSerializable needs a Serializable object.
        extras.putSerializable("VPIC_EXTARA_KEY", vpic)
        extras.putSerializable("MODELS_EXTARA_KEY", ArrayList(models))
        intent.putExtras(extras)
        startActivityForResult(intent, 183)
    }

    /**
     * Unlike the other dialogs, this one is shown without a tag check and without stopping the
     * camera.
     */
    override fun showAddVehicleDialog() {
        val dialog = ActionDialogFragment()

        dialog.title = getString(R.string.add_vehicle_dialog_title)
        dialog.iconResId = R.drawable.ic_car_marker

        dialog.positiveLabel = getString(R.string.scan_vin)
        dialog.positiveClickListener = NavigateBackClickListener(this)

        dialog.negativeLabel = getString(R.string.remind_later)
        dialog.negativeClickListener = ReturnToScreenClickListener(this)

        dialog.show(childFragmentManager, "")
    }

    /**
     * Restarts the camera after a dialog that stopped it goes away; onDialogDismissed delegates
     * here too.
     */
    override fun onRetry() {
        startCamera()
    }

    override fun onDialogDismissed() = onRetry()

    override fun showManualVinEntry() {
        // Same single-instance guard as the action dialogs, keyed on "EDIT_TEXT_DIALOG".
        if (childFragmentManager.findFragmentByTag("EDIT_TEXT_DIALOG") == null) {
            stopCamera()

            val title = getString(R.string.enter_vin_number_manually_text)
            val callback = object :
                ResultCallback<String> {
                override fun onResult(value: String) {
                    // Blank or whitespace-only input never reaches the presenter; otherwise the
                    // dialog's retryListener is cleared first, so this fragment is no longer its
                    // retry target once a VIN is submitted.
                    if (value.isNotBlank()) {
                        // Looks the dialog up by the tag it was shown with, since the callback is
                        // built before the dialog exists.
                        val frag = childFragmentManager.findFragmentByTag("EDIT_TEXT_DIALOG") as EditTextDialog
                        frag.retryListener = null
                        mPresenter.onVinEntered(value)
                    }
                }
            }
            val hint = getString(R.string.vehicle_identification_number_hint)
            val dialog = EditTextDialog(title, "", callback, hint, 1)
            dialog.textColor = ContextCompat.getColor(requireContext(), R.color.white)
            dialog.buttonText = getString(R.string.save_text)
            // Makes this fragment the dialog's retry listener, whose onRetry restarts the camera.
            dialog.retryListener = this
            dialog.show(childFragmentManager, "EDIT_TEXT_DIALOG")
        }
    }

    override fun openTeslaWebLogin() {
        val intent = Intent(activity, TeslaWebLoginActivity::class.java)
        intent.putExtra("KEY_CAN_SKIP", false)
        // The result comes back with request code 666, which onActivityResult routes to
        // onTeslaLoginSucceeded or onTeslaLoginFailed.
        startActivityForResult(intent, 666)
    }

    override fun openAddVehicleDetails(model: VehicleModel2?) {
        val intent = Intent(activity, AddVehicleDetailsActivity::class.java)
        // A null model is still put under the extra key.
        intent.putExtra("EXTRA_CAR_MODEL_KEY", model)
        startActivityForResult(intent, 72)
    }

    override fun showNoModelsDialog(vin: String?) {
        // Shares the "ACTION_DIALOG" tag with showVinInfoDialog, so it is skipped while either
        // dialog is open.
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            stopCamera() //stop camera when dialog is shown

            val dialog = ActionDialogFragment()

            // The VIN, possibly null, becomes the dialog title.
            dialog.title = vin
            dialog.setSubtitle(getString(R.string.didnt_find_any_models))
            dialog.iconResId = R.drawable.ic_warning_circle

            dialog.positiveLabel = getString(R.string.rescan_now)
            dialog.neutralRightLabel = getString(R.string.select_make)
            dialog.neutralLeftClickListener = DismissClickListener(this)
            dialog.neutralLeftLabel = getString(R.string.scan_later_text)
            dialog.neutralRightClickListener = ShowVehicleListClickListener(this)

            dialog.iconColor = ContextCompat.getColor(requireContext(), R.color.black_50)
            dialog.callback = this
            dialog.show(childFragmentManager, "ACTION_DIALOG")
        }
    }

    override fun startCamera() {
        // getInstance returns a future; the setup runnable is queued on the main thread's executor
        // and runs once the provider is available, so this method returns before anything is
        // bound.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        //activate camera
        val cameraProviderListener = CameraProviderSetupRunnable(this, cameraProviderFuture)
        cameraProviderFuture.addListener(cameraProviderListener, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Returns the fixed title string, not a localized resource.
     */
    override fun getScreenName(): String {
        return title
    }

    override fun requestCameraPermission() {
        // The outcome arrives in onRequestPermissionsResult under the same RequestCode.CAMERA
        // code.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), RequestCode.CAMERA.code)
    }

    override fun postScannedVin(vin: String) {
        val eventBus = EventBus.getDefault()
        // Posted sticky, so a subscriber that registers after this screen has finished still
        // receives the latest VinRecognized; the screen then closes.
        eventBus.postSticky(VinRecognized(vin))
        closeScreen()
    }

    override fun closeScreen() {
        // Does nothing when the fragment is no longer attached, since activity is then null.
        activity?.finish()
    }

    override fun hasCameraPermission(): Boolean {
        // Checks the current grant state of CAMERA alone, so it reflects changes made in system
        // settings.
        val hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        return hasPermission == PackageManager.PERMISSION_GRANTED
    }

    override fun openAddVehicleDetailsForTesla(teslaVehicleModel: TeslaVehicleModel, similarModel: VehicleModel2?) {
        val intent = Intent(activity, AddVehicleDetailsActivity::class.java)
        // Same screen and request code as openAddVehicleDetails, with the Tesla vehicle added
        // beside the possibly null similar model.
        intent.putExtra("EXTRA_CAR_MODEL_KEY", similarModel)
        intent.putExtra("EXTRA_TESLA_EV_KEY", teslaVehicleModel)
        startActivityForResult(intent, 72)
    }

    override fun showDialog(title: String?, detail: String?, isProgress: Boolean) {
        // Ignores the title argument and always shows the localized loading text followed by
        // "..."; the camera is stopped after the dialog is shown.
        super.showDialog(getString(R.string.loading) + "...", detail, isProgress)
        stopCamera() //stop camera when dialog is shown
    }

    override fun openEvModelsListDirect() {
        // Same screen and request code as openEvModelsList, but with no filter or model extras.
        val intent = Intent(activity, EvModelsListActivity::class.java)
        startActivityForResult(intent, 183)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from app settings, both OK and CANCELED are accepted because the outcome is
        // read from the permission state instead; the camera restarts only if the permission is
        // now granted.
        if (requestCode == RequestCode.ACTION_APPLICATION_DETAILS_SETTINGS.code) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                if (hasCameraPermission()) {
                    startCamera()
                }

            }
        } else if (requestCode == 666) {
            // Any result other than RESULT_OK, a cancel included, is reported as a failed login.
            if (resultCode == Activity.RESULT_OK)
                mPresenter.onTeslaLoginSucceeded()
            else
                mPresenter.onTeslaLoginFailed()
        } else if (requestCode == AddVehicleDetailsFragment.REQUEST_TESLA_MODEL_CHANGE) {
            // On RESULT_OK the chosen vehicle is read from the TESLA_VEHICLE_MODEL extra; every
            // other result is reported as a cancel.
            if (resultCode == Activity.RESULT_OK) {
                val vehicle = data?.getSerializableExtra("TESLA_VEHICLE_MODEL") as TeslaVehicleModel
                mPresenter.onTeslaVehicleSelected(vehicle)
            } else
                mPresenter.onTeslaVehicleCancelled()
        } else if (resultCode == Activity.RESULT_OK) {
            //any other started screen that returned RESULT_OK closes the scanner
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive menu clicks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_scanner_vin, null)
        // binding is assigned before applyWindowInsets, which pads views through it.
        binding = CameraBinding.bind(root)

        applyWindowInsets()

        // Attach the toolbar to the parent activity
        val activity = getActivity()
        // Only an AppCompatActivity host gets the toolbar as its action bar, with a back indicator
        // and no title.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(binding.toolbar)
            val actionBar = activity.supportActionBar
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowTitleEnabled(false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with takeView, which runs on every resume, while this runs once; the presenter
        // keeps the view across pauses until the fragment is destroyed.
        mPresenter.dropView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The click is forwarded, but super's result is still returned, so the item is not marked
        // consumed here.
        if (item.itemId == R.id.car_models_menu_item) {
            mPresenter.onCarModelsMenuClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment leaves the foreground; onResume does not
        // restart it here.
        stopCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == RequestCode.CAMERA.code) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.any() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.onCameraPermissionGranted()
            } else {
                mPresenter.onCameraPermissionDenied() //disable the camera integration
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets a listener that holds this fragment.
        binding.addLater.setOnClickListener(ConfirmVinClickListener(this))
        binding.icInfo.setOnClickListener(ShowVinHelpClickListener(this))
        binding.inputVinNumber.setOnClickListener(SaveVinClickListener(this))
    }

    override fun showLoadingIndicator() {
        // Stops the camera like showDialog, so analysis pauses under the loading indicator.
        super.showLoadingIndicator()
        stopCamera() //stop camera when dialog is shown
    }

    override fun openTeslaVehicleNames(teslaVehicles: List<TeslaVehicleModel>) {
        val intent = Intent(context, TeslaVehicleNamesActivity::class.java)
        // Copied into an ArrayList to be Serializable; the request code routes the chosen vehicle
        // back through the REQUEST_TESLA_MODEL_CHANGE branch of onActivityResult.
        intent.putExtra("EXTRA_CODE_VEHICLES", ArrayList(teslaVehicles))
        startActivityForResult(intent, AddVehicleDetailsFragment.REQUEST_TESLA_MODEL_CHANGE)
    }

}
