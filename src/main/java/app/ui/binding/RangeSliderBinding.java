package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rizlee.rangeseekbar.RangeSeekBar;

public final class RangeSliderBinding {
    /**
     * rangeSeekBar is a LinearLayout; the RangeSeekBar itself is held in titleLabel.
     */
    public final LinearLayout rangeSeekBar;
    public final Button inputFive;
    public final TextView inputOne;
    public final TextView inputTwo;
    public final TextView inputThree;
    public final TextView inputFour;
    public final TextView valueText;
    public final RangeSeekBar titleLabel;

    /**
     * Four consecutive TextView arguments fill inputOne through inputFour, and valueText follows
     * them. Order must match, since a swap still compiles.
     */
    public RangeSliderBinding(LinearLayout rangeSeekBar, Button inputFive, TextView inputOne, TextView inputTwo, TextView inputThree, TextView inputFour, TextView valueText, RangeSeekBar titleLabel) {
        this.rangeSeekBar = rangeSeekBar;
        this.inputFive = inputFive;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.valueText = valueText;
        this.titleLabel = titleLabel;
    }
}
