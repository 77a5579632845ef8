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
     * layoutId is the layout, textViewId the text view id, and fastIn selects the fast-in
     * animation.
     */
    public ToolTipPopup(final Context context, final int layoutId, final int textViewId, final boolean fastIn) {
        final View inflate = LayoutInflater.from(context).inflate(layoutId, (ViewGroup)null);
        (this.popup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setAnimationStyle(fastIn ? R.style.ToolTipAnimationFastIn : R.style.ToolTipAnimation);
        // With textViewId equal to 0, both textView and titleView stay null.
        if (textViewId != 0) {
            this.textView = (TextView)inflate.findViewById(textViewId);
            this.titleView = (TextView)inflate.findViewById(R.id.title);
        }
    }
}
