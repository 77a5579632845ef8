package app.util

import android.view.View
import androidx.annotation.IdRes

/**
 * Runs block only when the receiver is null.
 */
fun <T : Any> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

/**
 * The lookup in view runs on first access, so read it only after the layout exists.
 */
fun <T : View> lazyFindView(view: View, @IdRes id: Int): Lazy<T> = view.lazyFindView(id)

fun setVisibleOrGone(view: View, show: Boolean) = view.setVisibleOrGone(show)
