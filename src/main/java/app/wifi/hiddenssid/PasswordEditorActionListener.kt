/*
 * Lets the keyboard's Done action on the password field submit the form, then drops focus from the
 * field and hides the soft keyboard.
 */
package app.wifi.hiddenssid

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class PasswordEditorActionListener(private val fragment: HiddenSsidFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.submitForm()
            this.fragment.binding.secondInput.clearFocus()
            val textInputEditText: View = this.fragment.binding.secondInput
            // Hide the soft keyboard after submitting
            val inputMethodManager =
                this.fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(textInputEditText.windowToken, 0)
            // Returning true consumes Done; any other action returns false, so the field keeps its
            // default handling.
            return true
        }
        return false
    }
}
