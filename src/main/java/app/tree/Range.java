/*
 * Pair of nullable Double bounds, min and max, set by the constructor.
 */
package app.tree;

public class Range {
    public Double min;
    public Double max;

    public Range(Double min, Double max) {
        this.min = min;
        this.max = max;
    }
}
