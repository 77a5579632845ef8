/*
 * Runs a feedback form screen that collects a name, email, description, feedback type and file
 * attachments into a serializable FeedbackData, and leaves validation, submission, permissions and
 * image picking to an injected presenter. The presenter is attached in onViewCreated through
 * takeView and detached in onDestroyView through dropView; while attached it calls back into
 * controller methods such as initViews, showProgress, hideProgress and sendEmail. Text watchers
 * write each edit into the model and refresh the menu, while populateFields pushes the model back
 * into the views on resume and after a send. Activity results and permission results are routed to
 * the presenter by request code.
 */
package app.feedback

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.common.text.CustomTypefaceSpan
import app.enterprise.common.FileUploadController
import app.enterprise.common.FileUploadItemView
import app.history.session.KeyValuePair
import app.settings2.DeviceSettings
import app.ui.base2.BaseScreenFragment
import app.ui.binding.RadioFormBinding
import app.util.setVisibleOrGone

import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.utils.FileUploaderView

import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import zendesk.support.RequestProvider

class FeedbackFragment : BaseScreenFragment(), FeedbackController, FileUploaderView.UploadListener {

    /**
     * Kept across recreation by onSaveInstanceState and onCreate, and handed to the presenter
     * through takeViewModel; most methods assert it is non-null once onCreate has run.
     */
    private var viewModel: FeedbackData? = null
    @Inject
    lateinit var presenter: FeedbackContract
    @Inject
    lateinit var deviceSettings: DeviceSettings
    /**
     * Assigned in onCreateView, so initViews, populateFields and the toggle helpers must only run
     * after the view exists.
     */
    lateinit var binding: RadioFormBinding
    /**
     * Created in showProgress and dismissed by populateFields only once the model's sendLogs flag
     * is false again.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Remembered so the invalid-form message is not shown again while the previous toast is still
     * on screen.
     */
    private var lastToast: Toast? = null


    /**
     * Results other than RESULT_OK are ignored for every code. A chosen file asserts non-null
     * data, while a camera result may hand null data to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_FILE_CHOOSE -> if (resultCode == Activity.RESULT_OK) {
                presenter.onImageResult(data!!)
            }

            REQUEST_IMAGE_CAPTURE -> if (resultCode == Activity.RESULT_OK) {

                presenter.onCameraResult(data)
            }

            REQUEST_EMAIL_INTENT -> if (resultCode == Activity.RESULT_OK) {
                presenter.onRequestSuccess()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the model only when the bundle holds the key; on a first launch there is no
        // bundle, so a fresh FeedbackData is used.
        viewModel = if (savedInstanceState != null && savedInstanceState.containsKey(VIEW_MODEL_KEY))
            savedInstanceState.getSerializable(VIEW_MODEL_KEY) as FeedbackData?
        else
            FeedbackData()
        // Without this the options menu callbacks would not run and the send action would not
        // appear.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioFormBinding.inflate(inflater)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with takeView in onViewCreated, so the presenter stops calling into a view whose
        // binding is being torn down.
        presenter.dropView()
    }


    /**
     * For send, an invalid form only shows a toast and consumes the event, and only a valid form
     * reaches presenter.submit; home finishes the activity; any other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.send_feedback -> {

                if (!presenter.isFormValid()) {
                    // Don't stack a new toast while the previous one is still shown
                    if (lastToast == null || lastToast!!.view?.isShown != true) {
                        lastToast = Toast.makeText(activity, R.string.feedback_fill_form_message,
                                Toast.LENGTH_SHORT)
                        lastToast!!.show()
                    }
                    return true
                }

                presenter.submit()
                return true
            }


            android.R.id.home -> {
                activity!!.finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val submitButton = menu.findItem(R.id.send_feedback)

        // A custom action view takes the taps itself, so the listener forwards them to
        // onOptionsItemSelected; the icon and title are cleared so only the custom layout shows.
        // Because the text watchers invalidate the menu, a fresh action view is inflated after
        // each edit.
        submitButton.actionView = activity!!.layoutInflater.inflate(R.layout.toolbar_action_layout, null)
        submitButton.actionView.setOnClickListener { onOptionsItemSelected(submitButton) }
        submitButton.icon = null
        submitButton.title = ""

    }

    /**
     * For storage, an empty result (an interrupted request) or a denial goes to
     * showPermissionSettings, and a grant resets the image picker. The camera request asks for
     * CAMERA and then READ_EXTERNAL_STORAGE, so indexes 0 and 1 follow that order; both must be
     * granted before the chooser opens, otherwise the view is refreshed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {

        if (requestCode == REQUEST_STORAGE_PERMISSION)
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                presenter.showPermissionSettings()
            else
                presenter.resetImagePicker()
        else if (requestCode == REQUEST_CAMERA_PERMISSIONS)
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED)
                presenter.refreshView()
            else
                presenter.openImageChooser()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the model when the screen returns, for example from the file chooser or the
        // email app.
        if (viewModel != null) populateFields()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(VIEW_MODEL_KEY, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on the presenter may call back into this fragment as its controller.
        presenter.takeView(this)
    }


    override fun takeViewModel(): FeedbackData {
        return viewModel!!
    }

    /**
     * Runs only while the activity exists and is not finishing. The title is a white text view
     * padded on the top and sides, and any exception raised while building or showing the dialog
     * is caught so it does not propagate.
     */
    override fun showError(errorMessage: String?) {
        if (activity != null && !activity!!.isFinishing)
            try {

                val titleView = TextView(activity)
                titleView.setText(R.string.feedback_fail_title)
                titleView.setTextColor(Color.WHITE)
                titleView.textSize = 18f
                val titlePadding = activity!!.resources.getDimensionPixelSize(R.dimen.title_padding)
                titleView.setPadding(titlePadding, titlePadding, titlePadding, 0)

                AlertDialog.Builder(activity)
                        .setCancelable(true)
                        .setCustomTitle(titleView)
                        .setMessage(errorMessage)
                        .setPositiveButton(android.R.string.ok) { _, _ -> }
                        .show()

            } catch (e: Exception) {
            }

    }

    override fun showRequestSent() {
        Toast.makeText(activity, R.string.feedback_success_msg, Toast.LENGTH_LONG).show()
    }


    override fun onUploadRequested() {
        toggleDetailsVisibility()
    }

    override fun showNoEmailError() {
        showAlert(null, getString(R.string.error_invalid_support_email))
    }

    /**
     * Recipients, subject and body go on an ACTION_SEND_MULTIPLE intent with one content URI per
     * path. Launching for result brings REQUEST_EMAIL_INTENT back to onActivityResult, where
     * RESULT_OK triggers onRequestSuccess.
     */
    override fun sendEmail(emails: Array<String>, subjectText: Int, bodyText: String, paths: List<String>) {

        val mailSelectorIntent = Intent(Intent.ACTION_SENDTO)
        mailSelectorIntent.data = Uri.parse("mailto:")

        val sendIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, emails)
        // The subject resource is inserted into the support template, so a template like "Support:
        // %s" with a subject of "Bug" gives "Support: Bug".
        val subject = String.format(getString(R.string.template_support_subject), getString(subjectText))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
        val uris = ArrayList<Uri>()

        for (logPath in paths) {
            // The SDK's application context supplies the Context for FileProvider, so the check
            // runs before that context is read.
            com.facebook.internal.Validate.sdkInitialized()
            // FileProvider throws IllegalArgumentException for a file outside the directories its
            // configured paths cover, so each path must lie inside one of them.
            uris.add(FileProvider.getUriForFile(com.facebook.FacebookSdk.getApplicationContext(), "com.renlario.juicenetenterprise.b2b.provider",
                    File(logPath)))
        }


        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // The mailto: SENDTO selector limits the chooser to email apps while the send intent still
        // carries the attachments.
        sendIntent.selector = mailSelectorIntent



        try {
            startActivityForResult(sendIntent, REQUEST_EMAIL_INTENT)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can handle the intent.
            showAlert(null, getString(R.string.error_email_intent_error))
        }

    }

    /**
     * The dialog cannot be cancelled, so it blocks the form during the send. Setting sendLogs
     * marks the send as in progress, which stops populateFields from dismissing the dialog, and
     * the flag is saved along with the model.
     */
    override fun showProgress() {

        progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle(getString(R.string.feedback_please_wait_message))
        progressDialog!!.setMessage(getString(R.string.feedback_sending_message))
        progressDialog!!.setCancelable(false)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog!!.show()
        viewModel!!.sendLogs = true
    }

    override fun showUploadInProgress() {
        Toast.makeText(activity, R.string.feedback_not_all_uploaded_message,
                Toast.LENGTH_LONG)
                .show()

    }

    /**
     * Name and email may still be null here; they are passed as a pair to createRequestProvider.
     */
    override fun obtainRequestProvider(): RequestProvider? {
        return createRequestProvider(requireActivity().application,
                KeyValuePair(viewModel?.name, viewModel?.email))
    }

    /**
     * Flips the attachment options panel between visible and gone; the uploader triggers it
     * through onUploadRequested.
     */
    fun toggleDetailsVisibility() {
        binding.dialogBinding.rootLayout.visibility =
                if (binding.dialogBinding.rootLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun refresh() {
        Toast.makeText(activity, R.string.camera_permission_denied_alert,
                Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress() {
        // Clearing the flag first is what lets populateFields dismiss the progress dialog.
        viewModel!!.sendLogs = false
        populateFields()
    }

    override fun close() {
        activity!!.finish()
    }

    override fun removeAttachmentView(fileItemView: FileUploadItemView) {
        binding.embeddedBinding.uploader.removeFileItem(fileItemView)
    }

    override fun showAttachmentAlreadyAdded() {
        Toast.makeText(activity, R.string.feedback_already_attached_message,
                Toast.LENGTH_LONG)
                .show()
    }

    /**
     * Only fills fields that are still null, so restored or typed values win; an empty string
     * counts as already set.
     */
    override fun prefillIdentity(name: String?, email: String?) {

        if (viewModel!!.name == null)
            viewModel!!.name = name
        if (viewModel!!.email == null)
            viewModel!!.email = email
    }

    override fun requestCameraPermissions() {
        requestPermissions(arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CAMERA_PERMISSIONS)
    }


    override fun requestStoragePermission() {
        requestPermissions(arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_STORAGE_PERMISSION)
    }

    override fun openPermissionSettings() {
        Toast.makeText(activity, R.string.storage_permission_denied_alert,
                Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets the description hint, wires the click, text and radio listeners, registers a
     * FileUploadController with the presenter, and ends by copying the model into the views.
     */
    override fun initViews() {

        // The two leading spaces pad the hint text away from the field edge, and the font span
        // below covers the whole string, padding included.
        val hintStr = "  " + resources.getString(R.string.feedback_details_text)
        val hint = SpannableString(hintStr)

        val typeFace = Typeface.createFromAsset(activity!!.assets, "fonts/Avenir Roman.otf")
        val typefaceSpan = CustomTypefaceSpan(typeFace)
        hint.setSpan(typefaceSpan, 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.embeddedBinding.uploader.listener = this
        binding.dialogBinding.firstLayout.setOnClickListener(AttachClickListener(this))
        binding.dialogBinding.secondLayout.setOnClickListener(FeedbackSubmitClickListener(this))


        // The name section is shown only when no name is known; otherwise it is hidden and the
        // input is prefilled. The email block below follows the same rule.
        if (viewModel!!.name == null || viewModel!!.name!!.isEmpty()) {
            setVisibleOrGone(binding.firstSection, true)
        } else {
            setVisibleOrGone(binding.firstSection, false)
            binding.secondInput.setText(viewModel!!.name)
        }

        if (viewModel!!.email == null || viewModel!!.email!!.isEmpty()) {
            setVisibleOrGone(binding.secondSection, true)
        } else {
            setVisibleOrGone(binding.secondSection, false)
            binding.thirdInput.setText(viewModel!!.email)
        }




        // Watchers are added after the prefills above, so those setText calls do not write back
        // into the model.
        binding.secondInput.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(editable: Editable) {
                viewModel!!.name = editable.toString()
                // Invalidating the menu makes onPrepareOptionsMenu run again after each edit.
                activity!!.invalidateOptionsMenu()
            }
        })

        binding.thirdInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel!!.email = editable.toString()
                activity!!.invalidateOptionsMenu()

            }
        })

        binding.firstInput.hint = hint
        binding.firstInput.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                viewModel!!.description = s.toString()

                activity!!.invalidateOptionsMenu()

            }
        })

        binding.radioGroup.setOnCheckedChangeListener(FeedbackTypeListener(this))

        presenter.setImagePicker(FileUploadController(binding.embeddedBinding.uploader, this,
                presenter))

        // These setText calls now fire the watchers, which write the same values back into the
        // model and refresh the menu.
        populateFields()

    }


    /**
     * Copies text and type into the views, dismisses the progress dialog unless a send is running,
     * and adds views for attachments not yet shown. Any exception on the way is caught and
     * ignored.
     */
    fun populateFields() {

        try {
            val model = viewModel!!
            binding.secondInput.setText(model.name)
            binding.thirdInput.setText(model.email)
            binding.firstInput.setText(model.description)

            updateFeedbackTypeToggle(model.type)

            if (progressDialog != null) {
                if (!model.sendLogs)
                    progressDialog!!.dismiss()
            }

            val uploader = binding.embeddedBinding.uploader

            // The containsFileItem check keeps repeated calls from onResume from adding
            // duplicates. For example, with two attachments of which the first is already shown,
            // only the second gets a new view and a removal callback.
            for (attachment in model.attachments) {
                if (!uploader.containsFileItem(attachment)) {
                    val view = FileUploadItemView(
                            activity, attachment)
                    uploader.addFileItem(view)
                    view.setRemoveListener(FileUploadCallback(uploader, view, this))
                }
            }
        } catch (e: Exception) {
        }

    }


    /**
     * FEEDBACK selects the feedback button and colours its text and first divider; any other type
     * selects the problem button and highlights the second pair instead.
     */
    fun updateFeedbackTypeToggle(type: FeedbackType) {

        if (type == FeedbackType.FEEDBACK) {
            binding.radioGroup.check(R.id.feedback)
            binding.secondButton.setTextColor(resources.getColor(R.color.dark_gray))
            binding.feedbackButton.setTextColor(resources.getColor(R.color.dark_violet))
            binding.firstDivider.setBackgroundColor(resources.getColor(R.color.dark_violet))
            binding.secondDivider.setBackgroundColor(resources.getColor(R.color.unselected_switch_color))
        } else {
            binding.radioGroup.check(R.id.problem)
            binding.feedbackButton.setTextColor(resources.getColor(R.color.dark_gray))
            binding.secondButton.setTextColor(resources.getColor(R.color.dark_violet))
            binding.firstDivider.setBackgroundColor(resources.getColor(R.color.unselected_switch_color))
            binding.secondDivider.setBackgroundColor(resources.getColor(R.color.dark_violet))
        }
    }

    override fun getScreenName(): String? {
        return "Feedback Screen"
    }

    companion object {


        /**
         * Each request code differs from the others, so onActivityResult and
         * onRequestPermissionsResult can tell the requests apart.
         */
        private const val REQUEST_IMAGE_CAPTURE = 3464
        private const val REQUEST_FILE_CHOOSE = 3463
        private const val REQUEST_STORAGE_PERMISSION = 9462
        private const val REQUEST_CAMERA_PERMISSIONS = 9463
        private const val REQUEST_EMAIL_INTENT = 3465
        /**
         * Bundle key under which the model is saved and restored.
         */
        private const val VIEW_MODEL_KEY = "VIEW_MODEL_KEY"
        const val STYLE_SPINNER = 0

    }
}
