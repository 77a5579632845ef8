package app.charging.detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingDisposableConsumer implements Consumer {
  public final ChargingPresenter2 presenter;

  /**
   * Adds the disposable to the presenter's disposables, then shows loading on its view.
   */
  @Override public final void accept(Object obj) {
    ChargingPresenter2 presenter = this.presenter;
    Disposable disposable = (Disposable) obj;
    presenter.disposables.add(disposable);
    presenter.getView().showLoadingIndicator();
  }

  public LoadingDisposableConsumer(ChargingPresenter2 presenter) {
    this.presenter = presenter;
  }
}
