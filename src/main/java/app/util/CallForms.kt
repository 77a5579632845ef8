package app.util

import android.view.View
import androidx.annotation.IdRes
import app.enterprise.common.formatNumber as formatNumberOf
import java.math.RoundingMode
import mvp.base.BaseView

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

/**
 * A null title lets the view pick its default title.
 */
fun showAlert(view: BaseView, title: String?, message: String) = view.showMessage(title, message)

fun showErrorMessage(view: BaseView, title: String? = null, message: String) = view.showMessage(title, message)

fun formatNumber(value: Double?, maximumFractionDigits: Int, roundingMode: RoundingMode): String =
    value.formatNumberOf(maximumFractionDigits, roundingMode)
