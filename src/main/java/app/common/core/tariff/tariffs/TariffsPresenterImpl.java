/*
 * Presenter behind the tariff list. loadTariffs turns a utility's tariffs into list items and
 * flags the one whose id matches the box's current charge tariff. onTariffSelected marks the
 * tapped row, shows progress and asks the box connection to switch to that utility and tariff. The
 * view is attached through the constructor or takeView and cleared by dropView. loadTariffs has to
 * run before any selection, because the selection reads the rates it stores.
 */
package app.common.core.tariff.tariffs;

import app.box.cache.Connection;
import app.box.cache.Tariff2;
import app.box.cache.UtilityRates;
import app.device.add.AsyncResult;
import app.tariff.TariffAdapter;
import app.tariff.TariffItem;

import java.util.ArrayList;

/**
 * Shows the tariffs of one utility, marks the box's current one, and saves the picked one on the
 * box.
 */
public class TariffsPresenterImpl implements TariffsPresenter {

    public TariffsView view;
    public Connection repository;
    public UtilityRates rates;

    public TariffsPresenterImpl(TariffsView view, Connection repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadTariffs(UtilityRates rates) {
        // Stored before the view check, so a later selection still has the rates even when no view
        // was attached at load time.
        this.rates = rates;
        if (view == null) {
            return;
        }
        // A null rates object, a null tariff list and an empty tariff list all show the
        // unavailable state instead of an empty list.
        if (rates == null || rates.tariffs == null || rates.tariffs.isEmpty()) {
            view.showTemporarilyUnavailable();
            return;
        }
        ArrayList<TariffItem> items = new ArrayList<>();
        for (Tariff2 tariff : rates.tariffs) {
            items.add(new TariffItem(tariff.tariffId, tariff.tariffName, isSelected(tariff)));
        }
        view.showTariffs(items);
    }

    /**
     * True when the box's current tariff is this one.
     */
    private boolean isSelected(Tariff2 tariff) {
        // A box with no charge, or a charge with no tariff, marks nothing. Otherwise the ids are
        // compared with equals.
        return repository != null && repository.getCharge() != null && repository.getCharge().tariff != null
                && tariff.tariffId.equals(repository.getCharge().tariff.tariffId);
    }

    @Override
    public void onTariffSelected(int position, TariffAdapter adapter) {
        // Afterwards only the tapped row is selected. For example, position 2 in four items clears
        // items 0, 1 and 3 and sets item 2.
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).selected = i == position;
        }
        view.refreshAdapter(adapter);
        view.showLoadingIndicator();
        // The same position indexes rates.tariffs, so the adapter must hold the items built from
        // these rates, in the same order.
        repository.updateUtility(rates.utility, rates.tariffs.get(position), new AsyncResult.ResultCallback<Boolean>() {
            @Override
            public void onResult(AsyncResult<Boolean> result) {
                // The view may have been dropped while the request was running.
                if (view == null) {
                    return;
                }
                view.hideLoadingIndicator();
                // An error shows its localized message and keeps the screen open. Success closes
                // it with a result.
                if (result.getError() != null) {
                    view.showErrorMessage(result.getError().getLocalizedMessage());
                } else {
                    view.finishWithResult();
                }
            }
        });
    }

    @Override
    public void takeView(TariffsView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
