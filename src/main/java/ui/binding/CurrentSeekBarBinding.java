/*
 * Binds an already inflated view that holds a current value field, a max-current seek bar and a
 * max-current value field. bind checks the three children in order, tracking the id being looked
 * up so a failure names it. Only those three views are exposed as fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renlario.juicenetenterprise.R;

public final class CurrentSeekBarBinding {

    public final TextView currentValueField;

    public final AppCompatSeekBar maxCurrentSeekbar;

    public final TextView maxCurrentValueField;

    public CurrentSeekBarBinding(LinearLayout rootView, TextView currentValueField, AppCompatSeekBar maxCurrentSeekbar, LinearLayout layout, TextView maxCurrentValueField) {
        this.currentValueField = currentValueField;
        this.maxCurrentSeekbar = maxCurrentSeekbar;
        this.maxCurrentValueField = maxCurrentValueField;
    }

    public static CurrentSeekBarBinding bind(View view) {
        int id = R.id.current_value_field;
        TextView textView = view.findViewById(R.id.current_value_field);
        if (textView != null) {
            id = R.id.max_current_seekbar;
            AppCompatSeekBar appCompatSeekBar = view.findViewById(R.id.max_current_seekbar);
            if (appCompatSeekBar != null) {
                // The cast comes after two successful lookups, so a root that is not a
                // LinearLayout fails only once current_value_field and max_current_seekbar are
                // found. The cast view fills both the rootView and layout parameters.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.max_current_value_field;
                TextView textView2 = view.findViewById(R.id.max_current_value_field);
                if (textView2 != null) {
                    return new CurrentSeekBarBinding(linearLayout, textView, appCompatSeekBar, linearLayout, textView2);
                }
            }
        }
        // id names the first missing child; for example, it is R.id.max_current_seekbar when the
        // text view exists but the seek bar does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
