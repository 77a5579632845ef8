/*
 * Chart operations the presenters use. ChartPresenter calls the two listener setters to register
 * itself, and setUpWithData receives the series to draw.
 */
package app.chart;

import app.box.cache.PointSeries;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public interface ChartView {
  void setDragEnabled(boolean enabled);
  void setMarkerView(MarkerView mv);
  void setScaleEnabled(boolean enabled);
  void setOnChartGestureListener(OnChartGestureListener listener);
  void setOnChartValueSelectedListener(OnChartValueSelectedListener listener);
  void setCostUnit(String costUnit);
  void setDrawGridBackground(boolean enabled);
  void setTouchEnabled(boolean enabled);
  void setUpWithData(PointSeries points);
  void setVisibility(int visibility);
}
