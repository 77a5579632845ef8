/*
 * Shows the terms-of-use dialog. render fills the inherited dialog fields (icon, title, subtitle,
 * button labels and positive listener) with one styled spannable. That spannable holds terms,
 * privacy and, optionally, license sections, each made of a larger dark heading, a short spacer
 * line and a clickable info text. The fragment is the view for the TermsPresenterContract in
 * mPresenter, attaching to it in onViewCreated and dropping it in onDestroy. openUrl and openPdf
 * start activities for links and PDFs, and onAttach hands the activity to a LegalViewDelegate.
 */
package app.legal.terms2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.legal.LegalView
import app.legal.LegalViewDelegate
import app.legal.terms.LegalTermsView
import app.legal.terms.TermsPresenterContract
import app.pdf.source.PdfSource
import app.ui.clicks.ActionDialogFragment
import ui.text.StringDescription
import app.util.buildClickableText
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.service_screens.pdf_viewer.PdfViewerActivity

open class TermsFragment : ActionDialogFragment(), LegalTermsView, LegalView {

    /**
     * Must be assigned before onViewCreated; if it was never set, reading it there or in onDestroy
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TermsPresenterContract
    /**
     * Receives the host activity in onAttach through attachToActivity.
     */
    private val attacher = LegalViewDelegate()

    companion object {
        const val initialFlag = 0
    }

    // A single blank character whose line height is reduced, used as a spacer under headings
    fun makeDivider(): SpannableString {
        val oneSymbol = SpannableString(" ")
        oneSymbol.setSpan(ReducedHeightSpan(), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return oneSymbol
    }

    /**
     * Lowers the descent and bottom font metrics by 30 pixels on each line the span covers, so the
     * single-space divider line is 30 pixels shorter than a normal line and the heading sits
     * closer to its body text.
     */
    class ReducedHeightSpan : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence?,
            start: Int,
            end: Int,
            spanstartv: Int,
            v: Int,
            fm: Paint.FontMetricsInt?
        ) {
            fm?.descent = fm!!.descent - 30
            fm?.bottom = fm!!.bottom - 30
        }
    }

    override fun render(withLicense: Boolean) {
        iconResId = R.drawable.terms_icon_48

        title = getString(R.string.terms_of_use_text)

        val spannable = SpannableStringBuilder()

        spannable.append(getString(R.string.terms_of_use_info))

        // Three line breaks leave two blank lines between the intro and the first heading; the
        // same pattern separates each later section.
        spannable.append('\n')
        spannable.append('\n')
        spannable.append('\n')
        spannable.append(styleText(getString(R.string.terms_and_conditions_abbreviation)))
        spannable.append('\n')
        // The sequence heading, break, shortened blank line, break adds only a small gap before
        // the body text.
        spannable.append(makeDivider())
        spannable.append('\n')

        // The body text goes to buildClickableText with the field label, the dark pink color and a
        // listener holding this fragment; each section uses a different listener class.
        spannable.append(getString(R.string.terms_and_conditions_info).buildClickableText(
            StringDescription(getString(R.string.terms_about_field),
                resources.getColor(R.color.dark_pink),
                ActionRefreshClickListener(this))))

        spannable.append('\n')
        spannable.append('\n')
        spannable.append('\n')
        spannable.append(styleText(getString(R.string.privacy_about_field)))
        spannable.append('\n')
        spannable.append(makeDivider())
        spannable.append('\n')

        spannable .append(getString(R.string.privacy_policy_info).buildClickableText(
            StringDescription(getString(R.string.privacy_about_field),
                resources.getColor(R.color.dark_pink),
                ActionBackClickListener(this))))

        // The license section is appended only when withLicense is true, so render(false) ends
        // after the privacy text.
        if (withLicense) {
            spannable.append('\n')
            spannable.append('\n')
            spannable.append('\n')
            spannable.append(styleText(getString(R.string.license_agreement)))
            spannable.append('\n')
            spannable.append(makeDivider())
            spannable.append('\n')

            spannable.append(getString(R.string.license_agreement_info).buildClickableText(
                StringDescription(getString(R.string.license_agreement),
                    resources.getColor(R.color.dark_pink),
                    ActionRetryClickListener(this))))
            }

        // Copies the builder, spans included, into the subtitle.
        subtitle = SpannableString(spannable)

        // Only the accept button is given a click listener here.
        positiveLabel = getString(R.string.accept_text)
        negativeLabel = getString(R.string.cancel_text)
        positiveClickListener = ActionSupportClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachToActivity(requireActivity())
    }

    // Drop the view
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dropView()
    }

    override fun openUrl(url: String) {
        // Hands the URL to an app that handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app does.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openPdf(displayedName: String, name: String) {
        val intent = Intent(context, PdfViewerActivity::class.java)
        // The viewer reads the PdfSource under this key, and the ASSETS type marks name as an
        // asset of the app.
        intent.putExtra(
            "PDF_VIEWER_CONFIG",
            PdfSource(displayedName, PdfSource.PdfSourceType.ASSETS, name)
        )
        startActivity(intent)
    }

    fun styleText(text: String): SpannableString {
        val spannable = SpannableString(text)
        // With dip set to true, 18 means 18 density-independent pixels over the whole heading, for
        // example 36 px on a 2x screen.
        spannable.setSpan(AbsoluteSizeSpan(18, true),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // context!! throws when the fragment is detached, so headings can only be styled while the
        // fragment is attached.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!,R.color.jagger)),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    fun attachToActivity(activity: Activity) {
        attacher.attachActivity(activity)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches this fragment to the presenter once its view exists; onDestroy undoes this with
        // dropView.
        mPresenter.takeView(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
