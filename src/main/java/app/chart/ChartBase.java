/*
 * Abstract ChartPresenter subclass that only passes the chart view on to its parent.
 */
package app.chart;

public abstract class ChartBase extends ChartPresenter {

  public ChartBase(ChartView chart) {
    super(chart);
  }
}
