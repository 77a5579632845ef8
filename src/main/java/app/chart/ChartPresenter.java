/*
 * Base presenter linking a ChartView to a data source, and it registers itself as the chart's
 * gesture and value listener. loadData calls the subclass's fetchData. A good answer is stored,
 * sent to the listener and rendered; anything else goes to the subclass's onLoadFailed. dataReady
 * turns true on any answer, and RefreshThread polls it to learn that a reload has finished. The
 * casts to LineGrid require the view to be that class.
 */
package app.chart;

import android.view.MotionEvent;
import android.widget.SeekBar;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.box.cache.Connection;
import app.box.cache.PointSeries;
import app.device.add.AsyncResult;

import com.renlario.drasatra.grid_tab.LineGrid;

public abstract class ChartPresenter implements SeekBar.OnSeekBarChangeListener, OnChartGestureListener, OnChartValueSelectedListener {

  public ChartView chart;
  public PointSeries chartData;
  public ChartDataListener listener;
  /**
   * RefreshThread clears this before each reload, and the fetch callback sets it on every answer,
   * whether success or failure.
   */
  public Boolean dataReady = false;
  public Connection repository;
  public boolean hasData = false;
  public Thread refreshThread;

  public ChartPresenter(ChartView chart) {
    this.chart = chart;
    // The thread is only created here; periodic reloading starts once something calls start on it.
    this.refreshThread = new RefreshThread(this);

    this.chart.setOnChartGestureListener(this);
    this.chart.setOnChartValueSelectedListener(this);

    this.chart.setDrawGridBackground(false);
  }


  public void reloadChart() {
    ((LineGrid)this.chart).setLoading(true);
    loadData();
  }

  public void renderData() {
    this.chart.setUpWithData(chartData);
  }

  public abstract void fetchData(AsyncResult.ResultCallback<PointSeries> callback);

  public void loadData() {
    if (repository == null) {
      // Without a repository no fetch is attempted and onLoadFailed receives null, so every
      // implementation must accept a null result.
      onLoadFailed(null);
    } else {
      fetchData(new AsyncResult.ResultCallback<PointSeries>() {
        @Override
        public void onResult(AsyncResult<PointSeries> result) {
          ((LineGrid)chart).setLoading(false);
          dataReady = true;

          // The result is rejected on an error, a null or empty series, or fewer than two enabled
          // points.
          if ((result.getError() != null)
              || (result.getResult() == null)
              || (result.getResult().size() == 0)
              || !result.getResult().hasTwoEnabledPoints()) {
            onLoadFailed(result);
          } else {
            chartData = result.getResult();
            // The listener gets the series before the view is updated and redrawn.
            if (listener != null) {
              listener.onChartDataLoaded(chartData);
            }
            hasData = true;
            ((LineGrid)chart).hideNoDataIndicator();
            renderData();
          }
        }
      });
    }
  }

  public abstract void onLoadFailed(AsyncResult<PointSeries> result);

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

  }
}
