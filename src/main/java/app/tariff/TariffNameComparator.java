/*
 * Orders UtilityRates by their utility's name with case-sensitive String.compareTo; loadTariffs
 * sorts the fetched list with it.
 */
package app.tariff;

import app.box.cache.UtilityRates;

import java.util.Comparator;

public final class TariffNameComparator implements Comparator<UtilityRates> {
  public static final TariffNameComparator INSTANCE = new TariffNameComparator();

  @Override
  public final int compare(UtilityRates rates, UtilityRates otherRates) {
    return rates.utility.name.compareTo(otherRates.utility.name);
  }
}
