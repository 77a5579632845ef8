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
    private var mPresenter: EvParametersPresenter,
    private var callback: FileUploadViewListener?
    ) :
    BaseScreenFragment(),
    EvParametersView,
    RangeSeekBar.b,
    RangeSeekBar.a {

    override fun getScreenName(): String? = title

    private val title = "EV Parameters Screen v2"
    private val stepValue: Int = 1
    private var binding: RangeSliderBinding? = null

    override fun M(min: Int, max: Int) {
        // min and max are ignored in favour of currentValues. The !! throws if the binding is
        // already gone.
        val rightValue: Int = binding?.rangeSeekBar?.currentValues?.a_4?.toInt()!!
        val leftValue: Int = binding?.rangeSeekBar?.currentValues?.b?.toInt()!!
        mPresenter.onRangeChanged(rightValue, leftValue)
    }

    override fun H5(min: Float, max: Float) {
    }
    override fun l1(min: Float, max: Float) {
    }

    override fun setRangeValues(left: Int, right: Int) {
        binding?.rangeSeekBar?.run {
            if (left > right) {
                throw Exception("LeftValue can't be higher than rightValue")
            }
            val leftValue = left.toFloat()
            val rightValue = right.toFloat()
            if (leftValue < f || rightValue > g) {
                throw Exception("Out of range")
            }
            // This depends on the f, g and h written by setRangeMax, so setRangeMax must run
            // first.
            if (!g(leftValue, g, h) || !g(f, rightValue, h)) {
                throw Exception("You can't set these values according to your step")
            }
            // thumb positions are stored as fractions of the range
            val percent = 100f
            val width = g - f
            // percent cancels out. With f 0 and g 80, a left value of 20 gives H = 0.25 and a
            // right value of 80 gives I = 1.0.
            H = ((leftValue - f) * percent / width / percent).toDouble()
            I = ((rightValue - f) * percent / width / percent).toDouble()
            invalidate()
        }
    }

    override fun setRangeMax(maximum: Int) {
        binding?.rangeSeekBar?.run {
            // range 0..maximum with the configured step, thumbs reset to both ends
            i = 6
            f = 0f
            // A negative maximum makes g less than f and throws. With a step of 1, any maximum of
            // zero or more passes.
            g = maximum.toFloat()
            h = stepValue.toFloat()
            if (g < f) {
                throw Exception("Min value can't be higher than max value")
            }
            if (!g(f, g, h)) {
                throw Exception("Incorrect min/max/step, it must be: (maxValue - minValue) % stepValue == 0f")
            }
            H = 0.0
            I = 1.0
            invalidate()
        }
    }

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
        binding?.run {
            rangeSeekBar.setListenerPost(this@EvParametersFragment)
            rangeSeekBar.setListenerRealTime(this@EvParametersFragment)
            // Clicks on the apply button go to RangeApplyListener, not to the presenter directly.
            applyButton.setOnClickListener(RangeApplyListener(this@EvParametersFragment))
        }

        // The fragment's view is the binding's rootLayout, not the inflated view.
        return binding?.rootLayout
    }

    override fun onDestroy() {
        // The presenter view is attached on every resume but detached only here.
        mPresenter.dropView()
        super.onDestroy()
    }

    override
    fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    override fun showUnitState(unitStateV2: UnitState2) {
        callback?.statusUpdateMessage(unitStateV2.getStateName(activity))
    }

    override fun setDistanceText(actual: Int, offset: Int, distanceName: String) {
        // With actual 120 and distanceName "mi", this shows "120 mi".
        binding?.valueText?.text = String.format("%s %s", actual, distanceName)
        binding?.unitText?.text = String.format(getString(R.string.n_units_to_add), distanceName)

        binding?.captionText?.text = String.format("%s %s", offset, distanceName)
    }

    override fun setEnergyText(actual: Double, distanceName: String) {
        // Two decimals in the default locale, so 12.345 shows as "12.35" and the separator may be
        // a comma.
        binding?.maxText?.text = String.format("%.2f", actual)
        binding?.minText?.text = String.format(getString(R.string.n_units_added), distanceName)
    }

    /**
     * min and max are ignored, and only the presenter's done action runs.
     */
    override fun o6(min: Int, max: Int) {
        mPresenter.onDoneClicked()
    }

    override fun close() {
        activity?.finish()
    }
}
