/*
 * Works on a Flowable of errors. The zip ends after the range's two values, so at most two errors
 * reach ErrorSelector and then TimeoutErrorFilter, which rethrows any error that is not a
 * TimeoutException.
 */
package app.wifisetup.ble;

public final class RetryOnTimeoutMapper implements io.reactivex.functions.Function<Object, io.reactivex.Flowable> {
    public static final RetryOnTimeoutMapper INSTANCE = new RetryOnTimeoutMapper();

    // Zips the errors with a range of two values and lets only timeouts through.
    @Override
    public final io.reactivex.Flowable apply(Object obj) {
        io.reactivex.Flowable errors = (io.reactivex.Flowable) obj;
        io.reactivex.Flowable range = io.reactivex.Flowable.range(1, 2);
        ErrorSelector selector = ErrorSelector.INSTANCE;
        io.reactivex.Flowable zipped = io.reactivex.Flowable.zip(errors, range, selector);
        TimeoutErrorFilter filter = TimeoutErrorFilter.INSTANCE;
        return zipped.map(filter);
    }
}
