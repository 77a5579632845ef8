/*
 * Accepts an edit only when the current text followed by the new characters parses as an integer
 * from 0 to 100. Returning null keeps the edit; returning "" rejects it, and a parse failure also
 * rejects it.
 */
package app.device.add;

import android.text.InputFilter;
import android.text.Spanned;

public class PercentageInputFilter implements InputFilter
{
    public PercentageInputFilter(int min, int max)
    {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        try
        {
            // Example: dest "9" and source "5" give 95, which is accepted; "10" plus "1" gives
            // 101, which is rejected.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(0, 100, input))
            {
                return null;
            }
        } catch (NumberFormatException nfe)
        {
            nfe.printStackTrace();
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c)
    {
        // Works with the bounds in either order and includes both ends.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
