/*
 * When a vehicle model entity arrives and a view is attached, shows the year range built from the
 * later of the entity's model year and the presenter's firstModelYear.
 */
package app.ev.vehicle;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListLoadedConsumer implements Consumer {
  public final ModelsPresenter owner;

  public ListLoadedConsumer(ModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelsPresenter owner = this.owner;
    VehicleModelEntity entity = (VehicleModelEntity)value;

    ModelListView view = owner.view;
    if(view != null) {
      // For example, a model year of 2015 with a firstModelYear of 2019 builds from 2019.
      List yearRange = owner.buildYearRange(Math.max(entity.getModelYear(), owner.firstModelYear));
      view.showYears(yearRange);
    }
  }
}
