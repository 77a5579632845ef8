/*
 * A three-step picker narrows a car model catalogue by make, then model, then year. It either
 * returns the chosen modelId to the caller or opens AddCarActivity for the box given in "box.id".
 * onCreate uses the saved_db_version, actual_db_version and car_models preferences to decide
 * whether to parse the cached catalogue or fetch it through CarModelsLoader. The step, the three
 * selected strings and allCars are shared state: a row tap sets a selection and advances the step,
 * refreshOptions rebuilds the list for that step, and up navigation moves back one step.
 */
package com.renlario.drasatra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.box.cache.CarModel;
import app.box.cache.Connection;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.util.ActivityLauncher;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class ChooseCarActivity extends BaseActivity
{

	/**
	 * Rows show the current step's options. The icon marks an option as selected without
	 * advancing, while a tap on the row selects it and advances.
	 */
	public class OptionAdapter extends ArrayAdapter<String>
	{

		public OptionAdapter(
			Context context,
			ArrayList<String> cars)
		{
			super(context, 0, cars);
		}

		@Override
		public View getView(
			final int position,
			View convertView,
			ViewGroup parent)
		{
			// Get data item for this position
			final String option = getItem(position);
			// Check if an existing view is being reused, otherwise inflate view
			if (convertView == null)
			{
				convertView =
					LayoutInflater.from(getContext()).inflate(
						R.layout.car_list_item,
						parent,
						false);
			}
			// Lookup view for data population
			TextView carDescription =
				(TextView) convertView.findViewById(R.id.car_description);
			// Populate the data into the template view using the data
			carDescription.setText(option);
			final ImageView removeButton =
				(ImageView) convertView.findViewById(R.id.remove_car);
			// The icon is hidden for any option equal to any of the three selections, so a string
			// that matches a selection from another step hides it too.
			if (option.equals(selectedModel)
				|| option.equals(selectedBrand)
				|| option.equals(selectedYear))
				removeButton.setVisibility(View.INVISIBLE);
			else
				removeButton.setVisibility(View.VISIBLE);
			removeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view)
				{
					// Sets only the current step's selection and leaves the step unchanged;
					// notifyDataSetChanged redraws so the previously selected row shows its icon
					// again.
					removeButton.setVisibility(View.INVISIBLE);
					switch (step)
					{
						case SELECT_BRAND:
							selectedBrand = option;
							break;
						case SELECT_MODEL:
							selectedModel = option;
							break;
						case SELECT_YEAR:
							selectedYear = option;
							break;
						default:
							break;
					}
					notifyDataSetChanged();
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view)
				{
					// Steps advance brand, then model, then year, and each advance rebuilds the
					// options from the new selection.
					switch (step)
					{
						case SELECT_BRAND:
							selectedBrand = option;
							step = SelectionStep.SELECT_MODEL;
							refreshOptions();
							break;
						case SELECT_MODEL:
							selectedModel = option;
							step = SelectionStep.SELECT_YEAR;
							refreshOptions();
							break;
						case SELECT_YEAR:
							selectedYear = option;
							// The model filter keeps makes equal to selectedBrand, then the year
							// filter keeps models equal to selectedModel. For example, brand A and
							// model X leave only A X entries, whose years are compared as strings;
							// the last match wins.
							final ArrayList<CarModel> yearCars =
								filterCars(
									filterCars(allCars, SelectionStep.SELECT_MODEL),
									SelectionStep.SELECT_YEAR);
							CarModel resultCar = null;
							for (final CarModel carModel : yearCars)
								if (carModel.year.toString().equals(selectedYear))
									resultCar = carModel;
							// With no match, the whole picker is cancelled and a toast explains
							// why.
							if (resultCar == null)
							{
								Toast.makeText(ChooseCarActivity.this,
									R.string.choose_car_no_car_message,
									Toast.LENGTH_SHORT).show();
								setResult(Activity.RESULT_CANCELED);
								ChooseCarActivity.this.finish();
							}
							else
							{
								final CarModel car = resultCar;
								// A forResult caller gets result_model_key with RESULT_OK.
								// Otherwise AddCarActivity starts with an empty car_id under code
								// 360, and its OK result also finishes this picker.
								if (forResult)
								{
									final Intent result = new Intent();
									result.putExtra("result_model_key", car.modelId);
									setResult(RESULT_OK, result);
									finish();
								}
								else
								{
									final Intent intent = new Intent(
										ChooseCarActivity.this, AddCarActivity.class);
									intent.putExtra("box.id", boxId);
									intent.putExtra("car_model_id", car.modelId);
									intent.putExtra("car_id", "");
									startActivityForResult(intent, 360);
								}
							}
							break;
						default:
							break;
					}
					notifyDataSetChanged();
				}
			});
			return convertView;

		}
	}

	/**
	 * Transitions between steps are written out in the click handlers and onOptionsItemSelected.
	 */
	public static enum SelectionStep {
		SELECT_BRAND, SELECT_MODEL, SELECT_YEAR;
	}

	public String boxId;
	public Connection box;
	public View infoWindow;
	public View okButton;
	/**
	 * Set from the is_for_result extra when present and false otherwise; it is auto-unboxed where
	 * tested.
	 */
	public Boolean forResult = Boolean.FALSE;

	/**
	 * Stays null until onCreate parses the cache; currentOptions and filterCars iterate it.
	 */
	public ArrayList<CarModel> allCars;
	public ArrayAdapter<String> optionAdapter;
	public String selectedBrand = null;
	public String selectedModel = null;
	public String selectedYear = null;
	/**
	 * Starts at brand selection; row taps advance it and up navigation moves it back.
	 */
	public SelectionStep step = SelectionStep.SELECT_BRAND;
	public ListView carListView;

	public static final int INITIAL_INDEX = 0;

	/**
	 * Collects the distinct values for the step and then sorts them as strings, so years sort
	 * lexically: "1999" comes before "2020", and "1000" before "999".
	 */
	public final ArrayList<String> currentOptions()
	{
		ArrayList<String> result = new ArrayList<String>();
		switch (step)
		{
			case SELECT_BRAND:
				for (final CarModel carModel : allCars)
					if (!result.contains(carModel.make))
						result.add(carModel.make);
				break;
			case SELECT_MODEL:
				for (final CarModel carModel : filterCars(allCars,
					SelectionStep.SELECT_MODEL))
					if (!result.contains(carModel.model))
						result.add(carModel.model);
				break;
			case SELECT_YEAR:
				// Year options apply both filters, so they depend on selectedBrand and
				// selectedModel together.
				for (final CarModel carModel : filterCars(
					filterCars(allCars, SelectionStep.SELECT_MODEL),
					SelectionStep.SELECT_YEAR))
					if (!result.contains(carModel.year.toString()))
						result.add(carModel.year.toString());
				break;
			default:
				break;
		}
		Collections.sort(result);
		return result;
	}

	/**
	 * SELECT_MODEL keeps cars whose make equals selectedBrand, and SELECT_YEAR keeps cars whose
	 * model equals selectedModel. SELECT_BRAND returns allCars whatever list is passed in, but an
	 * empty input list gives an empty result for every step.
	 */
	public final ArrayList<CarModel> filterCars(
		ArrayList<CarModel> cars,
		SelectionStep step)
	{
		ArrayList<CarModel> result = new ArrayList<CarModel>();
		for (final CarModel car : cars)
			switch (step)
			{
				case SELECT_BRAND:
					return allCars;
				case SELECT_MODEL:
					// A null selectedBrand matches nothing, which gives an empty result.
					if (car.make.equals(selectedBrand))
						result.add(car);
					break;
				case SELECT_YEAR:
					if (car.model.equals(selectedModel))
						result.add(car);
					break;
				default:
					break;
			}
		return result;
	}

	public final void loadCarModels()
	{
		// The indeterminate dialog is shown unless the activity is finishing, and the loader runs
		// on the thread pool executor instead of AsyncTask's serial default.
		final ProgressDialog dialog =
			new ProgressDialog(this, R.style.AlertDialogTheme);
		dialog.setTitle(getString(R.string.choose_car_progress_title));
		dialog.setMessage(getString(R.string.choose_car_wait_message));
		dialog.setIndeterminate(true);
		if (!isFinishing())
			dialog.show();
		new CarModelsLoader(ChooseCarActivity.this, dialog)
			.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public final void refreshOptions()
	{
		// optionAdapter must already exist; it is refilled from currentOptions and the action bar
		// is titled for the step.
		optionAdapter.clear();
		for (final String string : currentOptions())
			optionAdapter.add(string);
		// Notify the adapter that the dataset has changed.
		optionAdapter.notifyDataSetChanged();
		switch (step)
		{
			case SELECT_BRAND:
				getActionBar().setTitle(R.string.what_brand);
				break;
			case SELECT_MODEL:
				getActionBar().setTitle(R.string.what_model);
				break;
			case SELECT_YEAR:
				getActionBar().setTitle(R.string.what_year);
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(
		int requestCode,
		int resultCode,
		Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 360 is the code used to launch AddCarActivity. Success there closes this picker with
		// RESULT_OK, so control goes back to the original caller.
		if (requestCode == 360 && resultCode == RESULT_OK)
		{
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		infoWindow = findViewById(R.id.info_window);
		infoWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				infoWindow.setVisibility(View.GONE);
			}
		});
		okButton = infoWindow.findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				infoWindow.setVisibility(View.GONE);
			}
		});
		boxId = getIntent().getStringExtra("box.id");
		box = BaseApplication2.getDeviceStore().findBox(boxId);
		carListView = findViewById(R.id.car_listview);
		carListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// forResult is changed only when the extra is present.
		if (getIntent().hasExtra("is_for_result"))
			forResult = getIntent().getBooleanExtra("is_for_result", false);

		boolean modelsExists = false;
		boolean needDbUpdate = false;

		SharedPreferences sharedPref =
			PreferenceManager.getDefaultSharedPreferences(this);
		Map sharedPrefs = sharedPref.getAll();
		// When either version key exists but either value is not a String, both are rewritten
		// through toString. A missing key throws, the exception is printed, and values not yet
		// read stay empty. For example, a stored number 3 with no actual version gives saved "3"
		// and actual "".
		if ((sharedPrefs.containsKey("saved_db_version") ||
			sharedPrefs
				.containsKey("actual_db_version"))
			&&
			(!(sharedPrefs.get("saved_db_version") instanceof String) || !(sharedPrefs
				.get("actual_db_version") instanceof String)))
		{
			String savedVersion = "";
			String actualVersion = "";
			try
			{
				savedVersion = sharedPrefs.get("saved_db_version").toString();
				actualVersion = sharedPrefs.get("actual_db_version").toString();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			SharedPreferences.Editor sharedPrefsEditor = sharedPref.edit();
			sharedPrefsEditor.putString("saved_db_version", savedVersion);
			sharedPrefsEditor.putString("actual_db_version", actualVersion);
			sharedPrefsEditor.apply();
		}

		// An empty version on either side, or any mismatch, forces a download; only equal,
		// non-empty versions allow the cache to be used.
		String savedDBVersion = sharedPref.getString("saved_db_version", "");
		String actualDBVersion = sharedPref.getString("actual_db_version", "");
		if (savedDBVersion.equals("") || actualDBVersion.equals("")
			|| !savedDBVersion.equals(actualDBVersion))
			needDbUpdate = true;
		// The default "null" marks a missing cache.
		String modelsJSON = sharedPref.getString("car_models", "null");
		if (modelsJSON.equals("null"))
			modelsExists = false;
		else
			modelsExists = true;

		if (needDbUpdate || !modelsExists)
			loadCarModels();
		else
			try
			{
				// A parse failure falls back to downloading, which overwrites car_models.
				JSONObject carModels = new JSONObject(modelsJSON);
				allCars = CarModel.parseModels(carModels);
				// The adapter is built from the initial options, then refreshOptions refills it
				// and sets the brand title.
				optionAdapter = new OptionAdapter(this, currentOptions());
				carListView.setAdapter(optionAdapter);
				refreshOptions();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				loadCarModels();
			}
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.info_menu, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		final int id = item.getItemId();
		switch (id)
		{
			case android.R.id.home:
				// Up steps back one level and keeps earlier selections; from the brand step it
				// cancels the picker.
				switch (step)
				{
					case SELECT_BRAND:
						setResult(Activity.RESULT_CANCELED);
						finish();
						return true;
					case SELECT_MODEL:
						step = SelectionStep.SELECT_BRAND;
						refreshOptions();
						return true;
					case SELECT_YEAR:
						step = SelectionStep.SELECT_MODEL;
						refreshOptions();
						return true;
					default:
						break;

				}
			// Toggles the info overlay, which also closes when the overlay or its OK button is
			// tapped.
			case R.id.action_car_selector_info:
				if (infoWindow.getVisibility() != View.VISIBLE)
					infoWindow.setVisibility(View.VISIBLE);
				else
					infoWindow.setVisibility(View.GONE);
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Launches with request code 359 and only the box id, without is_for_result, so the picker
	 * goes on to AddCarActivity itself.
	 */
	public static void startForBox(
		Activity sourceActivity,
		String boxId)
	{
		ActivityLauncher.startWithExtra(sourceActivity,
			ChooseCarActivity.class,
			"box.id", boxId,
			359);
	}

}
