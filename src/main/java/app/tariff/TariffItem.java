/*
 * Serializable list row holding a display name and whether it is checked.
 */
package app.tariff;

import java.io.Serializable;

public class TariffItem implements Serializable {
  public String name;
  public boolean selected;

  public TariffItem(String id, String name, boolean selected) {
    this.name = name;
    this.selected = selected;
  }
}
