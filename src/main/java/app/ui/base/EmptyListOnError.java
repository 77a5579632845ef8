package app.ui.base;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces any error with an empty list.
 */
public final class EmptyListOnError implements Function {
    @Override
    public final Object apply(Object o) {
        Intrinsics.checkNotNullParameter((Throwable) o, "it");
        return EmptyList.INSTANCE;
    }

    public static final EmptyListOnError INSTANCE = new EmptyListOnError();
}
