/*
 * Holds one compiled pattern matching seventeen letters or digits, excluding I, O and Q.
 */
package app.camera.scan

import java.util.regex.Pattern

object BarcodePatterns {
    @JvmField
    val vinPattern: Pattern = Pattern.compile("(([A-HJ-NP-PR-Za-hj-np-pr-z]|[\\d]){17})")
}
