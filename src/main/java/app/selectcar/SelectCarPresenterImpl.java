/*
 * Turns a VIN into a car choice for the add-car flow. decodeVin asks VinClient for lookup results,
 * and the success callback passes them to filterCarModels. That method narrows the car models
 * cached in shared preferences by make, then by model, then by year. A single surviving model goes
 * straight to returnSelectedCar, several go to the view's chooser, and none leads to the
 * manual-add prompt. Each view call is guarded by isViewAttached, because attachView and dropView
 * swap the view while a lookup may still be running.
 */
package app.selectcar;

import android.preference.PreferenceManager;

import app.core.BaseApplication2;
import app.core.BaseApplication;
import app.api.v2.ResponseHandler;
import app.api.v2.vin.VinClient;
import app.api.v2.vin.VinResponse;
import app.api.v2.vin.VinResult;
import app.box.cache.CarModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCarPresenterImpl implements SelectCarPresenter {

    /**
     * Variable ids matched against VinResult.getVariableId to pick out the make, model and year
     * values; VehicleFilter reads the same ids.
     */
    public static final Integer MAKE_KEY = 26;
    public static final Integer MODEL_KEY = 28;
    public static final Integer YEAR_KEY = 29;
    public SelectCarView view;
    public VinClient vinLookupTask;

    public SelectCarPresenterImpl(SelectCarView selectCarView) {
        view = selectCarView;
    }

    public final boolean isViewAttached() {
        return view != null && view.isActive();
    }

    /**
     * Throws JSONException when the cached models cannot be parsed, for example when no
     * "car_models" preference exists and the default text is not a JSON object. It throws
     * NumberFormatException for a non-numeric year. decodeVin's handler turns both into a load
     * error.
     */
    private void filterCarModels(List<VinResult> list, String vin) throws JSONException {
        String make;
        String model;
        int year = 0;
        if (list == null || list.isEmpty()) {
            make = null;
            model = null;
        } else {
            make = null;
            model = null;
            for (VinResult vinResult : list) {
                if (vinResult.getVariableId() == MAKE_KEY) {
                    make = vinResult.getValue();
                } else if (vinResult.getVariableId() == MODEL_KEY) {
                    model = vinResult.getValue();
                } else if (vinResult.getVariableId() == YEAR_KEY) {
                    year = Integer.valueOf(vinResult.getValue());
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        ArrayList parseModels = CarModel.parseModels(new JSONObject(PreferenceManager.getDefaultSharedPreferences(BaseApplication2.instance).getString("car_models", "null")));
        Iterator it = parseModels.iterator();
        while (it.hasNext()) {
            CarModel carModel = (CarModel) it.next();
            // The make must match ignoring case. If the lookup gave no make,
            // equalsIgnoreCase(null) is false for every model, so the manual prompt is shown.
            if (carModel.make.equalsIgnoreCase(make)) {
                arrayList.add(carModel);
            }
        }
        if (arrayList.isEmpty()) {
            if (isViewAttached()) {
                view.showManualAddDialog();
                return;
            }
            return;
        }
        parseModels.clear();
        parseModels.addAll(arrayList);
        arrayList.clear();
        Iterator it2 = parseModels.iterator();
        while (it2.hasNext()) {
            CarModel carModel2 = (CarModel) it2.next();
            // A case-sensitive substring test, so a decoded model found inside a longer cached
            // name still matches; a missing model matches nothing.
            if (model != null && carModel2.model.contains(model)) {
                arrayList.add(carModel2);
            }
        }
        if (arrayList.isEmpty()) {
            if (isViewAttached()) {
                view.showManualAddDialog();
                return;
            }
            return;
        }
        parseModels.clear();
        parseModels.addAll(arrayList);
        arrayList.clear();
        // After the ascending sort, exact-year models are collected. At the first later year the
        // scan stops, and if nothing matched it takes the previous model, or the first one at
        // index 0. With years 2015, 2017 and 2019, a target of 2018 picks 2017 and a target of
        // 2010 picks 2015.
        Collections.sort(parseModels, new CarYearComparator(this));
        for (int i = 0; i < parseModels.size(); i++) {
            if (((CarModel) parseModels.get(i)).year.intValue() == year) {
                arrayList.add((CarModel) parseModels.get(i));
            } else if (((CarModel) parseModels.get(i)).year.intValue() > year) {
                if (!arrayList.isEmpty()) {
                    break;
                }
                if (i != 0) {
                    arrayList.add((CarModel) parseModels.get(i - 1));
                } else {
                    arrayList.add((CarModel) parseModels.get(i));
                }
                break;
            }
        }
        // No year reached or passed the target, as with 2021 against the list above, so the newest
        // model is taken. A missing year stays 0 and picks the oldest model.
        if (arrayList.isEmpty()) {
            arrayList.add((CarModel) parseModels.get(parseModels.size() - 1));
        }
        if (arrayList.size() > 1) {
            if (isViewAttached()) {
                view.showCarChooser(arrayList, vin);
            }
        } else {
            returnSelectedCar((CarModel) arrayList.get(0), vin);
        }
    }

    @Override // app.selectcar.SelectCarPresenter
    public void attachView(SelectCarView selectCarView) {
        view = selectCarView;
    }

    @Override // app.selectcar.SelectCarPresenter
    public void decodeVin(final String vin) {
        if (isViewAttached()) {
            // Each decode uses a new client. Nothing happens while the view is detached, so the
            // indicator is never shown without a view to hide it.
            vinLookupTask = new VinClient();
            view.showLoadingIndicator();
            vinLookupTask.decodeVin(new ResponseHandler() {

                @Override
                public void onSuccess(Object result) {
                    VinResponse vinResponse = (VinResponse) result;
                    // The fragment may have been destroyed during the lookup, so returning here
                    // avoids touching a dropped or detached view.
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoadingIndicator();
                    try {
                        filterCarModels(vinResponse.results, vin);
                    } catch (Exception e) {
                        view.showLoadError(e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoadingIndicator();
                    view.showLoadError(errorMessage);
                }
            }, vin);
        }
    }

    @Override // app.selectcar.SelectCarPresenter, app.core.PresenterView
    public void dropView() {
        view = null;
    }

    @Override // app.core.PresenterView
    public void takeView(Object obj) {
    }

    @Override
    public void onVinAddClicked() {
        if (isViewAttached()) {
            view.postAddCarEvent();
        }
    }

    @Override
    public void onManualAddClicked() {
        if (isViewAttached()) {
            view.openChooseCarScreen();
        }
    }

    @Override
    public void onCarSelected(CarModel carModel, String vin) {
        returnSelectedCar(carModel, vin);
    }

    @Override
    public void onAddLaterClicked() {
        if (isViewAttached()) {
            view.finish();
        }
    }

    /**
     * Builds a fresh CarModel carrying only modelId, model, year and the VIN. The add-car screen
     * is started before the hosting activity finishes.
     */
    public final void returnSelectedCar(CarModel carModel, String vin) {
        CarModel car = new CarModel();
        car.modelId = carModel.modelId;
        car.model = carModel.model;
        car.year = carModel.year.intValue();
        car.vin = vin;
        if (isViewAttached()) {
            view.startAddCar(car);
            view.finish();
        }
    }
}
