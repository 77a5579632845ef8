/*
 * Shrinks or grows single-line text to fill the view's box and centres the drawn glyphs
 * vertically, refitting whenever the size or the text changes. Fonts loaded from the assets fonts
 * folder are kept in a process-wide map, so each name is created once.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public class AutoFitTextView extends AppCompatTextView {
    /**
     * Keyed by the file name under fonts/; entries are never removed.
     */
    public static HashMap<String, Typeface> typefaceCache;
    
    static {
        AutoFitTextView.typefaceCache = new HashMap<String, Typeface>();
    }
    
    public AutoFitTextView(final Context context) {
        super(context);
        // With font padding off, the measured glyph bounds rather than the font's extra spacing
        // drive the fit.
        this.setIncludeFontPadding(false);
        this.setSingleLine(true);
    }
    
    public static Typeface loadTypeface(final Context context, final String fontName) {
        Typeface typeFromAsset;
        if ((typeFromAsset = AutoFitTextView.typefaceCache.get(fontName)) == null) {
            typeFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            AutoFitTextView.typefaceCache.put(fontName, typeFromAsset);
        }
        return typeFromAsset;
    }
    
    public final void fitTextToBounds(final int maxWidth, final int maxHeight) {
        // A zero or negative box, as before first layout, or empty text leaves size and padding
        // unchanged.
        if (maxWidth > 0 && maxHeight > 0) {
            if (this.getText() == null) {
                return;
            }
            final String string = this.getText().toString();
            if (string.length() == 0) {
                return;
            }
            final Rect rect = new Rect();
            final int currentSize = (int)this.getTextSize();
            // Measuring at a size equal to the box height shows how much of that size the glyphs
            // actually use.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxHeight);
            this.getPaint().getTextBounds(string, 0, string.length(), rect);
            // The start size exceeds the box height by the unused part: a 40 px box with glyphs 30
            // tall starts at 50, then shrinks 1 px at a time until the height and right edge both
            // fit.
            final int startSize = maxHeight + (maxHeight - rect.height());
            int size = startSize;
            while (size > 0) {
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                this.getPaint().getTextBounds(string, 0, string.length(), rect);
                if (rect.height() > maxHeight || rect.right > maxWidth) {
                    --size;
                    continue;
                }
                // Integer tenth: a fit of 48 against a current 45 differs by 3, under 48 / 10 = 4,
                // so the loop reruns at 45; a fit of 50 against 40 differs by 10 and is kept.
                if (size <= currentSize || size - currentSize >= size / 10) {
                    break;
                }
                // Fall back to the current size when the larger fit is within a tenth of it
                size = currentSize;
            }
            // Ascent minus glyph top shifts the text so the glyph tops meet the top edge; half the
            // spare height then centres them.
            final int ascentOffset = this.getPaint().getFontMetricsInt().ascent - rect.top;
            this.setPadding(0, ascentOffset + (maxHeight - rect.height()) / 2, 0, 0);
        }
    }
    
    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Refits to the new size once layout assigns one.
        this.fitTextToBounds(width, height);
    }
    
    @Override
    public void setText(final CharSequence charSequence, final TextView.BufferType bufferType) {
        final CharSequence text = this.getText();
        boolean sameText;
        if (text == null) {
            if (charSequence == null) {
                sameText = true;
            }
            else {
                sameText = false;
            }
        }
        else if (charSequence != null) {
            // Equal text skips the refit and its measuring loop.
            sameText = text.equals(charSequence);
        }
        else {
            sameText = false;
        }
        final boolean changed = !sameText;
        super.setText(charSequence, bufferType);
        if (changed) {
            // The current view size is 0 before layout, so the fit then waits for onSizeChanged.
            this.fitTextToBounds(this.getWidth(), this.getHeight());
        }
    }
}
