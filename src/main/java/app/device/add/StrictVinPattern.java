/*
 * Regex for 17 letters or digits, excluding I, O and Q in either case.
 */
package app.device.add;

import java.util.regex.Pattern;

public class StrictVinPattern {
  public static final Pattern pattern = Pattern.compile("(([A-HJ-NP-PR-Za-hj-np-pr-z]|[\\d]){17})");
  public static StrictVinPattern instance = null;
}
