/*
 * Takes a Throwable from an RxJava stream, ignores it, and triggers the presenter's fetchModels,
 * reacting just as ErrorConsumer does.
 */
package app.ev.vehicle;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
  public final TeslaModelsPresenter owner;

  public ShowErrorConsumer(TeslaModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelPickerPresenterImpl owner = this.owner;
    Throwable error = (Throwable)value;

    owner.fetchModels();
  }
}
