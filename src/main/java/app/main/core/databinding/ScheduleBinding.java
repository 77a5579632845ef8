/*
 * Holds typed references to the schedule screen's views, set once in the constructor and never
 * changed afterwards; the included layouts are held as nested LoadingScreenBinding and DayBinding
 * objects, whose views are reached through their root fields.
 */
package app.main.core.databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlario.drasatra.gray_out.GrayOutView;

/**
 * Binding of activity_schedule.
 */
public final class ScheduleBinding {
    public final FrameLayout root;
    public final CheckBox enableToBox;
    public final CheckBox enableTouBox;
    public final GrayOutView grayOutView;
    public final RelativeLayout tariffOptimizationLayout;
    public final RelativeLayout timeOfUseLayout;
    /**
     * To show or hide the overlay, use loadingScreen.root.
     */
    public final LoadingScreenBinding loadingScreen;
    public final TextView touDeviceTime;
    public final TextView touStateDescription;
    /**
     * Both day groups share the DayBinding type, and each wraps its own LinearLayout.
     */
    public final DayBinding weekday;
    public final DayBinding weekend;

    /**
     * Takes the views in the same order as the fields; no argument is checked for null, so each is
     * stored exactly as passed.
     */
    public ScheduleBinding(FrameLayout root, CheckBox enableToBox, CheckBox enableTouBox, GrayOutView grayOutView,
                           RelativeLayout tariffOptimizationLayout, RelativeLayout timeOfUseLayout,
                           LoadingScreenBinding loadingScreen, TextView touDeviceTime, TextView touStateDescription,
                           DayBinding weekday, DayBinding weekend) {
        this.root = root;
        this.enableToBox = enableToBox;
        this.enableTouBox = enableTouBox;
        this.grayOutView = grayOutView;
        this.tariffOptimizationLayout = tariffOptimizationLayout;
        this.timeOfUseLayout = timeOfUseLayout;
        this.loadingScreen = loadingScreen;
        this.touDeviceTime = touDeviceTime;
        this.touStateDescription = touStateDescription;
        this.weekday = weekday;
        this.weekend = weekend;
    }
}
