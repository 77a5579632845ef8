/*
 * Holds two PDFView instances supplied by the caller, with no root and no lookup.
 */
package app.ui.binding;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewsBinding {
  public final PDFView firstPdfView;

  public final PDFView secondPdfView;

  public PdfViewsBinding(PDFView firstPdfView2, PDFView secondPdfView2) {
    firstPdfView = firstPdfView2;
    secondPdfView = secondPdfView2;
  }
}
