/*
 * Supplies ChargeSessionStore to dependency injection. Each get() takes the application and
 * vehicle repository from their providers and builds a new store, so every request gets its own
 * instance unless the enclosing component caches it.
 */
package app.settings2;

import android.app.Application;

import app.vehicle.db.UserVehicleRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory<ChargeSessionStore> {

    public final StoreModule module;

    public final Provider<Application> applicationProvider;
    public final Provider<UserVehicleRepository> repositoryProvider;

    public StoreFactory(StoreModule module,
                        Provider<Application> applicationProvider,
                        Provider<UserVehicleRepository> repositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargeSessionStore get() {
        Application application = applicationProvider.get();
        UserVehicleRepository repository = repositoryProvider.get();
        return new ChargeSessionStore(application, repository);
    }
}
