/*
 * Screen listing the cars held in one charging box's charge info. Each row opens AddCarActivity to
 * edit the car or asks before removing it, and a menu entry starts SelectNewCarActivity. onCreate
 * resolves the box from the "box.id" extra, registers as its connection listener and fills the
 * list from the current charge info. onChargeChanged rebuilds the list whenever new device info
 * arrives. A footer garage button is made visible once GarageChooser reports linked boxes, and the
 * box picked in its dialog comes back through onGarageSelected.
 */
package com.renlario.drasatra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.box.cache.ChargeSchedule;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.box.cache.CarInfo;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.core.CarsListDialogListener;
import app.core.CarsListDismissListener;
import app.core.GarageChooser;
import app.core.RemoveCarClickListener;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.select_new_car.SelectNewCarActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

public class CarsListActivity extends BaseActivity
		implements Connection.Listener, GarageChooser.GarageSelectionListener
{

	/**
	 * Rows are recycled, so both click listeners are set again on every call to bind them to the
	 * car at the current position.
	 */
	public class CarAdapter extends ArrayAdapter<CarInfo>
	{

		public CarAdapter(
			Context context,
			ArrayList<CarInfo> cars)
		{
			super(context, 0, cars);
		}

		@Override
		public View getView(
			int position,
			View convertView,
			ViewGroup parent)
		{
			// Get data item for this position
			final CarInfo car = getItem(position);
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
			ImageView removeCar =
				(ImageView) convertView.findViewById(R.id.remove_car);
			// Populate the data into the template view using the data
			carDescription.setText(car.getDescription());
			// Removal happens only after confirmation: yes hands the row's car to
			// RemoveCarClickListener, and no goes to CarsListDismissListener.
			removeCar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					new AlertDialogBuilder(CarsListActivity.this)
						.setTitle(R.string.app_name)
						.setMessage(R.string.car_removing_warning)
						.setPositiveButton(
							android.R.string.yes,
							new RemoveCarClickListener(CarsListActivity.this,
								car))
						.setNegativeButton(android.R.string.no,
							new CarsListDismissListener(CarsListActivity.this))
						.show();
				}
			});
			// Tapping the row edits that car by passing the box id and the car's carId to
			// AddCarActivity.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view)
				{
					final Intent intent =
						new Intent(CarsListActivity.this, AddCarActivity.class);
					intent.putExtra("box.id", box.getId());
					intent.putExtra("car_id", car.carId);
					CarsListActivity.this.startActivity(intent);
				}

			});
			return convertView;

		}
	}

	/**
	 * Used when the requested box is not found and the device store holds exactly one box.
	 */
	public static final int INITIAL_INDEX = 0;
	/**
	 * The adapter is built on this list in onCreate. onChargeChanged later assigns a new list here
	 * and refills the adapter separately.
	 */
	public ArrayList<CarInfo> cars = new ArrayList<CarInfo>();

	public ListView carListView;
	public CarAdapter adapter;
	public Connection box;
	public TextView tapPlusHint;

	public View garageButton;

	/**
	 * Refreshed by updateGarageVisibility and passed to GarageChooser when the footer is tapped.
	 */
	public ArrayList<Connection> linkedBoxes;

	public final void updateGarageVisibility()
	{
		// compile the garage summary
		linkedBoxes = GarageChooser.filterGarages(box);
		// This only switches the footer on; an empty result leaves its visibility as it was.
		if (linkedBoxes.size() > 0)
			garageButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onChargeChanged(
		Connection deviceStatus,
		DeviceInfo chargeStatus)
	{
		// A fresh list is built so that null cars on the new info yields an empty list instead of
		// stale entries.
		cars = new ArrayList<>();
		if (chargeStatus.cars != null)
			cars.addAll(chargeStatus.cars);
		// The adapter still holds the list given in onCreate, so it is cleared and refilled;
		// inserting at getCount() keeps the device's order.
		adapter.clear();
		// Add all cars to the adapter
		for (CarInfo car : cars)
		{
			adapter.insert(car, adapter.getCount());
		}
		// Notify the adapter that the dataset has changed.
		adapter.notifyDataSetChanged();
		updateGarageVisibility();
		// The hint is shown for an empty list; otherwise it is made INVISIBLE, which keeps its
		// layout space.
		if (cars.size() == 0)
			tapPlusHint.setVisibility(View.VISIBLE);
		else
			tapPlusHint.setVisibility(View.INVISIBLE);
	}

	/**
	 * Left empty, like the connection-change, disconnect, failure, cancel, progress and settings
	 * callbacks below; only charge info and connecting update this screen.
	 */
	@Override
	public void onStatusChanged(
		Connection deviceStatus,
		ChargerStatus sampleStatus)
	{
	}

	@Override
	public void onConnected(Connection deviceStatus)
	{
		// Re-evaluates the garage footer once the connection reports it is up.
		updateGarageVisibility();
	}

	@Override
	public void onConnectionChanged(
		Connection deviceStatus,
		Connection.ConnectionState connectionState)
	{
	}

	@Override
	public void onDisconnected(Connection deviceStatus)
	{
	}

	@Override
	public void onFailure(
		Connection deviceStatus,
		Exception ex)
	{
	}

	@Override
	public void onCanceled()
	{
	}

	@Override
	public void onProgress(
		MisaRelDevice device,
		int progress)
	{
	}

	@Override
	public void onSettingsUpdated(
		Connection deviceStatus,
		ChargeSchedule schedule)
	{
	}

	@Override
	public void onChooseCar()
	{
		// Opens the model picker for this box with request code 359 through startForBox.
		ChooseCarActivity.startForBox(CarsListActivity.this, box.getId());
	}

	@Override
	public void onGarageSelected(String boxId)
	{
		// Forwards the box id chosen in the garage dialog to the connection through
		// updateBooleanSetting with a null value.
		box.updateBooleanSetting(boxId, null);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		final String deviceId = getIntent().getStringExtra("box.id");
		box = BaseApplication2.getDeviceStore().findBox(deviceId);
		// If findBox misses and exactly one box is known, that box is used; with zero or several
		// boxes, a non-cancelable alert is shown and setup stops.
		if (box == null)
			if (BaseApplication2.getDeviceStore().boxes.size() != 1)
			{
				new AlertDialogBuilder(this)
					.setTitle(R.string.app_name)
					.setMessage(R.string.cant_load_box_info_alert)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok,
						new CarsListDialogListener(
							this))
					.show();
				// Returning here leaves box null and the views unset, which is why onDestroy
				// checks box before removing the listener.
				return;
			}
			else
				box =
					BaseApplication2.getDeviceStore().getBoxAt(INITIAL_INDEX);
		// Registers for connection callbacks; onDestroy removes the registration again.
		box.setListener(this);

		carListView = findViewById(R.id.car_listview);
		tapPlusHint = findViewById(R.id.tap_plus);
		if (box.getCharge() != null)
		{
			if (box.getCharge().cars != null)
				cars.addAll(box.getCharge().cars);
		}
		garageButton =
			getLayoutInflater().inflate(R.layout.garage_button_layout, null,
				false);
		garageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				new GarageChooser(CarsListActivity.this, linkedBoxes,
					CarsListActivity.this).showGarageDialog(CarsListActivity.this);
			}
		});
		// The footer is added before setAdapter, an order older ListView versions require.
		carListView.addFooterView(garageButton);
		adapter = new CarAdapter(this, cars);
		carListView.setAdapter(adapter);
		// Only the empty case is handled here; onChargeChanged toggles the hint both ways.
		if (cars.size() == 0)
			tapPlusHint.setVisibility(View.VISIBLE);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(R.string.my_vehicles);
		updateGarageVisibility();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.vehicles, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		final int id = item.getItemId();
		if (id == android.R.id.home)
		{
			// Up navigation simply finishes, returning to whichever screen started this one.
			finish();
			return true;
		}
		else if (id == R.id.action_box_add_car)
		{
			// The add action passes only the box id, unlike a row tap, which also passes car_id.
			final Intent intent =
				new Intent(CarsListActivity.this, SelectNewCarActivity.class);
			intent.putExtra("box.id", box.getId());
			CarsListActivity.this.startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy()
	{
		if (box != null)
			box.removeListener(this);
		super.onDestroy();
	}



}
