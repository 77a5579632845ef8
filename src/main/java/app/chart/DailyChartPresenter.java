/*
 * Presenter whose fetch covers the last 24 hours in Unix seconds; for example, at now = 1,000,000
 * it requests 913,600 to 1,000,000.
 */
package app.chart;

import app.box.cache.PointSeries;
import app.device.add.AsyncResult;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DailyChartPresenter extends BaseChartPresenter {

  public DailyChartPresenter(ChartView chart) {
    super(chart);
  }

  @Override
  public void fetchData(AsyncResult.ResultCallback<PointSeries> callback) {
    Long start = (new Date()).getTime()/ 1000;
    start = start - TimeUnit.DAYS.toSeconds(1);
    repository.fetchDetailRange(start, (new Date()).getTime() / 1000, callback);
  }
}
