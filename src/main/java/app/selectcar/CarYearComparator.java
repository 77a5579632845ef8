/*
 * Orders CarModel objects by ascending year, so the presenter can scan the sorted list for the
 * decoded year.
 */
package app.selectcar;

import java.util.Comparator;

import app.box.cache.CarModel;

public class CarYearComparator implements Comparator {

    public CarYearComparator(SelectCarPresenterImpl selectCarPresenterImpl) {
    }

    @Override // java.util.Comparator
    public int compare(Object a, Object b) {
        CarModel first = (CarModel) a;
        CarModel second = (CarModel) b;
        return first.year.compareTo(second.year);
    }
}
