/*
 * On a Throwable, sets the presenter's useTeslaApi flag. If a view is attached, it rebuilds the
 * year list from firstModelYear and shows it matched against the vehicle filter's year and model.
 */
package app.ev.vehicle;

import app.selectcar.VehicleFilter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ErrorWithVehicleConsumer implements Consumer {
  public final ModelsPresenter owner;

  public ErrorWithVehicleConsumer(ModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelsPresenter owner = this.owner;
    Throwable error = (Throwable)value;

    owner.useTeslaApi = true;
    ModelListView view = owner.view;
    // With no view attached, nothing is shown, but useTeslaApi has already been set above.
    if(view != null) {
      int firstModelYear = owner.firstModelYear;
      List years = owner.buildYearRange(firstModelYear);
      // Without a vehicle filter the years show plainly, as FallbackErrorConsumer shows them.
      VehicleFilter vehicleFilter = owner.vehicleFilter;
      if (vehicleFilter == null) {
        view.showYears(years);
        return;
      }
      int year = vehicleFilter.year;
      // The filter is read again from the presenter rather than reused; the null check above
      // covers this read.
      vehicleFilter = owner.vehicleFilter;
      String model = vehicleFilter.model;
      view.showMatches(years, year, model, owner.vehicleModels);
    }

  }

}
