package com.renlario.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.common.android.ui.ViewStyleables

/**
 * Click counter layout. Allows to define maximum clicks and listen for attempts to go beyond this limit.
 *
 * Layout extends [RelativeLayout], so it can hold any view.
 *
 * Attributes:
 *   maximum clicks to be performed (optional). Defaults to 5.
 */
class ClickCounterLayout : RelativeLayout {

    companion object {
        private const val defaultIndex = 0
        private const val defaultMaxClicks = 5
    }

    /**
     * Maximum clicks counter. Default is 5.
     */
    var clicksMaxCount = defaultMaxClicks
    private var attrClicksMax = 0
    private var clicksCount = 0
    var clickListener: OnMaxClicksListener? = null

    /**
     * Listener for max clicks occurrence attempt.
     */
    interface OnMaxClicksListener {
        fun onMaxClicksReached()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val typedArray: TypedArray? = this.context?.obtainStyledAttributes(attrs, ViewStyleables.clickCounterLayout)
            // attrClicksMax is set only when the attribute is present in XML; otherwise it keeps
            // 0.
            if (typedArray?.hasValue(defaultIndex) == true) {
                attrClicksMax = typedArray.getInt(defaultIndex, defaultMaxClicks)
                clicksMaxCount = attrClicksMax
            }
            // A TypedArray must not be read after recycle, so all reads come first.
            typedArray?.recycle()
        }

        // Clicks are counted; once the maximum is reached the listener is called when one is set,
        // and the count starts again.
        setOnClickListener {
            clicksCount++
            if (clicksCount >= clicksMaxCount) {
                clicksCount = 0
                clickListener?.onMaxClicksReached()
            }
        }
    }
}
