package app.payments.cards.ui;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.di.ContextHolder;

public class CardsListPresenterImpl extends PaymentCardsPresenter<CardsListScreen> implements CardsListPresenter {
    public CardsListPresenterImpl(ApiService api, DeviceSettings repository, ContextHolder contextHolder) {
        super(api, repository, contextHolder);
    }

    @Override
    public void dropView() {
        // Pending callbacks see null and skip UI work, while state updates still apply.
        this.view = null;
    }

    @Override
    public void takeView(CardsListScreen view) {
        // Called on every onResume, so each resume refetches the cards and the cached Stripe key.
        this.view = view;
        loadCards();
        this.api.fetchStripeKey(new CardsLoadCallback(this));
    }
}
