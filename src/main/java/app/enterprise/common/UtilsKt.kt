@file:JvmName("UtilsKt")

package app.enterprise.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.imagepicker.AlertDialogBuilder
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
* Sets enable or disable state of menu item optionally changing icons color
* @param disabled - [Boolean] true, menu item will be disabled else - vice versa
*/
public fun MenuItem.setMenuItemEnabled(disabled: Boolean) {
	isEnabled = !disabled
	// mutate() keeps the tint from leaking into other users of the same drawable. Reassigning icon
	// applies the change.
	icon?.mutate()?.let {
		if (disabled) {
			it.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
		} else {
			it.colorFilter = null
		}
		icon = it
	}
}

/**
 * Builds pairs of country code and country display name for the available locales
 * @return list of pairs sorted by country display name
 */
public fun getCountryList(): List<Pair<String, String>> {
	// Keyed by country code, so locales that share a country collapse into one entry, and the last
	// one seen wins.
	val map = mutableMapOf<String, String>()
	(Locale.getAvailableLocales()).forEach { locale ->
		if (locale.displayCountry?.isNotEmpty() == true)  {
			map[locale.country] = locale.displayCountry
		}
	}
	// Sorted by display name, which is in the default locale's language.
	return map.toList().sortedWith { a, b -> compareValues(a.second, b.second) }
}

/**
 * Builds country codes list for the available locales
 * @return list of country codes sorted by country display name
 */
public fun getCountryNames(): List<String> = getCountryList().map { it.first }

/**
 * Creates AlertDialog.Builder with positive button set to Ok and empty click listener
 * @param context - creating context
 * @param titleResource - [Int] resource that must be displayed as a title
 * @param messageResId - [Int] resource that must be displayed as a message
 * @return [AlertDialog.Builder]
 */
public fun createAlertDialog(context: Context, @StringRes titleResource: Int,
                      @StringRes messageResId: Int): AlertDialog.Builder =
	AlertDialogBuilder(context).setTitle(titleResource)
		.setMessage(messageResId)
		.setPositiveButton(android.R.string.ok, null)

/**
 * Creates AlertDialog.Builder with positive button set to Ok and empty click listener
 * @param context - creating context
 * @param title - [CharSequence] that must be displayed as a title
 * @param message - [CharSequence] that must be displayed as a message
 * @return [AlertDialog.Builder]
 */
fun createAlertDialog(context: Context, title: CharSequence, message: CharSequence): AlertDialog.Builder =
	AlertDialogBuilder(context).setTitle(title)
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, null)

/**
 * Creates AlertDialog.Builder with title, message and positive button with given click listener
 * @param context - creating context
 * @param title - [CharSequence] that must be displayed as a title
 * @param message - [CharSequence] that must be displayed as a message
 * @param listener - [DialogInterface.OnClickListener]
 * @return [AlertDialog.Builder]
 */
fun createAlertDialog(context: Context, title: CharSequence, message: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog.Builder =
	AlertDialogBuilder(context).setTitle(title)
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, listener)

/**
 * Colorizing given Drawable by name
 */
public fun tintDrawableByName(resources: Resources, name: String, @ColorInt componentColor: Int) {
	// The name is looked up among framework ("android") resources, not the app's. An id of 0 means
	// not found, and then nothing is tinted.
	val drawableId = resources.getIdentifier(name, "drawable", "android")
	val drawable = if (drawableId != 0) resources.getDrawable(drawableId) else null
	drawable?.setColorFilter(componentColor, PorterDuff.Mode.SRC_IN)
}

/**
 *  Format Double to String with spaced Thousand separator
 *  @param roundingMode: [RoundingMode] used for rounding
 *  @return [String] spaced formatted number or empty if parameter is null
 */
public fun Double?.formatNumber(maximumFractionDigits: Int, roundingMode: RoundingMode): String {
	// The instance uses the default locale's pattern, but its separators are replaced below so
	// output does not vary by locale.
	val numberFormat = java.text.DecimalFormat.getInstance() as java.text.DecimalFormat
	numberFormat.maximumFractionDigits = maximumFractionDigits
	// CEILING rounds toward positive infinity. For example, 2.341 with 2 digits gives "2.35", and
	// -2.349 gives "-2.34".
	numberFormat.roundingMode = roundingMode

	// Only the separators are fixed. Other symbols, such as minus, still come from the default
	// locale.
	val symbols = DecimalFormatSymbols()
	symbols.run {
		decimalSeparator = '.'
		groupingSeparator = ' '
	}
	numberFormat.decimalFormatSymbols = symbols

	// For example, 1234567.5 gives "1 234 567.5". A null receiver yields an empty string rather
	// than "null".
	return if (this != null) numberFormat.format(this) else ""
}
/**
 * Format Double to String with space Thousand separator
 * rounding mode is [RoundingMode.CEILING]
 */
fun Double?.formatNumberCeiling(maximumFractionDigits: Int): String =
        formatNumber(maximumFractionDigits, RoundingMode.CEILING)
