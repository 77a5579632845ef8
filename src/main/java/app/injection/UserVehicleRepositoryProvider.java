/*
 * A Dagger Factory that supplies the user vehicle DAO taken from the VehicleModelsDB instance for
 * the provided Application. A null DAO is turned into a NullPointerException, following Dagger's
 * rule that a binding not marked @Nullable must never yield null.
 */
package app.injection;

import android.app.Application;

import app.vehicle.db.UserVehicleRepository;

import com.renlario.juicenetenterprise.services.db.VehicleModelsDB;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UserVehicleRepositoryProvider implements Factory {
    public final DatabaseModule module;

    public final Provider<Application> applicationProvider;

    public UserVehicleRepositoryProvider(DatabaseModule module,
                                         Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Application application = (Application)this.applicationProvider.get();
        Objects.requireNonNull(this.module);
        // Each get call asks VehicleModelsDB.Companion for the instance again; nothing is cached
        // in this factory, and the DAO is returned directly as the repository.
        UserVehicleRepository repository = VehicleModelsDB.Companion.getInstance(application).userVehicleDao();
        // A non-null DAO is returned unchanged; a null one throws instead of being injected.
        if (repository != null) {
            return repository;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
