/*
 * Binds a LinearLayout holding a positive button and a tertiary button. bind looks both up by id
 * and builds the binding in one step.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renlario.juicenetenterprise.R;

public final class TwoButtonBinding {
    public final LinearLayout rootView;

    public final Button twoButtonPositiveButton;

    public final Button twoButtonTertiaryButton;

    public TwoButtonBinding(LinearLayout rootView, Button twoButtonPositiveButton, Button twoButtonTertiaryButton) {
        this.rootView = rootView;
        this.twoButtonPositiveButton = twoButtonPositiveButton;
        this.twoButtonTertiaryButton = twoButtonTertiaryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both lookups are passed on as returned, so a missing button leaves its field null rather
     * than throwing. root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static TwoButtonBinding bind(View root) {
        return new TwoButtonBinding((LinearLayout) root,
                root.findViewById(R.id.two_button_positive_button),
                root.findViewById(R.id.two_button_tertiary_button));
    }
}
