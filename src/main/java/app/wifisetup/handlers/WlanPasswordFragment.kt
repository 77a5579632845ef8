/*
 * Base fragment for entering a Wi-Fi password: it reads the selected network from the WLAN
 * argument, inflates the layout, builds the binding by hand, and wires editor and click listeners,
 * each of which is given this fragment. The title shows a prompt followed by the network name in
 * an asset font, and the wrong-password section shows the name and a signal icon. Subclasses
 * decide what happens on a validated or rejected password, and password returns the main input's
 * current text.
 */
package app.wifisetup.handlers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.text.escape.WifiNetwork
import app.common.text.CustomTypefaceSpan
import app.wifisetup.ble.OnPasswordEnteredListener
import com.renlario.juicenetenterprise.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.binding.WifiPasswordBinding
import ui.binding.WlanPasswordBinding

abstract class WlanPasswordFragment : Fragment() {
    /**
     * Set only from the WLAN argument in onCreateView and used later in that same method, so that
     * argument is required.
     */
    lateinit var wlanModel: WifiNetwork
    lateinit var onCompleteListener: OnPasswordEnteredListener
    lateinit var binding : WifiPasswordBinding

    abstract fun onPasswordValidated(password: String)

    abstract fun onPasswordRejected(password: String)

    val password: String
        get() = binding.passwordInput.text.toString()

    fun hideKeyboard(view: View) {
        // Uses the given view's window token, so it has an effect only while that view is attached
        // to a window.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.run {
            getSerializable("WLAN")?.let { wlanModel = it as WifiNetwork }
        }
        // Inflated without a parent, so the root's layout params are not applied; the root must be
        // a RelativeLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_set_wlan_password,null)
        // Finds a child view or fails with the missing view's resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The argument order must match the binding's constructor; a missing id fails here with
        // its resource name.
        binding = WifiPasswordBinding(
            view as RelativeLayout,
            requireChild<Button>(R.id.join),
            requireChild<FrameLayout>(R.id.loading_view),
            requireChild<TextInputEditText>(R.id.password_input),
            requireChild<TextInputLayout>(R.id.password_input_layout),
            requireChild<TextView>(R.id.tv_title),
            WlanPasswordBinding.bind(requireChild<View>(R.id.wrong_password_layout))
            )

        binding.passwordInput.setOnEditorActionListener( ResetPasswordEditorActionListener( this))
        binding.button.setOnClickListener( ResetPasswordClickListener(this) )
        binding.wlanPassword.doneButton.setOnClickListener( PasswordSubmitClickListener(this) )

        binding.wlanPassword.passwordInput.setOnEditorActionListener( PasswordEditorActionListener(this))
        binding.wlanPassword.doneButton.setOnClickListener( WrongPasswordRetryListener(this) )
        binding.wlanPassword.proceedAnyway.setOnClickListener( WrongPasswordClickListener(this) )
        binding.wlanPassword.selectedWlan.wlanName.text = wlanModel.decodedSsid
        binding.wlanPassword.selectedWlan.wlanSignal.setImageResource(wlanModel.strength.drawebleIndicatorId)

        // mutate keeps the red tint from spreading to other views that share the same drawable
        // state.
        binding.wlanPassword.passwordInput.background.mutate()
            .setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.vivid_red
                ), PorterDuff.Mode.SRC_ATOP
            )
        // Skipped when the name is null, which leaves the title as inflated.
        wlanModel.decodedSsid?.run {
            val spannableString = SpannableString(resources.getString(R.string.set_wlan_enter_password) + " " + this)
            // Inside run, length is the name's length, so the span covers just the name: a prompt
            // of 18 characters, plus a space, plus the name Home gives a span from 19 to 23.
            spannableString.setSpan(
                CustomTypefaceSpan(
                    Typeface
                        .createFromAsset(requireActivity().assets, "fonts/Avenir-Black.ttf")
                ), spannableString.length - length, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textView.text = spannableString
        }
        return binding.rootView
    }

    companion object {
        const val REQUIRED_VIEW_FLAG = 0
    }
}
