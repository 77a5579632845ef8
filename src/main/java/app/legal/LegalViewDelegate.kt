/*
 * Carries out LegalView requests through the Activity set by attachActivity. openUrl starts an
 * ACTION_VIEW intent for the parsed URL. openPdf starts PdfViewerActivity and passes a PdfSource
 * of type ASSETS under the PDF_VIEWER_CONFIG extra.
 */
package app.legal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.pdf.source.PdfSource
import com.renlario.juicenetenterprise.service_screens.pdf_viewer.PdfViewerActivity

class LegalViewDelegate : LegalView {
    private var activity: Activity? = null

    override fun openUrl(url: String) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openPdf(displayedName: String, name: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java).apply {
            putExtra("PDF_VIEWER_CONFIG",
                    PdfSource(displayedName, PdfSource.PdfSourceType.ASSETS, name))
        }
        activity?.startActivity(intent)
    }

    fun attachActivity(_activity: Activity) {
        activity = _activity
    }


}
