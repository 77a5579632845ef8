/*
 * Stateless BiFunction with one shared INSTANCE; the first argument becomes the pair's first
 * element and the second argument becomes the second.
 */
package app.ui.base;

import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines two loaded lists into a single pair.
 */
public final class ListPairCombiner implements BiFunction {
    @Override
    public final Object apply(Object o, Object u) {
        // Both arguments are cast to List, so a non-list value throws ClassCastException, and a
        // null one fails the null check.
        List sessions = (List) o;
        List vehicles = (List) u;
        Intrinsics.checkNotNullParameter(sessions, "s");
        Intrinsics.checkNotNullParameter(vehicles, "v");

        return new Pair<>(sessions, vehicles);
    }

    public static final ListPairCombiner INSTANCE = new ListPairCombiner();
}
