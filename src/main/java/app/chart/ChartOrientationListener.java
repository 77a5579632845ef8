/*
 * Opens the full-screen chart when the device turns sideways while the recent page holds data. It
 * passes the chart data, whether a refresh thread is alive, and the id of page.drasaTra.
 * autoScrollEnabled gates the launch.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.renlario.drasatra.grid_tab.RecentPage;
import com.renlario.drasatra.grid_tab.RecentPageChartActivity;

public class ChartOrientationListener extends OrientationEventListener {
    public final RecentPage page;

    @Override
    public void onOrientationChanged(int value) {
        if (!page.autoScrollEnabled) return;

        // 51 to 309 degrees means turned well away from upright. The gap to the 40/320 bounds in
        // ActivityOrientationListener leaves a band where neither listener acts. A reading of -1
        // fails this test.
        if (page.selectionController.hasData && value > 50 && value < 310) {
            try {
                RecentPageChartActivity.launch(
                        (Activity) page.context,
                        page.selectionController.chartData,
                        page.selectionController.refreshThread != null && page.selectionController.refreshThread.isAlive(),
                        page.drasaTra.getId());
                // Cleared only after a successful launch. If the launch throws, the trace is
                // printed and the flag stays set, so a later reading tries again.
                page.autoScrollEnabled = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ChartOrientationListener(RecentPage page, Context context, int rate) {
        super(context, rate);
        this.page = page;
    }
}
