/*
 * Presenter contract for the tariff list, adding item selection and loading to the view attach and
 * detach contract.
 */
package app.tariff;

import app.core.PresenterView;

public interface TariffPresenter extends PresenterView<TariffView> {
  void onItemSelected(int position, TariffAdapter adapter);
  void loadTariffs();
}
