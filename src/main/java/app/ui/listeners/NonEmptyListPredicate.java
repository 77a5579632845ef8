/*
 * RxJava predicate, used as a shared singleton, that lets a list pass only when it holds at least
 * one element. Anything that is not a List throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.ui.listeners;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate implements Predicate {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public final boolean test(Object o) {
        Collection collection = (List) o;
        return !collection.isEmpty();
    }
}
