/*
 * Holds a regex for any run of 17 word characters: letters, digits or underscores.
 */
package app.device.add;

import java.util.regex.Pattern;

public class LooseVinPattern {
  public static final Pattern pattern = Pattern.compile("(([\\w]|[\\d]){17})");
  public static LooseVinPattern instance = null;
}
