/*
 * RxJava predicate that passes only non-empty lists: XOR with true negates isEmpty, so an empty
 * list gives false.
 */
package app.ev.vehicle;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class NonEmptyListPredicate implements Predicate {
  public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

  @Override public final boolean test(Object value) {
    List list = (List)value;

    return list.isEmpty()^true;
  }
}
