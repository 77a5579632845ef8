/*
 * Callable that converts a captured Retrofit response body, read as a VehicleModelList, into
 * VehicleModelEntity objects ready to be stored.
 */
package app.misarel.remote;

import c.a.d.n0.p.entity.VehicleModelEntity;
import app.charger.connector.VehicleConverter;
import app.charger.connector.VehicleModel2;

import app.api.model.VehicleModelList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

public final class ModelLoader implements Callable {
  public final Response request;

  public ModelLoader(Response response) {
    this.request = response;
  }

  @Override
  public final Object call() {
    Response response = this.request;
    // The body is cast with no status check, so the captured response must be a successful one
    // carrying a VehicleModelList; any other body type fails the cast.
    List<VehicleModel2> list = VehicleConverter.getInstance().toModels((VehicleModelList) response.body());
    List arrayList = new ArrayList();
    // Produces one entity per converted model, in the converter's order.
    for (VehicleModel2 next : list) {
      arrayList.add(VehicleModelEntity.fromModel(next));
    }
    return arrayList;
  }
}
