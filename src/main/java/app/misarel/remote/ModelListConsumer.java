/*
 * Rx consumer that writes a received list of vehicle model entities into the parent repository's
 * local store, skipping null or empty lists.
 */
package app.misarel.remote;

import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class ModelListConsumer implements Consumer {
  public final MisaRelRemoteRepository parent;

  public ModelListConsumer(MisaRelRemoteRepository repository) {
    this.parent = repository;
  }

  @Override
  public final void accept(Object obj) {
    MisaRelRemoteRepository repository = this.parent;
    List<VehicleModelEntity> list = (List) obj;
    Objects.requireNonNull(repository);
    if (list != null && list.size() > 0) {
      // The insert is subscribed here; completion goes to a no-op action and the error handler
      // only reads the message, so a failed insert has no further effect here.
      repository.localStore.insertAll(list).subscribe(ModelsStoredAction.INSTANCE, Throwable::getLocalizedMessage);
    }
  }
}
