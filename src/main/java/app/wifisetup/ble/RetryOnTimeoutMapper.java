package app.wifisetup.ble;

public final class RetryOnTimeoutMapper implements i.c.f0.o_2 {
    public static final RetryOnTimeoutMapper INSTANCE = new RetryOnTimeoutMapper();

    // Zips the errors with a range of two values and lets only timeouts through.
    @Override
    public final Object apply(Object obj) {
        i.c.g_2 errors = (i.c.g_2) obj;
        long start = 1;
        if (start + start > 2147483647L) {
            throw new IllegalArgumentException("Integer overflow");
        }
        i.c.g0.e.b.v range = new i.c.g0.e.b.v(1, 2);
        ErrorSelector selector = ErrorSelector.INSTANCE;
        i.c.g0.b.a.b zipper = new i.c.g0.b.a.b<>(selector);
        int bufferSize = i.c.g_2.BUFFER_SIZE;
        o.e.a[] sources = {errors, range};
        i.c.g0.b.b.b(bufferSize, "bufferSize");
        // Once the range is used up the zip completes, so later errors are no longer paired and no
        // further retry is signalled.
        i.c.g0.e.b.f0 zipped = new i.c.g0.e.b.f0<>(sources, null, zipper, bufferSize, false);
        TimeoutErrorFilter filter = TimeoutErrorFilter.INSTANCE;
        // A non-timeout error is rethrown by TimeoutErrorFilter and ends the retries at once.
        return new i.c.g0.e.b.q_2<>(zipped, filter);
    }
}
