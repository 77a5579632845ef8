/*
 * Operations the select-car presenter performs on its screen: loading and error feedback, the
 * manual-add prompt, the car chooser, starting the add-car flow and finishing.
 */
package app.selectcar;

import app.core.LoadingView;
import app.box.cache.CarModel;

import java.util.ArrayList;

public interface SelectCarView extends LoadingView<SelectCarPresenter> {
    void finish();

    boolean isActive();

    @Override
    void hideLoadingIndicator();

    void openChooseCarScreen();

    void postAddCarEvent();

    void showCarChooser(ArrayList<CarModel> arrayList, String vin);

    @Override
    void showLoadingIndicator();

    void showLoadError(String message);

    void showManualAddDialog();

    void startAddCar(CarModel carModel);
}
