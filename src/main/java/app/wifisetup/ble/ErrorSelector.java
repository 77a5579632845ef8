/*
 * Pairs an error with an Integer and returns the error unchanged. The Integer is only checked for
 * null and is otherwise ignored. It is shared as a stateless singleton.
 */
package app.wifisetup.ble;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorSelector implements BiFunction<Throwable, Integer, Throwable> {
    public static final ErrorSelector INSTANCE = new ErrorSelector();

    @Override
    public final Throwable apply(Throwable error, Integer attempt) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(attempt, "$noName_1");
        return error;
    }
}
