/*
 * Presenter for choosing a utility. loadTariffs fetches all utilities, sorts them and each one's
 * tariff list by name, and builds checkable items, marking the one that matches the current
 * charge. onItemSelected keeps a single check and reports the chosen utility. Adapter positions
 * line up with tariffs because items are built in tariffs' sorted order, so a selection needs a
 * finished load. takeView and dropView attach and detach the view that the callbacks write to.
 */
package app.tariff;

import app.box.cache.Connection;
import app.box.cache.UtilityRates;
import app.device.add.AsyncResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TariffListPresenter implements TariffPresenter {

  public TariffView view;
  public Connection repository;
  public List<UtilityRates> tariffs;

  public TariffListPresenter(TariffView view, Connection repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void onItemSelected(int position, TariffAdapter adapter) {
    // Every item is cleared and only the item at position is set again, so that item is left as
    // the single check.
    for (int i = 0; i <= adapter.items.size() - 1; i++) {
      adapter.items.get(i).selected = false;
      if (i == position) {
        if (!adapter.items.get(i).selected) {
          adapter.items.get(i).selected = true;
        }
      }
    }

    if (adapter.items.get(position).selected) {
      TariffItem item = adapter.items.get(position);
    }

    view.refreshAdapter(adapter);
    view.showSelectedTariff(tariffs.get(position));
  }

  @Override
  public void loadTariffs() {
    if (view == null || repository == null) {
      return;
    }
    view.showLoadingIndicator();
    repository.fetchUtilities(new AsyncResult.ResultCallback<List<UtilityRates>>() {
      @Override
      public void onResult(AsyncResult<List<UtilityRates>> result) {
        // The view may have been dropped while the request was running; the answer is then
        // ignored.
        if (view == null) {
          return;
        }

        view.hideLoadingIndicator();

        if ((result == null)) {
          view.showEmptyState();
          return;
        }

        // An error is shown only when it carries a localized message.
        if (result.getError() != null && result.getError().getLocalizedMessage() != null) {
          view.showErrorMessage(result.getError().getLocalizedMessage());
          return;
        }

        if (result.getResult().size() == 0) {
          view.showEmptyState();
          return;
        }

        tariffs = result.getResult();
        // Sorting in place reorders the fetched list itself, and that same list is kept in tariffs
        // for later position lookups.
        Collections.sort(tariffs, TariffNameComparator.INSTANCE);
        ArrayList<TariffItem> items = new ArrayList<>();
        for (UtilityRates rate : tariffs) {
          Collections.sort(rate.tariffs, ListNameComparator.INSTANCE);
          // An item is checked when its id equals the current charge's utility id; with no charge
          // or no utility, nothing is checked.
          if (isSelected(rate.utility.id)) {
            items.add(new TariffItem(rate.utility.id, rate.utility.name, true));
          } else {
            items.add(new TariffItem(rate.utility.id, rate.utility.name, false));
          }
        }
        view.showItems(items);
      }
    });
  }

  private boolean isSelected(String id) {
    if (repository.getCharge() != null && repository.getCharge().utility != null &&
        id.equals(repository.getCharge().utility.id)) {
      return true;
    }
    return false;
  }

  @Override
  public void takeView(TariffView view) {
    this.view = view;
  }

  @Override
  public void dropView() {
    this.view = null;
  }
}
