package ui.extensions

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Null or empty text hides the view; otherwise the text, passed through format when given, is set
 * and the view shown.
 */
fun TextView.setTextOrHide(text: String?, format: ((String) -> String)? = null) {
    val show = !text.isNullOrEmpty()
    if (show) setText(format?.invoke(text!!) ?: text)
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Shows the formatted values only when none of them is null; otherwise hides the view.
 */
fun TextView.setTextIfAllNotNull(values: Array<String?>, format: (Array<String?>) -> String) {
    val show = values.all { it != null }
    if (show) text = format(values)
    visibility = if (show) View.VISIBLE else View.GONE
}

fun Fragment.hideKeyboard() {
    val view = view ?: return
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Starts the screen as the root of a new task, clearing the screens behind it.
 */
fun startActivityInNewTask(fragment: Fragment, intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    fragment.startActivity(intent)
}

/**
 * The lookup runs on first access, so read it only after the fragment's view exists.
 */
fun <T : View> Fragment.lazyFindViewById(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(id) }
