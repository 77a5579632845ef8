package app.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public class ToolTipPopup
{
    public TextView titleView;
    public TextView textView;
    public PopupWindow popup;

    /**
     * n is the layout, n2 the text view id, and b selects the fast-in animation. -2 is
     * WRAP_CONTENT.
     */
    public ToolTipPopup(final Context context, final int n, final int n2, final boolean b) {
        final View inflate = LayoutInflater.from(context).inflate(n, (ViewGroup)null);
        (this.popup = new PopupWindow(inflate, -2, -2)).setAnimationStyle(b ? R.style.ToolTipAnimationFastIn : R.style.ToolTipAnimation);
        // With n2 equal to 0, both textView and titleView stay null.
        if (n2 != 0) {
            this.textView = (TextView)inflate.findViewById(n2);
            this.titleView = (TextView)inflate.findViewById(R.id.title);
        }
    }
}
