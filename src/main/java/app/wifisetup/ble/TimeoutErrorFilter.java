package app.wifisetup.ble;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrorFilter implements io.reactivex.functions.Function {
    public static final TimeoutErrorFilter INSTANCE = new TimeoutErrorFilter();

    // Timeouts are passed on for a retry, any other error is rethrown.
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (!(th instanceof TimeoutException)) {
            // sneakyThrow never returns; this throw only ends the branch for the type checker.
            throw sneakyThrow(th);
        }
        return (TimeoutException) th;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
