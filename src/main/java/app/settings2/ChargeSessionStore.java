/*
 * Adds no behavior of its own; it only passes the application and vehicle repository to
 * SharedPrefsAppSettings.
 */
package app.settings2;

import android.app.Application;

import app.vehicle.db.UserVehicleRepository;

public class ChargeSessionStore extends SharedPrefsAppSettings {
    public ChargeSessionStore(Application application, UserVehicleRepository repository) {
        super(application, repository);
    }
}
