/*
 * A dialog with a seek bar for choosing a maximum current. It reads a MaxCurrentAmp from its
 * arguments, takes the bar's upper limit and starting position from it, and rewrites a label with
 * the amp value whenever the bar moves. The confirm button is handled by a separate click listener
 * that is given this dialog. The receiver of the selection is the target fragment.
 */
package app.wifisetup.ble

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renlario.juicenetenterprise.R
import ui.binding.SeekBarPanelBinding

class MaxCurrentDialog() : DialogFragment(), SeekBar.OnSeekBarChangeListener {

	// The listener is kept as the target fragment, so a dialog that the fragment manager
	// recreates with the no-argument constructor reaches the recreated listener.
	constructor(listener: OnCurrentSelectedListener) : this() { setTargetFragment(listener as Fragment, 0) }

	/**
	 * Throws if no target fragment was set, or if the target fragment does not implement the
	 * interface.
	 */
	val listener: OnCurrentSelectedListener get() = targetFragment as OnCurrentSelectedListener

	lateinit var binding: SeekBarPanelBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.set_max_current_view, null, false)
		
		binding = SeekBarPanelBinding.bind(view)

		// The arguments must contain this key, because a missing value makes the non-null cast
		// throw.
		val amps = arguments?.getSerializable("MAX_CURRENT_AMP_MODEL") as MaxCurrentAmp

		binding.currentSeekBar.maxCurrentValueField.text = "${amps.max} ${getString(R.string.xinst_amp_text)}"
		binding.currentSeekBar.maxCurrentSeekbar.setOnSeekBarChangeListener(this)

		// The minimum of 6 can only be set on API 26 and later; on older versions the bar starts
		// at 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) binding.currentSeekBar.maxCurrentSeekbar.min = 6

		binding.currentSeekBar.maxCurrentSeekbar.max = amps.max
		binding.currentSeekBar.maxCurrentSeekbar.progress = amps.progress

		binding.button.setOnClickListener(DialogConfirmClickListener(this))

		return binding.rootView

	}


	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
		 binding.currentSeekBar.currentValueField.text = "$progress ${getString(R.string.xinst_amp_text)}"
	}

	override fun onStartTrackingTouch(seekBar: SeekBar?) {

	}

	override fun onStopTrackingTouch(seekBar: SeekBar?) {

	}

	override fun getTheme(): Int {
		return R.style.MaxCurrentDialogTheme
	}

}
