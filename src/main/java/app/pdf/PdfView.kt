/*
 * Screen contract for showing an asset PDF and setting its title.
 */
package app.pdf

import mvp.base.BaseView

interface PdfView : BaseView {
    fun loadAssetPdf(assetsName: String)

    fun setDisplayedName(pdfDisplayedName: String)
}
