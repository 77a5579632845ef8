package app.payment.setup;

import app.charge.base.BaseChargePresenter;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.di.ContextHolder;
import app.fileupload.provider.PlanFactory;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter on every get(); nothing is cached here, so each
 * injection gets its own instance.
 */
public final class CardsPresenterFactory implements Factory {
    public final Provider<ApiService> apiService;

    public final Provider<DeviceSettings> cardRepository;
    public final Provider<Stripe> userSession;
    public final Provider<ContextHolder> cardsFetcher;

    public final Provider<PlanFactory> paymentsFlow;


    public CardsPresenterFactory(Provider<ApiService> apiService, Provider<DeviceSettings> cardRepository, Provider<Stripe> userSession, Provider<ContextHolder> cardsFetcher, Provider<PlanFactory> paymentsFlow) {
        this.apiService = apiService;
        this.cardRepository = cardRepository;
        this.userSession = userSession;
        this.cardsFetcher = cardsFetcher;
        this.paymentsFlow = paymentsFlow;
    }

    @Override
    public Object get() {
        // The constructor takes four of the five providers. The PlanFactory is assigned by field
        // afterwards, so it is unset while the constructor runs.
        BaseChargePresenter presenter = new PaymentPresenter(this.apiService.get(), cardRepository.get(), userSession.get(), cardsFetcher.get());
        presenter.mSessionsMapper = paymentsFlow.get();
        return presenter;
    }

}
