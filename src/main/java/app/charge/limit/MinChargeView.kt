/*
 * Binds a minimum-charge slider, an enable switch, a description and a container to a
 * ChargeLimitControls presenter. Every slider change calls previewPercent, and releasing the
 * slider commits the value through applyPercent. Toggling the switch calls onEnabledChanged. The
 * presenter pushes state back through setProgress, showSlider/hideSlider, setDescription and
 * resetView/clearView.
 */
package app.charge.limit

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R

class MinChargeView(val mPresenter: ChargeLimitControls, view: View) : ChargeLimitView {
    /** slider for min charge percent  */
    val seekBar: SeekBar by lazyFindView(view, R.id.min_charge_seekbar)

    /** charge limit description  */
    private val description: TextView by lazyFindView(view, R.id.min_charge_description_view)

    /** charge limit switch for enable/disable charge limit  */
    val switchView: CheckBox by lazyFindView(view, R.id.min_charge_switch)

    /** contains the min charge widget  */
    val container: LinearLayout by lazyFindView(view, R.id.min_charge_view)

    init {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so a progress change made by setProgress also triggers
            // previewPercent.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPresenter.previewPercent(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Only the value at release is committed, so dragging from 20 to 80 previews every
            // step but applies 80 just once.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPresenter.applyPercent(seekBar.progress)
            }
        })
    }

    override fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    /**
     * Unchecking the switch calls onEnabledChanged(false), but only if it was checked, because
     * CompoundButton reports actual state changes only.
     */
    override fun hideSlider() {
        seekBar.visibility = View.GONE
        switchView.isChecked = false
    }

    /**
     * Uses FROM_HTML_MODE_COMPACT on API 24 (N) and later. Older versions fall back to the
     * one-argument fromHtml.
     */
    override fun setDescription(description: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.description.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            this.description.text = Html.fromHtml(description)
        }
    }

    override fun showSlider() {
        seekBar.visibility = View.VISIBLE
        switchView.isChecked = true
    }

    /**
     * Hides the whole widget, not only the slider.
     */
    override fun resetView() {
        container.visibility = View.GONE
    }

    /**
     * Shows the container again. Visibility is set only if it is not already VISIBLE.
     */
    override fun clearView() {
        if (container.visibility != View.VISIBLE) container.visibility = View.VISIBLE
    }

    /**
     * Init blocks run in declaration order, so the switch listener is attached after the seek bar
     * listener.
     */
    init {
        switchView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                mPresenter.onEnabledChanged(isChecked)
            }
        })
    }
}
