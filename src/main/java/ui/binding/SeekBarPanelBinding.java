/*
 * Binds a panel holding a get-max-current button and a nested max-current seek bar layout. bind
 * finds the button and the inner layout, then delegates the inner layout's own children to
 * CurrentSeekBarBinding.bind. A missing-view exception can therefore come from either method.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renlario.juicenetenterprise.R;

public final class SeekBarPanelBinding {
    public final LinearLayout rootView;

    public final Button button;

    public final CurrentSeekBarBinding currentSeekBar;

    public SeekBarPanelBinding(LinearLayout rootView, Button button, CurrentSeekBarBinding currentSeekBar, LinearLayout innerLayout) {
        this.rootView = rootView;
        this.button = button;
        this.currentSeekBar = currentSeekBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SeekBarPanelBinding bind(View view) {
        int id = R.id.get_max_current_value_button;
        Button button = view.findViewById(R.id.get_max_current_value_button);
        if (button != null) {
            id = R.id.max_current_seekbar_layout;
            LinearLayout innerLayout = view.findViewById(R.id.max_current_seekbar_layout);
            if (innerLayout != null) {
                // The nested bind runs before construction, so if the inner layout lacks one of
                // its children, CurrentSeekBarBinding.bind throws with that child's id and no
                // partial binding is returned.
                return new SeekBarPanelBinding((LinearLayout) view, button, CurrentSeekBarBinding.bind(innerLayout), innerLayout);
            }
        }
        // Reached only when the button or the inner layout is missing; id holds whichever of the
        // two was checked last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
