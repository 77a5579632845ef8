/*
 * Converts a received list with VehicleModelEntity.toModels and reports the first resulting model,
 * together with the captured TeslaVehicle, to the presenter's notifyVehicleMatched.
 */
package app.ev.vehicle;

import app.charger.connector.VehicleModel2;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import app.api.model.TeslaVehicle;

import java.util.ArrayList;
import java.util.List;

public final class VehicleSelectConsumer implements Consumer {
  public final TeslaModelsPresenter owner;

  public final TeslaVehicle vehicleModel;

  public VehicleSelectConsumer(TeslaModelsPresenter owner, TeslaVehicle vehicleModel) {
    this.owner = owner;
    this.vehicleModel = vehicleModel;
  }

  @Override public final void accept(Object value) {
    ModelPickerPresenterImpl owner = this.owner;
    TeslaVehicle teslaVehicleModel = this.vehicleModel;
    List vehicleList = (List)value;

    ArrayList models = (ArrayList)VehicleModelEntity.toModels(vehicleList);
    // Only the first element is used. Precondition: the converted list is non-empty, because
    // get(0) on an empty list throws IndexOutOfBoundsException, and toModels must return an
    // ArrayList for the cast.
    VehicleModel2 vehicleModel = (VehicleModel2)models.get(0);
    owner.notifyVehicleMatched(teslaVehicleModel, vehicleModel);
  }
}
