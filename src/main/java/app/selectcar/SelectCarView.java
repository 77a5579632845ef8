package app.selectcar;

import app.core.LoadingView;
import app.box.cache.CarModel;

import java.util.ArrayList;

public interface SelectCarView extends LoadingView<SelectCarPresenter> {
    void finish();

    /**
     * The presenter checks this before calling the view; the fragment answers with isAdded.
     */
    boolean isActive();

    @Override
    void hideLoadingIndicator();

    void openChooseCarScreen();

    void postAddCarEvent();

    void showCarChooser(ArrayList<CarModel> arrayList, String str);

    @Override
    void showLoadingIndicator();

    void showLoadError(String str);

    void showManualAddDialog();

    void startAddCar(CarModel carModel);
}
