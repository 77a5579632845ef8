/*
 * A typeface span that applies a given Typeface object instead of a family name, faking any bold
 * or italic the old face had but the new one lacks. Drawing and measuring use the same step, so
 * measured widths match drawn text.
 */
package app.imagepicker;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class TypefaceSpanCompat extends TypefaceSpan
{
    public final Typeface typeface;
    
    public TypefaceSpanCompat(final String family, final Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }
    
    public static void applyTypeface(final Paint paint, final Typeface typeface) {
        final Typeface oldTypeface = paint.getTypeface();
        int oldStyle;
        if (oldTypeface == null) {
            oldStyle = 0;
        }
        else {
            oldStyle = oldTypeface.getStyle();
        }
        // Styles the old typeface had but the new one lacks are faked
        final int fakeStyle = oldStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0x0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0x0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
    
    @Override
    public void updateDrawState(final TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }
    
    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }
}
