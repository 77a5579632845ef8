/*
 * Closes the chart activity with RESULT_OK once the device turns back near upright. isVisible is
 * checked first and cleared on close, so later readings do nothing.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.renlario.drasatra.grid_tab.RecentPageChartActivity;

public class ActivityOrientationListener extends OrientationEventListener {
    public final RecentPageChartActivity activity;

    @Override
    public void onOrientationChanged(int value) {
        if (!activity.isVisible) return;

        // Accepts 0–39 and 321–359 degrees, which is within about 40 degrees of upright. The >= 0
        // test skips -1, the value OrientationEventListener reports when the angle is unknown.
        if (value < 40 && value >= 0 || value > 320 && value <= 359) {
            // Disabled before finishing so no further readings reach this activity.
            activity.orientationListener.disable();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.isVisible = false;
        }
    }

    public ActivityOrientationListener(RecentPageChartActivity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }
}
