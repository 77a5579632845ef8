package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearRowBinding {
    public final LinearLayout firstRadio;
    public final LinearLayout firstLayout;
    public final LinearLayout titleLabel;

    /**
     * Three LinearLayout arguments are interleaved with two TextViews. Order must match, since a
     * swap compiles silently.
     */
    public LinearRowBinding(LinearLayout firstRadio, TextView firstLabel, LinearLayout firstLayout, LinearLayout titleLabel, TextView secondLabel) {
        this.firstRadio = firstRadio;
        this.firstLayout = firstLayout;
        this.titleLabel = titleLabel;
    }
}
