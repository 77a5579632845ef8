/*
 * Presenter contract for the PDF screen, bound to PdfView.
 */
package app.pdf

import mvp.base.Presenter

interface PdfPresenter : Presenter<PdfView>
