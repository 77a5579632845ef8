/*
 * A superscript span that divides the text size by divisor and shifts the baseline by the change
 * in ascent, scaled by one minus shiftFraction. The same adjustment is applied for both drawing
 * and measuring.
 */
package app.ui.base2;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class ScaledSuperscriptSpan extends SuperscriptSpan {
    public int divisor = 2;
    public float shiftFraction = 0.0F;

    public ScaledSuperscriptSpan(float shiftFraction) {
        // Only values strictly between 0 and 1 are stored. Any other value leaves shiftFraction at
        // 0, which applies the full ascent difference.
        if (shiftFraction > 0.0 && shiftFraction < 1.0) this.shiftFraction = shiftFraction;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        float ascent = paint.ascent();
        paint.setTextSize(paint.getTextSize() / divisor);
        // Example: an ascent of -20 that shrinks to -10 with shiftFraction 0.5 gives -10 minus -5,
        // so -5 is added to the existing baselineShift.
        float reducedAscent = paint.getFontMetrics().ascent;
        // Shifts by the ascent difference before and after shrinking, reduced by shiftFraction.
        paint.baselineShift = (int) ((ascent - ascent * shiftFraction) - (reducedAscent - reducedAscent * shiftFraction) + paint.baselineShift);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring reuses the draw adjustment, so layout sizes account for both the shrunken text
        // and the shifted baseline.
        updateDrawState(paint);
    }
}
