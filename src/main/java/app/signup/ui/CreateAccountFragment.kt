/*
 * Drives the account creation screen. It reads full name, email and password from the inflated
 * RecyclerPanelBinding and keeps the sign-up button enabled only while isFormValid holds. It
 * enables the footer's social sign-up children only while the terms checkbox is ticked. User
 * actions go to the CreateAccountPresenter through signUp, checkPassword, onLoginClicked and
 * onTermsClicked, and the presenter answers through the CreateAccountView methods implemented
 * here. binding is set in onCreateView, the presenter is attached in onViewCreated once binding
 * exists, and it is detached in onDestroy.
 */
package app.signup.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.signin.google.BaseSignInFragment
import app.ui.binding.RecyclerPanelBinding
import app.util.setVisibleOrGone
import app.validation.PasswordVerificationResult
import ui.extensions.hideKeyboard
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.legal_screens.terms_and_conditions.TermsAndConditionsActivity

class CreateAccountFragment : BaseSignInFragment<CreateAccountPresenter>(), CreateAccountView {
    override fun getScreenName() = "Create account"
    override val recyclerView: RecyclerView
        get() = binding.itemList

    lateinit var binding: RecyclerPanelBinding

    /**
     * Shows or hides the list and the footer of social buttons together, so the footer is never
     * visible without the list.
     */
    override fun setRecyclerViewVisible(visible: Boolean) {
        recyclerView.setVisibleOrGone(visible)
        binding.footerLayout.setVisibleOrGone(visible)
    }

    override fun showPasswordVerification(passwordVerificationResult: PasswordVerificationResult) {
        val colorValid = ContextCompat.getColor(context!!, R.color.very_dark_gray)
        val colorInvalid = ContextCompat.getColor(context!!, R.color.vivid_red)
        // Each rule label is dark gray when its check passed and red otherwise; for example "abc1"
        // turns length, lettersCases and oneSpecialCharacter red and leaves oneNumber gray.
        with(binding.headerBinding.footer) {
            length.setTextColor(if (passwordVerificationResult.length) colorValid else colorInvalid)
            lettersCases.setTextColor(if (passwordVerificationResult.lettersCases) colorValid else colorInvalid)
            oneNumber.setTextColor(if (passwordVerificationResult.oneNumber) colorValid else colorInvalid)
            oneSpecialCharacter.setTextColor(if (passwordVerificationResult.oneSpecialCharacter) colorValid else colorInvalid)
        }
    }

    override fun openTermsAndConditions() {
        startActivity(Intent(activity, TermsAndConditionsActivity::class.java))
    }

    // No input has an error, and the terms are accepted whenever they are shown
    fun isFormValid(): Boolean {
        with (binding.headerBinding) {
            // Reads isErrorEnabled, which each text watcher refreshes through validateWithoutError
            // just before calling updateSignUpButton, so the result follows the latest edit.
            return !fullNameInputLayout.isErrorEnabled &&
                    !emailInputLayout.isErrorEnabled &&
                    !passwordInputLayout.isErrorEnabled &&
                    (binding.toolbarBinding.root.visibility != View.VISIBLE || binding.toolbarBinding.checkbox.isChecked)
        }
    }

    /**
     * All three values are trimmed, the password included, so leading or trailing spaces never
     * reach signUp, while checkPassword is given the untrimmed text.
     */
    fun submitForm() {
        presenter.signUp(
                binding.headerBinding.fullNameInput.text.toString().trim(),
                binding.headerBinding.emailInput.text.toString().trim(),
                binding.headerBinding.passwordInput.text.toString().trim()
        )
        // The keyboard is hidden right after the request starts; the outcome comes back through
        // the presenter's view callbacks.
        hideKeyboard()
    }

    fun updateSignUpButton() {
        binding.actionButton.isEnabled = isFormValid()
    }

    // Social sign-up buttons are only usable once the terms checkbox is ticked
    fun updateSocialMediaState() {
        val socialMediaState = binding.toolbarBinding.checkbox.isChecked

        // Covers every direct child of footerLayout; disabled children are dimmed to half opacity
        // so the locked state is visible.
        for (childIndex in 0 until binding.footerLayout.childCount) {
            val child = binding.footerLayout.getChildAt(childIndex)

            if (socialMediaState) {
                child.isEnabled = true
                child.alpha = 1.0F
            } else {
                child.isEnabled = false
                child.alpha = 0.5F
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = RecyclerPanelBinding.inflate(inflater)

        // Sets the footer buttons to match the checkbox before any listener exists, since the
        // checked-change listener only fires on later changes.
        updateSocialMediaState()

        binding.actionButton.setOnClickListener {
            submitForm()
        }

        binding.statusText.setOnClickListener {
            presenter.onLoginClicked()
        }

        binding.toolbarBinding.termsLayout.setOnClickListener {
            presenter.onTermsClicked()
        }

        binding.headerBinding.fullNameInput.apply {
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Clears the shown error, then re-validates, then refreshes the button so that
                    // it reads the flag just updated; the email and password watchers keep the
                    // same order.
                    binding.headerBinding.fullNameInputLayout.error = null
                    binding.headerBinding.fullNameInputLayout.validateWithoutError()
                    updateSignUpButton()
                }

                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {}
            })
        }

        binding.headerBinding.emailInput.apply {
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.headerBinding.emailInputLayout.error = null
                    binding.headerBinding.emailInputLayout.validateWithoutError()
                    updateSignUpButton()
                }

                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {}
            })
        }

        binding.headerBinding.passwordInput.apply {
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.headerBinding.passwordInputLayout.error = null
                    binding.headerBinding.passwordInputLayout.validateWithoutError()
                    updateSignUpButton()
                    // Re-scores the password on every edit, using an empty string when the
                    // editable is null, so the rule colours follow the text as it is typed.
                    presenter.checkPassword(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Submits from the keyboard only when the check that enables the sign-up button
            // passes; true consumes the action and false leaves it to default handling.
            // IME_ACTION_UNSPECIFIED is accepted too, as it is the id reported when no specific
            // action is attached.
            setOnEditorActionListener { textView, actionId, _ ->
                if ((actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) &&
                        isFormValid()) {
                    submitForm()
                    true
                } else {
                    false
                }
            }
        }

        // Toggling the terms changes both form validity and whether social sign-up is allowed, so
        // both are refreshed.
        binding.toolbarBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSignUpButton()
            updateSocialMediaState()
        }

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here rather than in onCreateView so binding is already inflated by the time the
        // presenter calls back.
        presenter.takeView(this)

        with(binding.toolbarBinding.label) {
            val labelText = getString(R.string.terms_about_field)
            if (labelText != null) {
                // Underlines the whole label, from index 0 to its length.
                text = SpannableString(labelText).also {
                    it.setSpan(UnderlineSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                this.setVisibleOrGone(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's reference to this fragment, so register callbacks that arrive
        // later no longer reach it.
        presenter.dropView()
    }

    override fun goBack() {
        // Does nothing when the fragment has no activity.
        activity?.onBackPressed()
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
