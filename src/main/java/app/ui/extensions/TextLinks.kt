package app.ui.extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.util.buildClickableText
import ui.text.StringDescription

/**
 * Turns the parts of the view's text that the descriptions name into clickable links.
 */
fun applyLinkSpans(textView: TextView, vararg descriptions: StringDescription) {
    textView.text = textView.text.toString().buildClickableText(*descriptions)
    textView.movementMethod = LinkMovementMethod.getInstance()
}
