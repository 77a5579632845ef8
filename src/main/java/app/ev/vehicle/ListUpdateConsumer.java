/*
 * Hands each received List, unchanged, to the presenter's onVehicleModelsLoaded, making the same
 * hand-off that ListConsumer makes.
 */
package app.ev.vehicle;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListUpdateConsumer implements Consumer {
  public final TeslaModelsPresenter owner;

  public ListUpdateConsumer(TeslaModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelPickerPresenterImpl owner = this.owner;
    List list = (List)value;

    owner.onVehicleModelsLoaded(list);

  }
}
