package app.util.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The summary section of a detail screen.
 */
public class SummaryPanel extends LinearLayout {

    public SummaryPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
