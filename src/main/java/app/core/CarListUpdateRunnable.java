/*
 * Installs loaded car models into the chooser activity held by the loader. It closes the loader's
 * dialog if it is open, stores the list, builds a new option adapter from currentOptions and
 * refreshes the list.
 */
package app.core;

import app.box.cache.CarModel;

import com.renlario.drasatra.CarModelsLoader;
import com.renlario.drasatra.ChooseCarActivity;

import java.util.ArrayList;

/**
 * Hands the loaded car models to the car chooser and shows its first step.
 */
public final class CarListUpdateRunnable implements Runnable {
    public final CarModelsLoader loader;
    public final ArrayList<CarModel> cars;

    public CarListUpdateRunnable(CarModelsLoader loader, ArrayList<CarModel> cars) {
        this.loader = loader;
        this.cars = cars;
    }

    @Override
    public final void run() {
        ChooseCarActivity activity = loader.activity;
        // Checked first, so an already closed dialog is not dismissed again.
        if (loader.dialog.isShowing()) {
            loader.dialog.dismiss();
        }
        activity.allCars = cars;
        // The activity.new form is used because OptionAdapter is an inner class bound to this
        // activity instance.
        activity.optionAdapter = activity.new OptionAdapter(activity, activity.currentOptions());
        activity.carListView.setAdapter(activity.optionAdapter);
        activity.refreshOptions();
    }
}
