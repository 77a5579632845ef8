/*
 * Inflates the fragment_take_look layout and exposes its action button, subtitle and title.
 * inflate checks the three children in order and stops at the first missing one, throwing
 * NullPointerException with that child's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class TakeLookBinding {
    public final LinearLayout rootView;

    public final Button actionButton;

    public final TextView subtitle;

    public final TextView title;

    public TakeLookBinding(LinearLayout rootView, Button actionButton, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static TakeLookBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so the caller attaches getRoot() to its container
        // itself.
        View view = inflater.inflate(R.layout.fragment_take_look, null, false);
        int id = R.id.action_button;
        Button button = view.findViewById(R.id.action_button);
        if (button != null) {
            id = R.id.subtitle;
            TextView textView = view.findViewById(R.id.subtitle);
            if (textView != null) {
                id = R.id.title;
                TextView textView2 = view.findViewById(R.id.title);
                if (textView2 != null) {
                    return new TakeLookBinding((LinearLayout) view, button, textView, textView2);
                }
            }
        }
        // Because of the nesting, id advances only after the previous check passes; for example,
        // with the button present but no subtitle, the message names R.id.subtitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
