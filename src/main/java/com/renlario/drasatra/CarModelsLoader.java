/*
 * Background task that fetches the car model catalogue from the box manager API and caches the raw
 * JSON and its version in default shared preferences. It then posts either the parsed list or the
 * caught exception to the UI thread of the ChooseCarActivity it was created for.
 */
package com.renlario.drasatra;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.box.cache.CarModel;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.CarListUpdateRunnable;
import app.core.CarLoadErrorRunnable;

import java.util.ArrayList;

import org.json.JSONObject;

public class CarModelsLoader extends AsyncTask<Void, Void, Void>
{
	/**
	 * Public like the activity field, so the runnables that receive this task can reach both.
	 */
	public final ProgressDialog dialog;
	public final ChooseCarActivity activity;

	public CarModelsLoader(ChooseCarActivity _activity, ProgressDialog argDialog)
	{
		activity = _activity;
		dialog = argDialog;
	}

	/**
	 * Downloads the car model list, caches it in the preferences and hands it
	 * to the activity.
	 */
	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			// read only so that BaseApplication2 gets loaded
			Float scale = BaseApplication2.TABLET_ASPECT_LIMIT;
			JSONObject carModels =
				BaseApplication.instance.boxManager.api
					.getCarModels();
			// A null catalogue ends the task quietly: nothing is cached and no runnable is posted.
			if (carModels == null)
				return null;
			// getString throws if "version" is absent, so control goes to the catch blocks before
			// any preference is written.
			String newDBVersion = carModels.getString("version");
			ArrayList<CarModel> cars = CarModel.parseModels(carModels);
			SharedPreferences sharedPref =
				PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor sharedPrefsEditor = sharedPref.edit();
			// The JSON text and its version are stored together so ChooseCarActivity can compare
			// saved_db_version with actual_db_version and reuse car_models later.
			sharedPrefsEditor.putString("car_models", carModels.toString());
			sharedPrefsEditor.putString("saved_db_version", newDBVersion);
			sharedPrefsEditor.apply();
			// Adapters must be changed on the UI thread, so the parsed list is posted instead of
			// applied here.
			activity.runOnUiThread(new CarListUpdateRunnable(this, cars));
		}
		catch (final IllegalArgumentException ex)
		{
			// An IllegalArgumentException is printed and an error runnable is posted, like
			// other exceptions.
			ex.printStackTrace();
			activity.runOnUiThread(new CarLoadErrorRunnable(this, ex));
		}
		catch (final Exception ex)
		{
			activity.runOnUiThread(new CarLoadErrorRunnable(this, ex));
		}
		return null;
	}

}
