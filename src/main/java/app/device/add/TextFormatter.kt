/*
 * Contract that turns input text into optional formatted text; null allowed.
 */
package app.device.add

interface TextFormatter {

    fun format(input: String): CharSequence?
}
