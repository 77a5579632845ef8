/*
 * Turns any Drawable into a Bitmap, returning an existing bitmap when the drawable already wraps
 * one and otherwise rendering it onto a new ARGB_8888 canvas.
 */
package app.attributes.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

inline fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }

    val width = if (!bounds.isEmpty) bounds.width() else intrinsicWidth
    val height = if (!bounds.isEmpty) bounds.height() else intrinsicHeight

    // Zero or negative sizes fall back to 1 pixel, because createBitmap rejects empty dimensions.
    val bitmap = Bitmap.createBitmap(if (width <= 0) 1 else width, if (height <= 0) 1 else height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width, height)
    draw(canvas)

    return bitmap
}
