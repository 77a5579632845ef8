/*
 * Completable source that marks a stored vehicle as active. It finds the vehicle in the
 * presenter's sessions whose id matches the given vehicle's id, and sends it to the API's
 * updateVehicle with a SessionLoadCallback bound to the presenter and the given vehicle.
 */
package app.charging.detail;

import java.util.Iterator;

import app.charger.connector.VehicleDetails;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleSaveOnSubscribe implements CompletableOnSubscribe {
  public final ChargingPresenterImpl presenter;

  public final VehicleDetails vehicle;

  public VehicleSaveOnSubscribe(ChargingPresenterImpl presenter,
      VehicleDetails vehicle) {
    this.presenter = presenter;
    this.vehicle = vehicle;
  }

  @Override
  public final void subscribe(CompletableEmitter it) {
    ChargingPresenterImpl presenter = this.presenter;
    VehicleDetails vehicle = this.vehicle;
    // Find the stored vehicle with the same id
    Iterator<? extends VehicleDetails> iterator = presenter.sessions.iterator();
    Object candidate;
    // The loop stops at the first match. areEqual is null-safe, so a stored vehicle with a null id
    // matches a given vehicle whose id is also null.
    do {
      if (!iterator.hasNext()) {
        candidate = null;
        break;
      }
      candidate = iterator.next();
    } while (!Intrinsics.areEqual(((VehicleDetails) candidate).vehicleId, vehicle.vehicleId));
    VehicleDetails match = (VehicleDetails) candidate;
    // With no match, nothing is sent, but the Completable still completes.
    if (match != null) {
      // This changes the stored object itself, before the request is sent.
      match.active = Boolean.TRUE;
      presenter.api.updateVehicle(match, new SessionLoadCallback(presenter, vehicle));
    }
    // Completion is signalled as soon as updateVehicle returns, not from SessionLoadCallback, so
    // subscribers do not wait for that callback.
    it.onComplete();
  }
}
