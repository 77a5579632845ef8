/*
 * Inflates a PDFView, hands itself to the presenter once the view exists, and then shows the title
 * and asset PDF the presenter pushes back. mPresenter must be assigned before onViewCreated, and
 * the host must be a ToolbarActivity, or the lateinit access or the cast throws.
 */
package app.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.drawer.ToolbarActivity
import app.ui.base2.BaseScreenFragment
import app.ui.binding.PdfViewsBinding
import com.renlario.juicenetenterprise.R
import com.github.barteksc.pdfviewer.PDFView

class PdfViewerFragment : BaseScreenFragment(), PdfView {
    override fun setDisplayedName(pdfDisplayedName: String) {
        activity?.apply {
            (this as ToolbarActivity).binding.toolbarTitle.text = pdfDisplayedName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is dropped in onDestroy rather than in onDestroyView.
        mPresenter.dropView()
    }

    override fun getScreenName(): String = screenName

    override fun loadAssetPdf(assetsName: String) {
        binding.secondPdfView.fromAsset(assetsName).load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, and its root is cast to PDFView, so that root
        // must be a PDFView.
        val v = inflater.inflate(R.layout.fragment_pdf_viewer, null, false) as PDFView
        // The same view is passed as both binding arguments.
        binding = PdfViewsBinding(v, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.takeView(this)
    }

    lateinit var mPresenter: PdfPresenter

    lateinit var binding: PdfViewsBinding

    private val screenName = "PDF_VIEWER_SCREEN_NAME"
}
