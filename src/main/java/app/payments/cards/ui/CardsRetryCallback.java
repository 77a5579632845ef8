package app.payments.cards.ui;

import app.misarel.remote.ApiService;
import mvp.base.BaseView;

/**
 * Stripe key fetch started from onAddCardClicked. Success stores the key and hides the indicator,
 * but does not open the add-card screen.
 */
public class CardsRetryCallback extends ApiService.ApiCallback {
    public final PaymentCardsPresenter presenter;

    public CardsRetryCallback(PaymentCardsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        BaseView view = presenter.view;
        // Only null is checked here, not isActive.
        if (view != null) {
            view.hideLoadingIndicator();
            presenter.view.showToast(message);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String stripeKey = (String) obj;
        presenter.repository.setStripeKey(stripeKey);
        BaseView view = presenter.view;
        if (view != null) {
            view.hideLoadingIndicator();
        }
    }
}
