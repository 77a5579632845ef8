/*
 * Extends a password-entry screen so that an accepted password is reported with true and at once
 * followed by a connecting overlay, while a rejected one is reported with false and gets no
 * overlay.
 */
package app.wifi.setup.password

import android.view.View
import app.wifisetup.handlers.WlanPasswordFragment
import ui.binding.AnimationViewBinding
import com.renlario.juicenetenterprise.R

class UnknownWpaFragment : WlanPasswordFragment() {
    var loadingBinding: AnimationViewBinding? = null

    override fun onPasswordValidated(password: String) {
        onCompleteListener.onPasswordEntered(password, true)
        showLoadingIndicator()
    }

    override fun onPasswordRejected(password: String) {
        onCompleteListener.onPasswordEntered(password, false)
    }

    fun showLoadingIndicator() {
        loadingBinding = AnimationViewBinding.inflate(layoutInflater)
        binding.frameLayout.addView(loadingBinding?.rootView)
        binding.frameLayout.visibility = View.VISIBLE
        loadingBinding?.animationView?.playAnimation()
        // The caption names the network taken from the base class's wlanModel, inserted into a
        // formatted string resource.
        loadingBinding?.loaderText?.setText(getString(R.string.xinst_connecting_to, wlanModel.getDecodedSsid()))
    }
}
