package app.common.core.tariff.tariffs;

import app.box.cache.UtilityRates;
import app.core.PresenterView;
import app.tariff.TariffAdapter;

public interface TariffsPresenter extends PresenterView<TariffsView> {
    void loadTariffs(UtilityRates rates);
    /**
     * position indexes both the adapter items and the tariffs of the loaded utility.
     */
    void onTariffSelected(int position, TariffAdapter adapter);
}
