package app.attributes;

/**
 * Entries are in ascending order. A TypedArray obtained with this array is indexed by position, so
 * inserting or reordering shifts every index.
 */
public final class AttributeIds
{
  // Styleable attribute resource ids
  public static final int[] attributeIds = new int[]{
          2130968616,
          2130968618,
          2130968661,
          2130968733,
          2130968734,
          2130968923,
          2130969196,
          2130969282,
          2130969292,
          2130969394,
          2130969399,
          2130969428,
          2130969437,
          2130969441,
          2130969486,
          2130969562,
          2130969566,
          2130969570,
          2130969581,
          2130969582,
          2130969583,
          2130969584,
          2130969625,
          2130969647
  };
}
