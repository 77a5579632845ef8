/*
 * Keeps three linear layouts of a row. The constructor drops both TextView arguments, firstLabel
 * and secondLabel, fills rootLayout from firstRadio and fills secondLayout from titleLabel.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearRowBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public LinearRowBinding(LinearLayout firstRadio, TextView firstLabel, LinearLayout firstLayout, LinearLayout titleLabel, TextView secondLabel) {
        this.rootLayout = firstRadio;
        this.firstLayout = firstLayout;
        this.secondLayout = titleLabel;
    }
}
