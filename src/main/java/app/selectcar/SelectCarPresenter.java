/*
 * Contract for the select-car presenter: attaching and dropping the view, decoding a VIN, and one
 * callback per user action.
 */
package app.selectcar;

import app.core.PresenterView;
import app.box.cache.CarModel;

public interface SelectCarPresenter extends PresenterView {

    void attachView(SelectCarView view);

    void decodeVin(String vin);

    @Override
    void dropView();

    void onAddLaterClicked();

    void onCarSelected(CarModel carModel, String vin);

    void onManualAddClicked();

    void onVinAddClicked();
}
