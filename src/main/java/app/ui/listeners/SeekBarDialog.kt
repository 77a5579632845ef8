/*
 * Dialog that picks a whole-number percentage with a seek bar and returns it as a decimal string.
 * createContentView inflates the binding and installs a change listener that keeps the secondText
 * label in step with the bar. setSearchText seeds both the bar and the label from the incoming
 * value, and getResult reads the bar's progress when the base class asks. The binding exists only
 * after createContentView, so the other overrides must be called later.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.binding.SeekBarBinding

class SeekBarDialog(title: String, currentValue: String?, listener: ResultCallback<String>) : EditDialogFragment(title, currentValue, listener) {

    lateinit var binding: SeekBarBinding

    override val contentView: View get() {
        return binding.rootView
    }

    override fun getActionButton(): Button? {
        return binding.button
    }

    override fun getResult(): Any? {
        return binding.seekBar.progress.toString()
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar
    }

    override fun getTitleView(): TextView? {
        return binding.firstText
    }

    override fun setSearchText(currentValue: String) {
        // currentValue must be a decimal integer string such as "40"; otherwise toInt throws
        // NumberFormatException.
        val n = currentValue.toInt()
        // The label is set explicitly because SeekBar does not call onProgressChanged when the new
        // progress equals the old one.
        setProgressLabel(n)
        binding.seekBar.progress = n
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = SeekBarBinding.inflate(inflater)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so both drags and programmatic changes update the label.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setProgressLabel(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        return binding.rootView
    }

    fun setProgressLabel(progress: Int) {
        // The label is the number followed by a percent sign, so 40 gives "40%".
        binding.secondText.text = "${progress}%"
    }
}
