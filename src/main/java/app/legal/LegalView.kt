/*
 * Opens legal documents, either from a URL or as a titled PDF.
 */
package app.legal

interface LegalView {
    fun openUrl(url: String)
    fun openPdf(displayedName: String, name: String)
}
