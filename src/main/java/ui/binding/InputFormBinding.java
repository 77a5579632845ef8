/*
 * Holds a button, a text view and an edit text from a form rooted at a LinearLayout. The caller
 * finds the views and passes them in constructor order.
 */
package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InputFormBinding {
    public final LinearLayout rootView;

    public final Button button;

    public final TextView textView;

    public final EditText editText;

    /**
     * Arguments are positional: textView is the fifth argument, after titleView, so passing those
     * two in swapped order stores the wrong view in textView.
     */
    public InputFormBinding(LinearLayout rootView, Button button, LinearLayout innerLayout, TextView titleView, TextView textView, EditText editText) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.editText = editText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
