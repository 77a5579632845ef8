/*
 * On a tap of the submit button, forwards the typed password to the fragment's completion
 * listener, always flagged false, and hides the soft keyboard; the text is not checked, so an
 * empty field is passed on as an empty string.
 */
package app.wifi.wlanpassword

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class PasswordSubmitClickListener(private val fragment: WlanPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = fragment.binding.passwordInput.text.toString()
        fragment.onCompleteListener.onPasswordEntered(text, false)
        val inputEditText: View = fragment.binding.passwordInput
        // Hide the soft keyboard after submitting
        val inputMethodManager =
            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(inputEditText.windowToken, 0)
    }
}
