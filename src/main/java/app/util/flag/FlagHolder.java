/*
 * Wraps a single boolean in a mutable public field.
 */
package app.util.flag;

public class FlagHolder {
  public boolean enabled;

  public FlagHolder(boolean flag) {
    enabled = flag;
  }
}
