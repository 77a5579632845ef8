/*
 * Stateless, so the single shared INSTANCE serves every caller; the throwable is only
 * null-checked, never logged or inspected.
 */
package app.ui.base;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces any error with an empty list.
 */
public final class EmptyListOnError implements Function<Throwable, Object> {
    @Override
    public final Object apply(Throwable o) {
        // A null argument throws here instead of producing the empty list.
        Intrinsics.checkNotNullParameter(o, "it");
        return EmptyList.INSTANCE;
    }

    public static final EmptyListOnError INSTANCE = new EmptyListOnError();
}
