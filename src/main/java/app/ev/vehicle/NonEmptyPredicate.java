/*
 * Applies the same test as NonEmptyListPredicate: XOR with true negates isEmpty, so a one-element
 * list passes.
 */
package app.ev.vehicle;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class NonEmptyPredicate implements Predicate {
  public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

  @Override public final boolean test(Object value) {
    List list = (List)value;

    return list.isEmpty()^true;
  }
}
