/*
 * View contract that TariffListPresenter drives: show items, the empty state or a chosen utility,
 * and redraw the adapter after the selection changes.
 */
package app.tariff;

import app.box.cache.UtilityRates;
import app.core.LoadingView;

import java.util.ArrayList;

public interface TariffView extends LoadingView<TariffPresenter> {
  void showSelectedTariff(UtilityRates tariffRate);
  void showItems(ArrayList<TariffItem> tariffItems);
  void showEmptyState();
  void refreshAdapter(TariffAdapter adapter);
}
