package com.renlario.juicenetenterprise.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Countdown of the start-charging screen: a determinate bar whose range (min, max) and progress
 * are set in milliseconds.
 */
class CircularProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * Back to the start of the range, as when a new wait begins.
     */
    fun resetProgress() {
        progress = min
    }
}
