/*
 * Info dialog that asks the user to enable location services, with a clickable privacy policy link
 * in its subtitle. It acts as both LegalTermsView and LegalView. It passes openUrl and openPdf to
 * a LegalViewDelegate, and that delegate starts documents through the activity handed over in
 * onActivityAttached.
 */
package app.legal.location

import android.app.Activity
import android.text.SpannableString
import app.legal.LegalView
import app.legal.LegalViewDelegate
import app.legal.terms.LegalTermsView
import app.legal.terms2.InfoDialogFragment
import ui.text.StringDescription
import app.util.buildClickableText
import com.renlario.juicenetenterprise.R

class LocationTermsDialog : InfoDialogFragment(), LegalTermsView, LegalView {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val legalViewDelegate = LegalViewDelegate()

    /**
     * The accepted flag is not read, so each render sets the same icon, title, subtitle and OK
     * label.
     */
    override fun render(accepted: Boolean) {
        iconResId = R.drawable.ic_location_off_padded
        title = getString(R.string.request_enable_location_services)
        // The privacy label inside the info text becomes a dark pink clickable span whose clicks
        // go to RetryClickListener, which receives this dialog.
        subtitle = SpannableString(getString(R.string.info_enable_location_services).buildClickableText(
                StringDescription(getString(R.string.privacy_about_field),
                        textColor = resources.getColor(R.color.dark_pink),
                        onClick = RetryClickListener(this@LocationTermsDialog))))
        positiveLabel = getString(R.string.ok)
    }

    override fun openUrl(url: String) {
        legalViewDelegate.openUrl(url)
    }

    override fun openPdf(displayedName: String, name: String) {
        legalViewDelegate.openPdf(displayedName, name)
    }

    override fun onActivityAttached(activity: Activity) {
        legalViewDelegate.attachActivity(activity)
    }
}
