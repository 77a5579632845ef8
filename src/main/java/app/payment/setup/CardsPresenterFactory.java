/*
 * Dagger factory that builds the charge-flow presenter. Each get call constructs a
 * PaymentPresenter from the API service, device settings, Stripe and context providers, then fills
 * its mSessionsMapper field from the plan factory provider. The result comes back as Object
 * through the raw Factory type, so callers must cast it.
 */
package app.payment.setup;

import app.charge.base.BaseChargePresenter;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.di.ContextHolder;
import app.fileupload.provider.PlanFactory;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsPresenterFactory implements Factory {
    public final Provider<ApiService> apiService;

    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<Stripe> stripeProvider;
    public final Provider<ContextHolder> contextHolderProvider;

    public final Provider<PlanFactory> planFactoryProvider;


    public CardsPresenterFactory(Provider<ApiService> apiService, Provider<DeviceSettings> deviceSettingsProvider, Provider<Stripe> stripeProvider, Provider<ContextHolder> contextHolderProvider, Provider<PlanFactory> planFactoryProvider) {
        this.apiService = apiService;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.stripeProvider = stripeProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.planFactoryProvider = planFactoryProvider;
    }

    @Override
    public Object get() {
        BaseChargePresenter presenter = new PaymentPresenter(this.apiService.get(), deviceSettingsProvider.get(), stripeProvider.get(), contextHolderProvider.get());
        // This field is assigned only after construction, so it is still unset while the
        // PaymentPresenter constructor runs.
        presenter.mSessionsMapper = planFactoryProvider.get();
        return presenter;
    }

}
