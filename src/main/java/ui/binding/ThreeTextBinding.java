/*
 * Holds a button and three text views under a RelativeLayout root. Callers look the views up, pass
 * them positionally, and read them through the final fields.
 */
package ui.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ThreeTextBinding {
    public final RelativeLayout rootView;

    public final Button button;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Arguments are stored in order, so which view becomes firstText, secondText or thirdText
     * depends entirely on the order the caller passes them.
     */
    public ThreeTextBinding(RelativeLayout rootView, Button button, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
