/*
 * Fragment that shows a range slider and relays its changes to an EvParametersPresenter. The
 * presenter attaches in onResume and detaches in onDestroy, and drives the slider by calling
 * setRangeMax, which sets bounds and resets the thumbs, and then setRangeValues, which places
 * them. Live thumb moves go to onRangeChanged, and a finished move goes to onDoneClicked. Text
 * setters fill the distance and energy labels, and unit-state names go to the optional
 * FileUploadViewListener.
 */
package app.ev.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.device.model.UnitState2
import app.enterprise.common.FileUploadViewListener
import app.ui.base2.BaseScreenFragment
import app.ui.binding.RangeSliderBinding
import com.renlario.juicenetenterprise.R
import com.rizlee.rangeseekbar.RangeSeekBar

class EvParametersFragment(
    var mPresenter: EvParametersPresenter,
    private var callback: FileUploadViewListener?
    ) :
    BaseScreenFragment(),
    EvParametersView,
    RangeSeekBar.OnRangeSeekBarPostListener,
    RangeSeekBar.OnRangeSeekBarRealTimeListener {

    override fun getScreenName(): String? = title

    private val title = "EV Parameters Screen v2"
    /**
     * Step used by setRangeMax; with 1, every integer in 0..maximum is a valid thumb position.
     */
    private val stepValue: Int = 1
    @JvmField
    var binding: RangeSliderBinding? = null

    /**
     * Reads the integer current values back from the slider instead of using min and max, passing
     * the lower thumb first; the !! throws when the binding or its values are null.
     */
    override fun onValuesChanging(min: Int, max: Int) {
        val rightValue: Int = binding?.rangeSeekBar?.currentValues?.min?.toInt()!!
        val leftValue: Int = binding?.rangeSeekBar?.currentValues?.max?.toInt()!!
        mPresenter.onRangeChanged(rightValue, leftValue)
    }

    /**
     * Float callbacks do nothing; only the Int overloads reach the presenter.
     */
    override fun onValuesChanging(min: Float, max: Float) {
    }
    override fun onValuesChanged(min: Float, max: Float) {
    }

    override fun setRangeValues(left: Int, right: Int) {
        binding?.rangeSeekBar?.run {
            // Checks run in order: left not above right, both inside minValue..maxValue, then
            // alignment with step. Any failure throws a plain Exception before the thumbs move.
            if (left > right) {
                throw Exception("LeftValue can't be higher than rightValue")
            }
            val leftValue = left.toFloat()
            val rightValue = right.toFloat()
            if (leftValue < minValue || rightValue > maxValue) {
                throw Exception("Out of range")
            }
            // This depends on the minValue, maxValue and step written by setRangeMax, so
            // setRangeMax must run first.
            if (!isStepValid(leftValue, maxValue, step) || !isStepValid(minValue, rightValue, step)) {
                throw Exception("You can't set these values according to your step")
            }
            // thumb positions are stored as fractions of the range
            val percent = 100f
            val width = maxValue - minValue
            // percent cancels out. With minValue 0 and maxValue 80, a left value of 20 gives
            // normalizedMinValue 0.25 and a right value of 80 gives normalizedMaxValue 1.0.
            normalizedMinValue = ((leftValue - minValue) * percent / width / percent).toDouble()
            normalizedMaxValue = ((rightValue - minValue) * percent / width / percent).toDouble()
            invalidate()
        }
    }

    override fun setRangeMax(maximum: Int) {
        binding?.rangeSeekBar?.run {
            // range 0..maximum with the configured step, thumbs reset to both ends
            rangeMode = 6
            minValue = 0f
            // A negative maximum makes maxValue less than minValue and throws. With a step of 1,
            // any maximum of zero or more passes.
            maxValue = maximum.toFloat()
            step = stepValue.toFloat()
            if (maxValue < minValue) {
                throw Exception("Min value can't be higher than max value")
            }
            if (!isStepValid(minValue, maxValue, step)) {
                throw Exception("Incorrect min/max/step, it must be: (maxValue - minValue) % stepValue == 0f")
            }
            normalizedMinValue = 0.0
            normalizedMaxValue = 1.0
            invalidate()
        }
    }

    /**
     * Enables the apply button and makes it fully opaque; nothing in this fragment disables or
     * dims it again.
     */
    override fun enableDoneButton() {
        binding?.applyButton?.isEnabled = true
        binding?.applyButton?.alpha = 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_ev_parameters, container, false)
        binding = RangeSliderBinding.bind(view)
        // The fragment itself receives both post and real-time slider events, and
        // RangeApplyListener is given the fragment for the apply button.
        binding?.run {
            rangeSeekBar.setListenerPost(this@EvParametersFragment)
            rangeSeekBar.setListenerRealTime(this@EvParametersFragment)
            applyButton.setOnClickListener(RangeApplyListener(this@EvParametersFragment))
        }

        return binding?.rootLayout
    }

    override fun onDestroy() {
        // Paired with takeView in onResume, so the presenter holds this view from the first resume
        // until destruction.
        mPresenter.dropView()
        super.onDestroy()
    }

    override
    fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    override fun showUnitState(unitStateV2: UnitState2) {
        // The name is resolved against the hosting activity; when no listener was given, nothing
        // happens.
        callback?.onMessage(unitStateV2.getStateName(activity))
    }

    /**
     * With actual 120, offset 30 and name "mi", the value text reads "120 mi" and the caption "30
     * mi"; the unit text fills n_units_to_add with the name.
     */
    override fun setDistanceText(actual: Int, offset: Int, distanceName: String) {
        binding?.valueText?.text = String.format("%s %s", actual, distanceName)
        binding?.unitText?.text = String.format(getString(R.string.n_units_to_add), distanceName)

        binding?.captionText?.text = String.format("%s %s", offset, distanceName)
    }

    override fun setEnergyText(actual: Double, distanceName: String) {
        // Two decimals, so 7.5 appears as "7.50".
        binding?.maxText?.text = String.format("%.2f", actual)
        binding?.minText?.text = String.format(getString(R.string.n_units_added), distanceName)
    }

    /**
     * A finished drag on the Int post callback counts as pressing done on the presenter.
     */
    override fun onValuesChanged(min: Int, max: Int) {
        mPresenter.onDoneClicked()
    }

    /**
     * Closes by finishing the hosting activity, if there is one.
     */
    override fun close() {
        activity?.finish()
    }
}
