/*
 * Background task that fetches server info into the application's dbVersionInfo and stores the car
 * model database version, default car model and timezone database version in the default
 * preferences. It also sets the shared CarModel.DEFAULT. When the stored car model version differs
 * from the server's, it downloads the full car model list and saves it together with that list's
 * own version.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.box.cache.CarModel;

public class DbVersionSyncTask extends AsyncTask<Void, Void, Void> {

    public DbVersionSyncTask(BaseApplication2 app) {
        this.app = app;
    }

    public final BaseApplication2 app;

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // All failures are printed and ignored, so dbVersionInfo stays null or stale and the
            // preferences keep their earlier values.
            app.dbVersionInfo = app.boxManager.api.getServerInfo();
            if (app.dbVersionInfo != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
                SharedPreferences.Editor state = prefs.edit();
                state.putString("actual_db_version", app.dbVersionInfo.carModelDbVersion);
                state.putString("default_car_model", app.dbVersionInfo.defaultCarModel.toFullJson().toString());
                state.putString("actual_time_zone_version", app.dbVersionInfo.timezonesDbVersion);
                CarModel.DEFAULT = app.dbVersionInfo.defaultCarModel;
                state.apply();

                String savedVersion = prefs.getString("saved_db_version", "");
                // An empty stored version, as on first run, always differs from the server
                // version, so the first successful run downloads the list.
                if (!savedVersion.equals(app.dbVersionInfo.carModelDbVersion)) {
                    try {
                        // A failed download is caught here on its own, so the version data saved
                        // above still stands.
                        JSONObject carModels = app.boxManager.api.getCarModels();
                        if (carModels != null) {
                            String carModelsVersion = carModels.getString("version");
                            state.putString("car_models", carModels.toString());
                            // Saves the version reported inside the downloaded list, not the one
                            // from server info, so a mismatch between the two triggers another
                            // download on the next run.
                            state.putString("saved_db_version", carModelsVersion);
                            state.apply();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
