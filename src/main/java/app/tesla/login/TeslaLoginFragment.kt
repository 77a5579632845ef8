/*
 * Builds the Tesla sign-in screen and acts as the LoginView its presenter drives. onCreateView
 * looks up each required child by ID, failing fast with a NullPointerException that names the
 * missing resource. It then wires the text watchers, keyboard action, consent checkbox and button
 * so the button is enabled only while neither field has an error and the checkbox is ticked. The
 * presenter is attached in onViewCreated and detached in onDestroy. Submitting passes the form
 * values to the presenter, and the view callbacks close the host activity with a result.
 */
package app.tesla.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.ui.base2.BaseScreenFragment
import app.ui.binding.CheckButtonBinding
import app.ui.binding.LoginFormBinding
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.tesla.tesla_login.TeslaLoginActivity
import ui.extensions.hideKeyboard

class TeslaLoginFragment : BaseScreenFragment(), LoginView {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckButtonBinding
    private val title = "Login to Tesla"

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Must be assigned before onViewCreated, since getPresenter reads it there to attach this
     * view.
     */
    lateinit var mPresenter: LoginPresenter

    override fun getScreenName(): String {
        return title
    }

    /**
     * The header, body and cancelable arguments are not used: this always shows the please-wait
     * text for retrieving vehicle info and cannot be cancelled.
     */
    override fun showDialog(
        header: String?,
        body: String?,
        cancelable: Boolean
    ) {
        super.showDialog(
            getString(R.string.please_wait),
            getString(R.string.retrieving_tesla_vehicle_info),
            false
        )
    }

    override fun showInvalidResponseError() {
        showAlert(null, getString(R.string.error_invalid_response_message))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's layout attributes are not applied against a container;
        // the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_tesla_login, null, false)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.checkbox)}"
            )
        val loginButton: Button = view.findViewById(R.id.login_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.login_button)}"
            )

        // The form include is wrapped in LoginFormBinding so the email and password fields and
        // layouts are reached through it.
        val loginForm = view.findViewById<View>(R.id.login_form).let {
            if (it != null) {
                LoginFormBinding.bind(it)
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources
                        .getResourceName(R.id.login_form)
                    }"
                )
            }
        }

        val loginInfo: TextView = view.findViewById(R.id.login_info)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.login_info)}"
            )
        // The layout root must itself be a NestedScrollView, or this cast throws
        // ClassCastException; it fills both scroll-view slots of the binding.
        val scrollView = view as NestedScrollView

        val footerLayout: LinearLayout = view.findViewById(R.id.tesla_permission)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tesla_permission)}"
            )

        binding = CheckButtonBinding(
            scrollView,
            checkBox,
            loginButton,
            loginForm,
            loginInfo,
            scrollView, footerLayout
        )
        binding.loginForm.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the email clears its error; a sign-in error (marked by " ") is cleared on both fields
                if (binding.loginForm.emailLayout.error == " ") {
                    binding.loginForm.passwordLayout.setError(null)
                }
                binding.loginForm.emailLayout.setError(null)
                binding.loginForm.emailLayout.validateWithoutError()
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.loginForm.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // Editing the password clears its error; a sign-in error (marked by " ") is cleared on both fields
                if (binding.loginForm.emailLayout.error == " ") {
                    binding.loginForm.emailLayout.setError(null)
                }
                binding.loginForm.passwordLayout.setError(null)
                binding.loginForm.passwordLayout.validateWithoutError()
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.loginForm.passwordInput.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the keyboard or a hardware Enter submits while the button is enabled;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    if (binding.actionButton.isEnabled) {
                        submitLogin()
                    }
                    return true
                }
                return false
            }
        })


        // Ticking or unticking the consent box re-runs the form check, so the button follows the
        // checkbox even when no text changes.
        binding.footerLayout.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            updateLoginButton()
        }

        binding.actionButton.setOnClickListener {
            submitLogin()
        }

        // Returns the inflated root, which is the same view as scrollView.
        return binding.scrollView
    }

    /**
     * Both branches end the screen with RESULT_OK; only the first adds the SKIP_TESLA_LOGIN extra.
     */
    override fun onLoginSucceeded() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val loginActivity = activity as TeslaLoginActivity
        if (loginActivity.isActive()) {
            finishWithSkipResult()
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            // Leaves through the activity's back handling rather than a direct finish call.
            requireActivity().onBackPressed()
        }
    }

    override fun showLoginError(message: String?) {
        // A blank error marks the email field without showing any text
        binding.loginForm.emailLayout.showErrorMessage(" ")
        // When message is null, the generic sign-in error string is shown under the password
        // field.
        binding.loginForm.passwordLayout.showErrorMessage(message ?: getString(R.string.error_sign_in))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, later token replies find a null view and the null-safe calls in
        // TeslaTokenCallback do nothing.
        getPresenter().dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here, after onCreateView has set binding, so presenter calls can safely use the
        // views.
        getPresenter().takeView(this)
        // The button starts disabled because the consent box has not been ticked yet; only a text
        // change or a checkbox change re-enables it.
        binding.actionButton.setEnabled(false)
    }

    fun getPresenter(): LoginPresenter {
        return mPresenter
    }

    fun submitLogin() {
        // The email is trimmed; the password is sent exactly as typed.
        getPresenter().login(
            binding.loginForm.emailInput.text.toString().trim(),
            binding.loginForm.passwordInput.text.toString()
        )
        hideKeyboard()
    }

    override fun onSkipRequested() {
        finishWithSkipResult()
    }

    /**
     * Uses activity?, so nothing happens if the fragment is already detached.
     */
    private fun finishWithSkipResult() {
        val intent = Intent()
        intent.putExtra("SKIP_TESLA_LOGIN", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * All three must hold. For example, with both fields free of errors but the box unticked, this
     * returns false and the button stays disabled.
     */
    fun isFormValid(): Boolean {
        val emailValid = !binding.loginForm.emailLayout.hasError()
        val passwordValid = !binding.loginForm.passwordLayout.hasError()

        return emailValid && passwordValid &&
                (binding.footerLayout.findViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    fun updateLoginButton() {
        binding.actionButton.isEnabled = isFormValid()
    }
}
