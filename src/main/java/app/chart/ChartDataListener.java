/*
 * Receives the series each time ChartPresenter.loadData completes successfully.
 */
package app.chart;

import app.box.cache.PointSeries;

public interface ChartDataListener {
  void onChartDataLoaded(PointSeries chartData);
}
