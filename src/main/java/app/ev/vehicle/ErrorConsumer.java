/*
 * Takes a Throwable from an RxJava stream, ignores it, and asks the owning presenter to fetch its
 * models again.
 */
package app.ev.vehicle;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
  public final TeslaModelsPresenter owner;

  public ErrorConsumer(TeslaModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelPickerPresenterImpl owner = this.owner;
    Throwable error = (Throwable)value;

    owner.fetchModels();

  }

}
