/*
 * Click handler that reads the current minimum and maximum from the fragment's range seek bar and
 * passes both, as ints, to onRangeMoved on the fragment's presenter.
 */
package app.ev.parameters;

import android.view.View;

import app.ui.binding.RangeSliderBinding;

import com.rizlee.rangeseekbar.RangeSeekBar;

import java.util.Objects;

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
        RangeSeekBar.Range currentValues;
        Integer minBoxed;
        // The chain yields null when the binding, the seek bar or its current values are absent;
        // requireNonNull below then throws NullPointerException, so the presenter is never called
        // with a partial range.
        if (binding != null && (rangeSeekBar = binding.rangeSeekBar) != null
                && (currentValues = rangeSeekBar.getCurrentValues()) != null) {
            minBoxed = (int) currentValues.getMin();
        } else {
            minBoxed = null;
        }
        final int minValue = Objects.requireNonNull(minBoxed);
        // The maximum goes through the same null checks as the minimum; for a slider set from 20
        // to 80, onRangeMoved receives (20, 80).
        RangeSliderBinding maxBinding = owner.binding;
        if (maxBinding != null) {
            RangeSeekBar maxSeekBar = maxBinding.rangeSeekBar;
            if (maxSeekBar != null) {
                RangeSeekBar.Range maxValues = maxSeekBar.getCurrentValues();
                if (maxValues != null) {
                    maxBoxed = (int) maxValues.getMax();
                }
            }
        }
        final int maxValue = Objects.requireNonNull(maxBoxed);
        owner.getMPresenter().onRangeMoved(minValue, maxValue);
    }
}
