/*
 * Comparator that orders PricePoint objects by ascending timestamp; the LineGrid argument is not
 * stored.
 */
package app.chart;

import app.box.cache.PricePoint;

import com.renlario.drasatra.grid_tab.LineGrid;

import java.util.Comparator;

public class SampleTimeComparator implements Comparator {

  public SampleTimeComparator(LineGrid grid) {
  }

  @Override
  public int compare(Object object1, Object object2) {
    PricePoint point1 = (PricePoint)object1;
    PricePoint point2 = (PricePoint)object2;
    return (int)(point1.timestamp - point2.timestamp);
  }
}
