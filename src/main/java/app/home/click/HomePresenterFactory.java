/*
 * Dagger factory that combines a legal presenter contract with device settings to build an
 * about-us presenter. Both dependencies are fetched from their providers inside each get, with the
 * legal contract fetched first.
 */
package app.home.click;

import app.legal.LegalPresenterContract;
import app.settings2.DeviceSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AboutUsPresenterImpl on every get; nothing is cached here.
 */
public final class HomePresenterFactory implements Factory<AboutUsPresenterImpl> {
    /**
     * Supplies the first constructor argument; whether each get receives a shared or a new
     * contract depends on this provider.
     */
    public final Provider<LegalPresenterContract> legalPresenterProvider;
    public final Provider<DeviceSettings> repository;

    public HomePresenterFactory(Provider<LegalPresenterContract> provider, Provider<DeviceSettings> provider2) {
        this.legalPresenterProvider = provider;
        this.repository = provider2;
    }

    @Override // javax.inject.Provider
    public AboutUsPresenterImpl get() {
        LegalPresenterContract legalPresenterContract = this.legalPresenterProvider.get();
        DeviceSettings deviceSettings = this.repository.get();
        return new AboutUsPresenterImpl(legalPresenterContract, deviceSettings);
    }
}
