/*
 * Screen that shows the terms and privacy policy texts, each with a clickable link. The lifecycle
 * drives the presenter. onAttach gives the activity to the delegate, onCreateView inflates the
 * binding, onViewCreated passes this fragment to takeView, and onDestroy calls dropView.
 * mPresenter is lateinit and must be assigned before onViewCreated. binding exists only after
 * onCreateView, so render cannot run earlier.
 */
package app.legal.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.legal.LegalView
import app.legal.LegalViewDelegate
import app.ui.base2.BaseScreenFragment
import app.ui.extensions.applyLinkSpans
import ui.text.StringDescription
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.databinding.FragmentTermsAndConditionsBinding

class TermsFragment : BaseScreenFragment(), LegalTermsView, LegalView {

    companion object {
        const val DEFAULT_VALUE = 0

    }
    override fun getScreenName() = "Terms and Conditions"
    lateinit var mPresenter: TermsPresenterContract
    lateinit var binding: FragmentTermsAndConditionsBinding
    private val legalViewDelegate = LegalViewDelegate()

    override fun render(accepted: Boolean) {
        // The terms label becomes a dark pink link handled by DetailsBackClickListener. The
        // privacy label becomes one handled by DetailsRefreshClickListener. The accepted flag is
        // not read.
        applyLinkSpans(binding.termsAndConditionsInfo,
                StringDescription(getString(R.string.terms_about_field),
                        textColor = resources.getColor(R.color.dark_pink),
                        onClick = DetailsBackClickListener(this@TermsFragment)))

        applyLinkSpans(binding.privacyPolicyInfo,
                StringDescription(getString(R.string.privacy_about_field),
                        textColor = resources.getColor(R.color.dark_pink),
                        onClick = DetailsRefreshClickListener(this@TermsFragment)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws IllegalStateException when no activity is attached. After this
        // call, openUrl and openPdf start their intents through this activity.
        legalViewDelegate.attachActivity(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTermsAndConditionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with takeView in onViewCreated, so the presenter is told the view is gone.
        mPresenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.takeView(this)
    }

    override fun openUrl(url: String) {
        legalViewDelegate.openUrl(url)
    }

    override fun openPdf(displayedName: String, name: String) {
        legalViewDelegate.openPdf(displayedName, name)
    }
}
