/*
 * Serializable description of a PDF: its title, the kind of location, and the path.
 */
package app.pdf.source

import java.io.Serializable

class PdfSource(val displayedName: String, val sourceType: PdfSourceType, val source: String) : Serializable {

    enum class PdfSourceType {
        ASSETS,
        URI
    }
}
