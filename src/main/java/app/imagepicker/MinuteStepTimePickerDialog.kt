/*
 * Shows a time picker whose minute spinner offers only multiples of minuteStep. The base dialog
 * gets a new TimeSetRelay, which stores itself in the shared wrapper as it is built; this dialog's
 * init then links that relay back to the dialog. On attach, the minute spinner is rewritten to
 * hold step indexes. The relay turns the reported index back into minutes and forwards it only
 * after a positive click.
 */
package app.imagepicker

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateFormat
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker

// Time picker dialog whose minute spinner moves in steps of minuteStep
class MinuteStepTimePickerDialog @JvmOverloads constructor(context: Context,
                                 private val callback: OnTimeSetListener?,
                                 hourOfDay: Int, minute: Int,
                                 private val minuteStep: Int = 1,
                                 is24Hour: Boolean = DateFormat.is24HourFormat(context))
    : TimePickerDialog(context, TimeSetRelay(), hourOfDay, minute, is24Hour) {
    private var timePicker: TimePicker? = null
    private var minutePicker: NumberPicker? = null
    /**
     * True only while the base click handling runs for the positive button; the relay forwards
     * nothing otherwise.
     */
    private var positiveClicked = false

    init {
        TimeSetRelay.wrapper.dialog = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var pickersFound = false
        try {
            val classForName = Class.forName("com.android.internal.R\$id")
            val timePickerField = classForName.getField("timePicker")
            // The pickers are found through internal resource ids read by reflection. If any
            // lookup or cast fails, the catch leaves pickersFound false and the spinner keeps
            // plain minutes.
            timePicker = findViewById<View>(timePickerField.getInt(null)) as TimePicker
            val minuteField = classForName.getField("minute")
            minutePicker = timePicker?.findViewById<View>(minuteField.getInt(null)) as NumberPicker
            pickersFound = true
        } catch (ignored: Exception) {
            // ignored
        }
        if (pickersFound) {
            if (minutePicker != null) {
                minutePicker!!.minValue = 0
                val currentMinute = minutePicker!!.value
                // The spinner now holds step indexes: with minuteStep 15, maxValue is 3 and the
                // labels are 00, 15, 30, 45.
                minutePicker!!.maxValue = 60 / minuteStep - 1
                val displayedValues = mutableListOf<String>()
                for (i in 0..59 step minuteStep) {
                    displayedValues.add(String.format("%02d", i))
                }
                minutePicker!!.displayedValues = displayedValues.toTypedArray()
                // currentMinute is still a real minute, so it is divided down: 37 with step 15
                // selects index 2, shown as 30.
                minutePicker!!.value = currentMinute / minuteStep
            }
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        positiveClicked = which == DialogInterface.BUTTON_POSITIVE
        super.onClick(dialog, which)
        positiveClicked = false
    }

    public override fun setTitle(title: CharSequence?) {}

    class TimeSetRelay : OnTimeSetListener {
        var dialog: MinuteStepTimePickerDialog? = null

        init {
            wrapper = this
        }

        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
            val callback = dialog?.callback
            val minuteStep = dialog?.minuteStep
            if (dialog != null && callback != null && dialog!!.positiveClicked) {
                var selectedMinute = minute
                if (dialog!!.minutePicker == null) {
                    // Without the rewritten spinner the minute is real, so it is rounded down to
                    // an index first: 37 with step 15 gives 2, then 30.
                    selectedMinute /= minuteStep!!
                }
                callback.onTimeSet(view, hourOfDay, (selectedMinute * minuteStep!!) % 60)
            }
        }

        companion object {
            lateinit var wrapper: TimeSetRelay
        }
    }
}
