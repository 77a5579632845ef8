package app.common.core.tariff.tariffs;

import app.core.LoadingView;
import app.tariff.TariffAdapter;
import app.tariff.TariffItem;

import java.util.ArrayList;

public interface TariffsView extends LoadingView<Object> {
    void showTariffs(ArrayList<TariffItem> tariffs);
    void showTemporarilyUnavailable();
    /**
     * Called once the selected tariff is saved on the box.
     */
    void finishWithResult();
    void refreshAdapter(TariffAdapter adapter);
}
