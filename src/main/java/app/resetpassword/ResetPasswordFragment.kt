/*
 * Shows an email form for requesting a password reset and passes the entered address to the
 * presenter. The button and the keyboard action each get a listener that holds this fragment.
 * submitForm reads the field and calls submitEmail. The presenter answers through showEmailError,
 * the loading calls and goBack. The presenter is attached in onResume and detached in onDestroy.
 */
package app.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ui.base2.BaseScreenFragment
import app.ui.binding.FragmentResetPasswordBinding

class ResetPasswordFragment : BaseScreenFragment(), ResetPasswordView {

    override fun getScreenName(): String? = "Reset password"

    private lateinit var binding: FragmentResetPasswordBinding
    lateinit var mPresenter: ResetPasswordPresenter

    companion object {
        const val INITIAL_STATE = 0
    }

    fun submitForm() {
        val email = binding.emailInput.text.toString()
        mPresenter.submitEmail(email)
    }

    override fun showEmailError(@StringRes messageId: Int?) {
        // A null id clears the field error, because no string is looked up.
        val errorText = messageId?.let { getString(it) }
        binding.emailInputLayout.error = errorText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordBinding.inflate(inflater)

        binding.resetPasswordButton.setOnClickListener(SignInClickListener(this))
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit clears the error that is shown, so the error lasts only until the user
            // types.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailInputLayout.error = null
            }
        })
        binding.emailInput.setOnEditorActionListener(SignInEditorActionListener(this))

        return binding.root
    }

    override fun onDestroy() {
        mPresenter.dropView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Attaching here means takeView runs on every resume, while dropView runs only once, in
        // onDestroy.
        mPresenter.takeView(this)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }
}
