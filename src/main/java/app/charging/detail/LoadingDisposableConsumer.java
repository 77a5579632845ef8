/*
 * Takes the Disposable it is given, adds it to the presenter's disposables so it can be disposed
 * with the rest, and shows the loading indicator.
 */
package app.charging.detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingDisposableConsumer implements Consumer {
  public final ChargingPresenterImpl presenter;

  @Override public final void accept(Object obj) {
    ChargingPresenterImpl presenter = this.presenter;
    // Any argument that is not a Disposable throws ClassCastException.
    Disposable disposable = (Disposable) obj;
    presenter.disposables.add(disposable);
    presenter.getView().showLoadingIndicator();
  }

  public LoadingDisposableConsumer(ChargingPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
