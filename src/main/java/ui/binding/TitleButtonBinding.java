/*
 * Holds a text view and a button under a LinearLayout root. The root is stored in both rootView
 * and root, and getRoot() returns that same object.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleButtonBinding {
    public final LinearLayout rootView;

    /** The root view, read as a field by Java callers. */
    public final LinearLayout root;

    public final TextView textView;

    public final Button button;

    public TitleButtonBinding(LinearLayout rootView, TextView textView, Button button) {
        this.rootView = rootView;
        this.root = rootView;
        this.textView = textView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
