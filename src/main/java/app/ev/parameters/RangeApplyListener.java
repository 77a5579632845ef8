package app.ev.parameters;

import android.view.View;

import app.ui.binding.RangeSliderBinding;

import com.rizlee.rangeseekbar.RangeSeekBar;

import java.util.Objects;

/**
 * On apply, sends the slider's current lower and upper values to the presenter.
 */
public final class RangeApplyListener implements View.OnClickListener {
    public final EvParametersFragment owner;

    public RangeApplyListener(final EvParametersFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        RangeSliderBinding binding = owner.binding;
        Integer maxBoxed = null;
        RangeSeekBar rangeSeekBar;
        RangeSeekBar.c_2 currentValues;
        Integer minBoxed;
        if (binding != null && (rangeSeekBar = binding.rangeSeekBar) != null
                && (currentValues = rangeSeekBar.getCurrentValues()) != null) {
            minBoxed = (int) currentValues.a_4;
        } else {
            minBoxed = null;
        }
        // A missing binding, slider or value set makes requireNonNull throw NullPointerException,
        // so a partial range is never sent.
        final int minValue = Objects.requireNonNull(minBoxed);
        RangeSliderBinding maxBinding = owner.binding;
        if (maxBinding != null) {
            RangeSeekBar maxSeekBar = maxBinding.rangeSeekBar;
            if (maxSeekBar != null) {
                RangeSeekBar.c_2 maxValues = maxSeekBar.getCurrentValues();
                if (maxValues != null) {
                    maxBoxed = (int) maxValues.b;
                }
            }
        }
        final int maxValue = Objects.requireNonNull(maxBoxed);
        owner.presenter.onRangeMoved(minValue, maxValue);
    }
}
