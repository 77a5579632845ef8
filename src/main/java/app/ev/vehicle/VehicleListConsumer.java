/*
 * When a vehicle model entity arrives and a view is attached, shows the year range built from the
 * later of the entity's model year and firstModelYear. The range is matched against the vehicle
 * filter's year and model when a filter exists, and the filter is then cleared.
 */
package app.ev.vehicle;

import app.selectcar.VehicleFilter;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class VehicleListConsumer implements Consumer {
  public final ModelsPresenter owner;

  public VehicleListConsumer(ModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelsPresenter owner = this.owner;
    VehicleModelEntity entity = (VehicleModelEntity)value;

    ModelListView view = owner.view;
    if(view != null) {
      // For example, a model year of 2021 with a firstModelYear of 2012 builds from 2021.
      List range = owner.buildYearRange(Math.max(entity.getModelYear(), owner.firstModelYear));
      VehicleFilter vehicle = owner.vehicleFilter;
      Integer year;
      if(vehicle == null) {
        year = null;
      }else {
        year = vehicle.year;
      }
      vehicle = owner.vehicleFilter;
      // Without a vehicle filter the years show plainly, as ListLoadedConsumer shows them. Unlike
      // the year, the model is null-guarded.
      if (year == null) {
        view.showYears(range);
      } else {
        view.showMatches(range, year, vehicle == null ? null : vehicle.model, owner.vehicleModels);
      }
    }
    // This runs even when no view is attached, so a given filter is applied at most once.
    owner.vehicleFilter = null;
  }
}
