/*
 * Presenter that fetches a series for a ChargeMode and, while active, adjusts the series' time
 * range before passing it to the caller's callback. If a previous chart holds data, its range is
 * copied onto the new series. Otherwise a span shorter than one day is stretched to a full day and
 * needsRefresh is set. The callback is called in every case.
 */
package app.chart;

import app.box.cache.ChargeMode;
import app.box.cache.PointSeries;
import app.device.add.AsyncResult;

import java.util.concurrent.TimeUnit;

public class ReloadingChartPresenter extends BaseChartPresenter {
  public boolean active = false;
  public ChargeMode mode;

  public boolean needsRefresh;

  public ChartPresenter previousChart = null;

  public ReloadingChartPresenter(ChartView chart, ChargeMode mode) {
    super(chart);
    this.mode = mode;
    this.needsRefresh = false;
  }

  @Override
  public void fetchData(final AsyncResult.ResultCallback<PointSeries> callback) {
    repository.fetchDetailById(mode, new AsyncResult.ResultCallback<PointSeries>() {
      @Override
      public void onResult(AsyncResult<PointSeries> result) {
        // When inactive, or when the result has an error or no series, the result passes through
        // unchanged.
        if (active) {
          if ((result.getError() == null) && (result.getResult() != null)) {
            if (previousChart != null && previousChart.chartData != null) {
              needsRefresh = false;
              PointSeries normalized = result.getResult();
              copyTimeRange(normalized, previousChart.chartData);
              result.complete(normalized, null);
            } else {
              Long start = result.getResult().start;
              // Example: start 1000 and end 5000 span less than 86,400 seconds, so end becomes
              // 87,400.
              if (result.getResult().end - result.getResult().start < TimeUnit.DAYS.toSeconds(1)) {
                result.getResult().end = start + TimeUnit.DAYS.toSeconds(1);
                result.getResult().normalizeRange();
              }
              previousChart = null;
              needsRefresh = true;
            }
          }
        }
        callback.onResult(result);
      }
    });
  }

  /**
   * end is always copied from reference, while start can only move earlier. Example before
   * normalization: data 200–900 with reference 100–800 gives 100–800, but data 50–900 keeps start
   * 50.
   */
  public final void copyTimeRange(PointSeries data, PointSeries reference) {
    data.end = reference.end;
    data.normalizeRange();
    if (data.start > reference.start) {
      data.start = reference.start;
      data.normalizeRange();
    }
  }
}
