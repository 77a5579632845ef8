/*
 * Keeps the attached view. On takeView it sends the source's displayed name and, for asset
 * sources, the asset path. URI sources only get the name, and dropView clears the view.
 */
package app.pdf

import app.pdf.source.PdfSource

class PdfPresenterImpl(val source: PdfSource?) : PdfPresenter {
    override fun dropView() {
        view = null
    }

    override fun takeView(v: PdfView) {
        view = v
        source?.apply {
            view?.setDisplayedName(displayedName)
            when (sourceType) {
                PdfSource.PdfSourceType.ASSETS -> {
                    view?.loadAssetPdf(source)
                }
                PdfSource.PdfSourceType.URI -> {
                    //TODO: add functionality to load this from remote source
                }
            }
        }
    }

    private var view: PdfView? = null
}
