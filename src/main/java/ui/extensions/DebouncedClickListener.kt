package ui.extensions

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least intervalMillis have gone by since the last one passed on.
 */
class DebouncedClickListener(private val intervalMillis: Long, private val onClick: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onClick()
    }
}
