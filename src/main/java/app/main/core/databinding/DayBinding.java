package app.main.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of one day group (weekday or weekend) of the schedule screen.
 */
public final class DayBinding {
    public final LinearLayout root;

    public DayBinding(LinearLayout root) {
        this.root = root;
    }

    public static DayBinding bind(View view) {
        return new DayBinding((LinearLayout) view);
    }
}
