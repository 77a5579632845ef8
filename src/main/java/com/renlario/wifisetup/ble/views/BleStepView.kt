/*
 * Shows one setup step as a row with a title, an optional subtitle and either a spinner or a
 * status icon. init reads title, subtitle and initial state from XML attributes; afterwards the
 * state property drives the look. Both paths go through applyState, which sets the title colour,
 * swaps spinner and icon and picks the icon. The title, subTitle and subTitleVisibility setters
 * write straight into the binding, so they work only once it has been inflated in init.
 */
package com.renlario.wifisetup.ble.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.wifisetup.ui.ResourceIds
import ui.binding.ProgressRowBinding
import com.renlario.juicenetenterprise.R

class BleStepView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Binding of the inflated step layout
     */
    private lateinit var mBinding: ProgressRowBinding

    enum class State { IDLING, PROGRESS, ERROR, ALMOST_DONE, DONE }

    var title: String = ""
        set(value) {
            field = value
            mBinding.firstText.text = value
        }

    var subTitle: String? = null
        set(value) {
            field=value
            mBinding.secondText.text = value
        }
    var subTitleVisibility: Int = View.GONE
        set(value) {
            field=value
            mBinding.secondText.visibility=value
        }

    init {
        // Must run before the attribute reads below, because the title and subTitle setters write
        // into this binding.
        mBinding = ProgressRowBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        // Also inflates ble_step_view into this layout, after the binding's row.
        inflate(context, R.layout.ble_step_view, this)
        // Index 0 holds the state, 1 the subtitle and 2 the title; a missing state reads as -1 and
        // becomes IDLING, while 3, for example, maps to ALMOST_DONE.
        context.obtainStyledAttributes(attrs, ResourceIds.attributeIds).apply {
            getString(2)?.let { title = it }
            getString(1)?.let { subTitle = it }
            val titleIndex = getInt(0, -1)
            applyState(
                when {
                    titleIndex < 0 -> State.IDLING
                    else -> enumValues<State>()[titleIndex]
                }
            )

            // Returns the TypedArray for reuse; it must not be read after this.
            recycle()
        }
    }

    /**
     * This initializer runs after init and sets the field without calling the setter, so the look
     * applied from XML stays.
     */
    var state: State = State.IDLING
        set(value) {
            field = value

            applyState(value)
        }

    fun applyState(
        value: State
    ) {

        // Only IDLING gets the light hint colour; every other state uses the dark colour.
        val primaryColor = when (value) {
            State.IDLING -> context.resources.getColor(R.color.hint_gray)
            else -> context.resources.getColor(R.color.very_dark_gray)
        }
        mBinding.firstText.setTextColor(primaryColor)

        // The spinner and icon share a spot: INVISIBLE rather than GONE keeps the row's layout
        // from shifting.
        when (value) {
            State.PROGRESS -> {
                mBinding.progressBar.visibility = View.VISIBLE
                mBinding.imageView.visibility = View.INVISIBLE
            }
            else -> {
                mBinding.progressBar.visibility = View.INVISIBLE
                mBinding.imageView.visibility = View.VISIBLE
            }
        }

        when (value) {
            State.IDLING -> R.drawable.ic_answered
            // PROGRESS leaves the icon unchanged since it is hidden then.
            State.PROGRESS -> null
            State.ERROR -> R.drawable.ic_attention
            State.ALMOST_DONE -> R.drawable.ic_ask
            State.DONE -> R.drawable.ic_check_circle_black_24dp
        }
            ?.let { mBinding.imageView.setImageResource(it) }
    }
}
