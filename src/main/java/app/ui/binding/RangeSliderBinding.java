package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;
import com.rizlee.rangeseekbar.RangeSeekBar;

public final class RangeSliderBinding {
    /**
     * rootLayout is the LinearLayout at the root; the RangeSeekBar itself is held in rangeSeekBar.
     */
    public final LinearLayout rootLayout;
    public final Button applyButton;
    public final TextView captionText;
    public final TextView maxText;
    public final TextView minText;
    public final TextView unitText;
    public final TextView valueText;
    public final RangeSeekBar rangeSeekBar;

    /**
     * Four consecutive TextView arguments fill captionText through unitText, and valueText follows
     * them. Order must match, since a swap still compiles.
     */
    public RangeSliderBinding(LinearLayout rootLayout, Button applyButton, TextView captionText, TextView maxText, TextView minText, TextView unitText, TextView valueText, RangeSeekBar rangeSeekBar) {
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.captionText = captionText;
        this.maxText = maxText;
        this.minText = minText;
        this.unitText = unitText;
        this.valueText = valueText;
        this.rangeSeekBar = rangeSeekBar;
    }

    public static RangeSliderBinding bind(View view) {
        return new RangeSliderBinding((LinearLayout) view, view.findViewById(R.id.apply_button), view.findViewById(R.id.caption_text), view.findViewById(R.id.max_text), view.findViewById(R.id.min_text), view.findViewById(R.id.unit_text), view.findViewById(R.id.value_text), view.findViewById(R.id.range_seek_bar));
    }
}
