/*
 * Shows a form for entering the password of a named WLAN and returns it to the hosting Activity.
 * onCreateView reads the network name from the arguments and wires both the keyboard Done action
 * and the secondText click to returnResult. It also wires the image click to flip passwordHidden
 * and reapply the input type. returnResult rejects blank input with a toast; otherwise it sets an
 * OK result carrying the save-credentials checkbox state, the name and the password, then finishes
 * the Activity.
 */
package app.wifisetup.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.renlario.juicenetenterprise.R
import ui.binding.CheckboxFormBinding

class SetWlanPasswordFragment: Fragment() {
    private lateinit var binding: CheckboxFormBinding
    /**
     * Stays empty when the WLAN_NAME argument is absent, yet is still shown and returned in the
     * result.
     */
    private var wlanName: String = ""
    @JvmField var passwordHidden: Boolean = true
    /**
     * Read from the field on each access, so validation and the result extra both see the current
     * text.
     */
    private val password:String
        get() = binding.editText.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.getString("WLAN_NAME")?.let { wlanName = it }

        binding = CheckboxFormBinding.inflate(inflater)
        binding.editText.hint = getString(R.string.set_pas_password_format, wlanName)

        binding.editText.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    returnResult()
                    true
                }
                else -> {
                    // Other actions return false, leaving them to the default editor handling.
                    false
                }
            }
        }

        binding.firstText.text = wlanName
        binding.secondText.setOnClickListener { returnResult() }
        binding.imageView.setOnClickListener {
            passwordHidden = !passwordHidden
            togglePasswordVisibility()
        }
        // Applied once at creation so the field starts masked, matching the initial true of
        // passwordHidden.
        togglePasswordVisibility()
        return binding.rootView
    }

    fun returnResult() {
        // isNotBlank also rejects whitespace-only input, so three spaces show the toast and
        // nothing is returned.
        val etInputIsValid = password.isNotBlank()
        if(!etInputIsValid) {
            Toast.makeText(activity, R.string.set_pass_enter_password, Toast.LENGTH_SHORT).show()
        }

        if(!etInputIsValid) {
            return
        }
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("isSaveCredentialChecked.result", binding.checkBox.isChecked)
            putExtra("wlan.name", wlanName)
            putExtra("password.result", password)
        })
        activity?.finish()
    }

    fun togglePasswordVisibility() {
        // NO_FLAGS is zero, so the base is a text class without suggestions, and only the
        // variation differs.
        val passwordCredentialFlag = NO_FLAGS or
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Hidden uses the masked password variation, otherwise the visible one
        binding.editText.inputType = if (passwordHidden) {
            (passwordCredentialFlag or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD)
        } else {
            (passwordCredentialFlag or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }

        // Keep the cursor at the end of the text
        binding.editText.text.let {
            if (it.isNotEmpty()) {
                binding.editText.setSelection(it.length)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0x0
    }
}
