/*
 * Builds the about screen from its layout, finds each row by id and forwards every tap to the
 * presenter. The presenter answers through the AboutUsView methods here, which start activities,
 * show a dialog or toggle the store row. Legal links and PDFs go to a LegalViewDelegate, which
 * gets the host activity in onAttach, before any view exists. mPresenter must be assigned before
 * onResume and before any row can be tapped. The presenter holds this fragment from each onResume
 * until onDestroy, so it can call back while the screen is paused.
 */
package app.home.click

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.legal.LegalView
import app.legal.LegalViewDelegate
import app.ui.base2.BaseScreenFragment
import app.ui.binding.ChargerUnit
import app.ui.binding.SingleLayoutBinding
import app.ui.clicks.ActionDialogFragment
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.feedback.FeedbackActivity
import com.renlario.views.ClickCounterLayout

class AboutUsFragment : BaseScreenFragment(), AboutUsView, LegalView {

    override fun getScreenName(): String = "About us screen"

    /**
     * Set from outside. Reading it before assignment throws, and onResume, onDestroy and every row
     * click read it.
     */
    lateinit var mPresenter: AboutUsPresenter

    private val legalDelegate = LegalViewDelegate()

    private lateinit var binding: ChargerUnit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        legalDelegate.attachActivity(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout params are not applied; the root
        // must be a ScrollView or the cast below throws.
        return inflater.inflate(R.layout.fragment_about_us, null, false).run {

            // a missing child view fails with the name of the first absent id
            fun <T : View> findRequired(id: Int): T = findViewById(id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            // Assigned here, before onViewCreated reads it; the view callbacks below also read it,
            // so they work only after onCreateView has run.
            binding = ChargerUnit(
                    root = this as ScrollView,
                    appVersion = findRequired<TextView>(R.id.app_version),
                    appVersionWrapper = findRequired<ClickCounterLayout>(R.id.app_version_wrapper),
                    enelxStore = findRequired<LinearLayout>(R.id.enelx_store).let { SingleLayoutBinding(it, it) },
                    enelxStoreContainer = findRequired<LinearLayout>(R.id.enelx_store_container),
                    feedback = findRequired<LinearLayout>(R.id.feedback),
                    privacy = findRequired<LinearLayout>(R.id.privacy),
                    rateApp = findRequired<LinearLayout>(R.id.rate_app),
                    shareApp = findRequired<LinearLayout>(R.id.share_app),
                    terms = findRequired<LinearLayout>(R.id.terms)
            )

            binding.terms.setOnClickListener { mPresenter.showTerms() }
            binding.privacy.setOnClickListener { mPresenter.showPrivacy() }
            binding.shareApp.setOnClickListener { mPresenter.onShareAppClicked() }
            binding.rateApp.setOnClickListener { mPresenter.onRateAppClicked() }
            binding.feedback.setOnClickListener { mPresenter.onFeedbackClicked() }

            // The store row's listener goes on the root of its wrapper binding, which here is the
            // same LinearLayout passed twice.
            binding.enelxStore.root.setOnClickListener { mPresenter.onStoreClicked() }

            // clickListener is cleared before the presenter is told, and the presenter itself enables
            // admin mode only once.
            binding.appVersionWrapper.clickListener = object : ClickCounterLayout.OnMaxClicksListener {
                override fun onMaxClicksReached() {
                    binding.appVersionWrapper.clickListener = null
                    mPresenter.onVersionClicked()
                }
            }

            return binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dropView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding exists; the fixed string replaces whatever the
        // layout put in the version field.
        binding.appVersion.text = "3.2.1794"
    }

    override fun openFeedback() {
        startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    override fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text))
        shareIntent.type = "text/plain"
        // A null chooser title leaves the system's default heading, and the chooser is shown even
        // when only one app could take the text.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun rateApp() {
        // Null while the fragment has no context, in which case nothing is opened.
        val packageName = context?.applicationContext?.packageName
        if (packageName != null) {
            val playStoreIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")).apply {
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it;
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            try {
                startActivity(playStoreIntent)
            } catch (error: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }

    override fun showAdminModeDialog() {
        // Shown through the child fragment manager under the tag ACTION_DIALOG, so it is tied to
        // this fragment's lifecycle.
        ActionDialogFragment().apply {
            iconResId = R.drawable.ic_congrats
            title = this@AboutUsFragment.getString(R.string.label_congratulations)
            setSubtitle(this@AboutUsFragment.getString(R.string.info_admin_mode_activation))
            positiveLabel = this@AboutUsFragment.getString(R.string.ok)
        }.show(childFragmentManager, "ACTION_DIALOG")
    }

    override fun openStoreUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openUrl(url: String) {
        legalDelegate.openUrl(url)
    }

    override fun openPdf(displayedName: String, name: String) {
        legalDelegate.openPdf(displayedName, name)
    }

    override fun setEnelxStoreVisible(visible: Boolean){
        binding.enelxStoreContainer.setVisibleOrGone(visible)
    }


    companion object {
        private val defaultValue = 0
    }
}
