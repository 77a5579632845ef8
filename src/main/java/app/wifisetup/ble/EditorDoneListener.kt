/*
 * Keyboard action listener for the Wi-Fi password field. On the Done action it sends the field's
 * current text through the fragment's presenter, hides the soft keyboard using the given view's
 * window token, and reports the event as handled. Any other action returns false, so the default
 * handling continues.
 */
package app.wifisetup.ble

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class EditorDoneListener(private val fragment: BleWifiSetupFragment, private val view: View) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            fragment.getPresenter().sendCommand(fragment.getBinding().passwordInput.text.toString())

            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }.hideSoftInputFromWindow(view.windowToken, 0)

            return true

        }

        return false
    }


}
