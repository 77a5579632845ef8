/*
 * Kotlin extension helpers for Android views, text, resources, dates, content queries and fragment
 * transactions, all compiled into one ExtensionsKt class for Java callers. Each helper is
 * standalone and shares no state. The fragment helpers commit at once with state loss allowed, and
 * the BaseView helpers simply forward to that view's own alert methods.
 */
@file:JvmName("ExtensionsKt")

package app.util

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import mvp.base.BaseView
import ui.text.StringDescription
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date


/**
 * Each description styles only the first occurrence of its string, and a string that is not found
 * is skipped. For example, in "Read terms", "terms" starts at 5, so the click span and any extra
 * spans cover 5 to 10.
 */
fun String.buildClickableText(vararg descriptions: StringDescription): SpannableString {
    val spanString = SpannableString(this)
    descriptions.forEach { stringDescription ->
        val color = stringDescription.color
        val string = stringDescription.string
        val onClickListener = stringDescription.onClickListener
        val spans = stringDescription.spans
        val spannableString = object : ClickableSpan() {
            // Only the colour is changed when one is given; otherwise the paint keeps its default
            // link styling.
            override fun updateDrawState(textPaint: TextPaint) {
                color?.let {
                    textPaint.color = it
                }
            }

            override fun onClick(view: View) {
                // The casts assume the clicked view is a TextView holding Spannable text; anything
                // else throws ClassCastException.
                val widget = view as TextView
                val textSpannable = widget.text
                // Collapsing the selection to 0 clears the highlight left by the click before the
                // listener runs.
                Selection.setSelection((textSpannable as Spannable), 0)
                view.invalidate()
                onClickListener?.onClick(view)
            }
        }
        val startIndexOfLink = this.indexOf(string)
        if (startIndexOfLink != -1) {
            spanString.setSpan(spannableString, startIndexOfLink, startIndexOfLink + string.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spans.forEach {
                spanString.setSpan(it.first, startIndexOfLink, startIndexOfLink + string.length, it.second)
            }
        }
    }
    return spanString
}

/**
 * A null id hides the view with GONE and leaves the previous image in place.
 */
fun ImageView.setImageResourceOrHide(resourceId: Int?) {
    val show = resourceId != null
    if(show) resourceId?.let { setImageResource(resourceId) }
    setVisibleOrGone(show)
}

fun View.setVisibleOrGone(show: Boolean){
    if(show) visibility = View.VISIBLE
    else visibility = View.GONE
}

/**
 * The lookup runs on first access, so the view must already be inflated by then. NONE mode skips
 * synchronisation, so access should stay on one thread.
 */
fun <T: View> View.lazyFindView(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

fun<T: Any> ifNull(t: T?, block: ()->Unit) {
    if(t == null) block()
}

fun Context.getAndroidId(): String = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun Resources.getDrawableCompat(@DrawableRes id: Int, theme: Resources.Theme? = null): Drawable {
    return getDrawable(id, theme)
}

fun Resources.hasNavigationBar(): Boolean {
    val id: Int = getIdentifier("config_showNavigationBar", "bool", "android")
    // getIdentifier returns 0 when the resource is absent, and the guard keeps getBoolean from
    // throwing in that case.
    return (id > 0 && getBoolean(id))
}

/**
 * Returns the provider's display name, URL-encoded, so "my file.pdf" becomes "my+file.pdf".
 */
fun ContentResolver.getEncodedFileName(fileUri: Uri): String {
    val fileName: String
    val returnCursor = query(fileUri, null, null, null, null)
    // A null cursor, a missing column or an empty result all give an empty name. The finally block
    // closes the cursor on every path.
    fileName = if (returnCursor == null) {
        ""
    } else {
        /*
         * Get the column index of the display name,
         * move to the first row in the Cursor and get the data.
         */
        try {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && returnCursor.moveToFirst()) returnCursor.getString(nameIndex) ?: "" else ""
        } finally {
            returnCursor.close()
        }
    }

    return URLEncoder.encode(fileName, "utf-8")
}

fun Activity.getScreenWidth(): Int{
    val display = getWindowManager().getDefaultDisplay()
    val size = Point()
    display.getSize(size)
    // The width is in pixels of the default display.
    return size.x
}

fun Context.isNetworkConnected(): Boolean{
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val networkInfo = cm?.activeNetworkInfo
    // Returns false when the service or the active network is unavailable.
    return networkInfo?.isConnected ?: false
}

fun BaseView.showMessage(title: String? = null, message: String){
    showAlert(title, message)
}

fun Double.formatDouble(numDigits: Int = 1): String {
    // Formats with the default locale, so 3.14159 with 2 digits gives "3.14", or "3,14" in locales
    // that use a comma.
    return "%.${numDigits}f".format(this)
}

/**
 * Math.round rounds half up and returns a Long, so 2.5 gives 3 and -2.5 gives -2.
 */
fun Double.toRoundedInt(): Int = Math.round(this).toInt()

fun Date.truncateToDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    // Setting HOUR_OF_DAY and clearing the smaller fields yields local midnight of the same day.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)

    return calendar.time
}

fun Date.getEndOfWeek(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    // With Sunday (1) as the first day, 1 + 6 selects Saturday (7) of the same week. The result is
    // then moved to that day's midnight.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek + 6)
    return calendar.time.truncateToDay()
}

fun FragmentManager.addFragmentWithBackStack(fragment: Fragment, containerId: Int){
    val transaction = beginTransaction()
    transaction.add(containerId, fragment)
    // A null back-stack name lets Back pop this add without naming the entry.
    transaction.addToBackStack(null)
    // commitAllowingStateLoss permits committing after state is saved, but the add may be lost if
    // the activity is later restored.
    transaction.commitAllowingStateLoss()
}

fun FragmentManager.addFragment(fragment: Fragment, containerId: Int){
    val transaction = beginTransaction()
    transaction.add(containerId, fragment)
    transaction.commitAllowingStateLoss()
}

fun androidx.fragment.app.FragmentManager.addSupportFragmentWithBackStack(fragment: androidx.fragment.app.Fragment, containerId: Int){
    val transaction = beginTransaction()
    // adds the fragment to the container
    transaction.add(containerId, fragment)
    transaction.commitAllowingStateLoss()
}

fun androidx.fragment.app.FragmentManager.addSupportFragment(fragment: androidx.fragment.app.Fragment, containerId: Int){
    val transaction = beginTransaction()
    // adds the fragment to the container
    transaction.add(containerId, fragment)
    transaction.commitAllowingStateLoss()
}

fun BaseView.showError(message: String?) {
    showErrorMessage(message)
}
