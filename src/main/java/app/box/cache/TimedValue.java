package app.box.cache;

/**
 * Holder for a single time value.
 */
public class TimedValue {
    /**
     * Public and mutable; it holds 0 until assigned.
     */
    public long timeMillis;
}
