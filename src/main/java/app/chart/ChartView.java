package app.chart;

import app.box.cache.PointSeries;

/**
 * Chart operations used by the presenters. They also cast implementations to LineGrid for the
 * loading and no-data indicators.
 */
public interface ChartView {
  void setDragEnabled(boolean enabled);
  void setMarkerView(c.i.b.a.c.e_2 mv);
  void setScaleEnabled(boolean enabled);
  void setOnChartGestureListener(c.i.b.a.i.c_2 listener);
  void setOnChartValueSelectedListener(c.i.b.a.i.d_2 listener);
  void setCostUnit(String costUnit);
  void setDrawGridBackground(boolean enabled);
  void setTouchEnabled(boolean b);
  void setUpWithData(PointSeries points);
  void setVisibility(int visibility);
}
