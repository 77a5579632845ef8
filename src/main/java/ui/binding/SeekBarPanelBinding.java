package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

public final class SeekBarPanelBinding {
    public final LinearLayout rootView;

    public final Button button;

    public final CurrentSeekBarBinding currentSeekBar;

    /**
     * innerLayout is accepted and dropped; the seek bar is exposed only as a nested binding.
     */
    public SeekBarPanelBinding(LinearLayout rootView, Button button, CurrentSeekBarBinding currentSeekBar, LinearLayout innerLayout) {
        this.rootView = rootView;
        this.button = button;
        this.currentSeekBar = currentSeekBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
