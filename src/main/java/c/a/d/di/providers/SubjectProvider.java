package c.a.d.di.providers;

/**
 * Supplies a new i.c.l0.a for each call, so no instance is shared between consumers.
 */
public final class SubjectProvider implements h.c.Factory {
  public SubjectProvider() {
  }

  @Override public Object get() {
    i.c.l0.a subject =
      new i.c.l0.a<>();
    return subject;
  }

  /**
   * INSTANCE is created when Holder is first accessed.
   */
  public static final class Holder {
    public static final SubjectProvider INSTANCE = new SubjectProvider();
  }
}
