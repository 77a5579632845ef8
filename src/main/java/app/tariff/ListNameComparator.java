/*
 * Orders Tariff2 entries by tariffName with case-sensitive String.compareTo, so uppercase letters
 * sort before lowercase.
 */
package app.tariff;

import app.box.cache.Tariff2;

import java.util.Comparator;

public final class ListNameComparator implements Comparator<Tariff2> {
  public static final ListNameComparator INSTANCE = new ListNameComparator();

  @Override
  public final int compare(Tariff2 list, Tariff2 otherList) {
    return list.tariffName.compareTo(otherList.tariffName);
  }
}
