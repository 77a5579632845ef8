/*
 * RxJava consumer that takes a Disposable, adds it to the presenter's disposables so it can be
 * disposed later, and tells the presenter's view to show its loading indicator.
 */
package app.session.info;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SessionInfoConsumer implements Consumer {
   public final StartChargingPresenter presenter;

   public SessionInfoConsumer(StartChargingPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object o) {
      // Any argument other than a Disposable fails this cast with ClassCastException.
      Disposable disposable = (Disposable) o;
      presenter.disposables.add(disposable);
      presenter.getView().showLoadingIndicator();
   }
}
