/*
 * RxJava Action that takes no value and, when run, asks the owning presenter to fetch its models.
 */
package app.ev.vehicle;

import io.reactivex.functions.Action;

public final class OnCompleteAction implements Action {
  public final TeslaModelsPresenter owner;

  public OnCompleteAction(TeslaModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void run() {
    ModelPickerPresenterImpl owner = this.owner;

    owner.fetchModels();
  }
}
