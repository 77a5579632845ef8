/*
 * Action that ends the presenter's polling subscription: it disposes the subscription if one
 * exists, then clears the field.
 */
package app.charging.detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class SubscriptionDisposer implements Action {
  public final ChargingPresenterImpl presenter;

  @Override public final void run() {
    ChargingPresenterImpl presenter = this.presenter;
    Disposable subscription = presenter.pollSubscription;
    if (subscription != null) {
      subscription.dispose();
    }
    // The field is cleared even when it was already null, so running this again is harmless.
    presenter.pollSubscription = null;
  }

  public SubscriptionDisposer(ChargingPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
