/*
 * Handles the Stripe key fetch started when a view is attached. On success it stores the key in
 * DeviceSettings. It never touches the view, so it still works after dropView.
 */
package app.payments.cards.ui;

import app.misarel.remote.ApiService;

public class CardsLoadCallback extends ApiService.ApiCallback<String> {
    public final PaymentCardsPresenter presenter;

    public CardsLoadCallback(PaymentCardsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String stripeKey) {
        presenter.repository.setStripeKey(stripeKey);
    }

    // Failures are ignored here.
    @Override
    public void onError(String str) {}
}
