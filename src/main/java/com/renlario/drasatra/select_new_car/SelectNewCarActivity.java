/*
 * Shows the car-selection fragment in frame_layout and links it to a new SelectCarPresenterImpl on
 * every onCreate. On first creation the fragment gets the intent's "box.id" extra as an argument
 * and is added; after recreation the restored fragment is reused.
 */
package com.renlario.drasatra.select_new_car;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;

import app.selectcar.SelectCarPresenterImpl;
import app.selectcar.SelectNewCarFragment;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

/**
 * Hosts the fragment for selecting a new car.
 */
public class SelectNewCarActivity extends Activity {
	public SelectNewCarFragment carFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity);
		carFragment = (SelectNewCarFragment) getFragmentManager()
				.findFragmentById(R.id.frame_layout);

		// Null only when no fragment was restored into frame_layout, so a second one is never
		// added on recreation.
		if (carFragment == null) {
			carFragment = new SelectNewCarFragment();
			if (getIntent() != null) {
				Bundle args = new Bundle();
				args.putString("box.id",
						getIntent().getStringExtra("box.id"));
				carFragment.setArguments(args);
			}
			FragmentTransaction xn = getFragmentManager()
					.beginTransaction();
			xn.add(R.id.frame_layout, carFragment);
			// Commits even after the activity state has been saved, accepting that this add can be
			// lost.
			xn.commitAllowingStateLoss();
		}
		Objects.requireNonNull(carFragment,
				"Cannot return null from a non-@Nullable @Provides method");
		SelectCarPresenterImpl presenter = new SelectCarPresenterImpl(carFragment);
		// The presenter is handed back to the view it holds, so each side can reach the other.
		presenter.view.setPresenter(presenter);

		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up finishes this screen instead of navigating to a parent.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
