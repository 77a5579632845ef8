/*
 * Orders price points by timestamp through their difference cast to int; the constructor argument
 * is ignored.
 */
package app.box.cache;

import java.util.Comparator;

public class PointTimeOrder implements Comparator {
    public PointTimeOrder(PointSeries pointSeries) {
    }

    @Override
    public int compare(Object point, Object other) {
        return (int) (((PricePoint) point).timestamp - ((PricePoint) other).timestamp);
    }
}
