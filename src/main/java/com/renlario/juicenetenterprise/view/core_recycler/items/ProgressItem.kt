/*
 * A FrameLayout that can only be built from layout XML, with default style attribute 0.
 */
package com.renlario.juicenetenterprise.view.core_recycler.items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ProgressItem : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
}
