package ui.text

import android.util.Pair
import android.view.View

/**
 * A part of a text to be made a link: its string, an optional color and click listener, and extra
 * spans, each paired with its span flags.
 */
class StringDescription(
    val string: String,
    textColor: Int? = null,
    onClick: View.OnClickListener? = null,
    val spans: List<Pair<Any, Int>> = emptyList()
) {
    val color: Int? = textColor
    val onClickListener: View.OnClickListener? = onClick
}
