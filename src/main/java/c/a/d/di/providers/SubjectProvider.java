package c.a.d.di.providers;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Supplies a new BehaviorSubject for each call, so no instance is shared between consumers.
 */
public final class SubjectProvider implements Factory {
  public SubjectProvider() {
  }

  @Override public Object get() {
    BehaviorSubject subject =
      BehaviorSubject.create();
    return subject;
  }

  /**
   * INSTANCE is created when Holder is first accessed.
   */
  public static final class Holder {
    public static final SubjectProvider INSTANCE = new SubjectProvider();
  }
}
