/*
 * Presenter behaviour for charts that drop disabled points before drawing and keep retrying after
 * a failed load. renderData filters the series in place and then hands the view a clone.
 * onLoadFailed shows the empty indicator when nothing is loaded yet and calls loadData again three
 * seconds later.
 */
package app.chart;

import android.os.CountDownTimer;

import app.box.cache.PricePoint;
import app.box.cache.PointSeries;
import app.device.add.AsyncResult;

import com.renlario.drasatra.grid_tab.LineGrid;

import java.util.Iterator;

public abstract class BaseChartPresenter extends ChartPresenter {

  public BaseChartPresenter(ChartView chart) {
    super(chart);
  }

  @Override
  public void renderData() {
    // With no series, or fewer than two points, the series goes to the view unfiltered.
    if (chartData == null || chartData.size() < 2) {
      chart.setUpWithData(chartData);
      return;
    }
    Iterator<PricePoint> iter = chartData.iterator();
    while (iter.hasNext()) {
      PricePoint point = iter.next();
      if (!point.enabled) iter.remove();
    }
    chartData = chartData.clone();
    chart.setUpWithData(chartData);
  }

  @Override
  public void onLoadFailed(AsyncResult<PointSeries> result) {
    if ((chartData == null) || (chartData.size() == 0)) {
      ((LineGrid) chart).showNoDataIndicator();
    }
    // After three seconds onFinish calls loadData again. Another failure comes back here and
    // schedules the next attempt, so retries repeat every three seconds until a load succeeds.
    CountDownTimer timer = new CountDownTimer(3000, 3000) {

      @Override
      public void onTick(long l) {

      }

      @Override
      public void onFinish() {
        loadData();
      }
    };

    timer.start();
  }
}
