/*
 * Callback that applies a fetch result to a ChartHolder. It always clears the loading state first.
 * A usable series is stored, its range is normalized, the user's time format is stamped on it, and
 * it is rendered; any other result shows the empty indicator.
 */
package app.chart;

import app.box.cache.PointSeries;
import app.core.BaseApplication;
import app.device.add.AsyncResult;
import app.device.add.UnitSystem;

import com.renlario.drasatra.grid_tab.LineGrid;

public class ChartLoadCallback implements AsyncResult.ResultCallback<PointSeries> {

  public final ChartHolder holder;

  public ChartLoadCallback(ChartHolder presenter) {
    this.holder = presenter;
  }

  @Override
  public void onResult(AsyncResult<PointSeries> result) {
    ((LineGrid)holder.chart).setLoading(false);
    // A series counts as usable only with no error, a non-null non-empty result and at least two
    // enabled points, the same test ChartPresenter.loadData uses.
    if ((result.getError() == null) && (result.getResult() != null) && (result.getResult().size() != 0) && result.getResult().hasTwoEnabledPoints()) {
      holder.hasData = true;
      holder.chartData = result.getResult();
      holder.chartData.normalizeRange();
      holder.chartData.timeFormat = UnitSystem.load(BaseApplication.instance).timeFormat;
      ((LineGrid)holder.chart).hideNoDataIndicator();
      holder.renderData();
    } else {
      ((LineGrid)holder.chart).showNoDataIndicator();
    }
  }
}
