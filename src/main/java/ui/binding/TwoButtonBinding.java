package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

public final class TwoButtonBinding {
    public final LinearLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    /**
     * Both arguments are Buttons, so swapping them compiles but exchanges the two fields.
     */
    public TwoButtonBinding(LinearLayout rootView, Button firstButton, Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
