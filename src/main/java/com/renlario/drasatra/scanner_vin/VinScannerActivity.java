/*
 * Hosts the VIN scanning screen. onCreate shows the fragment layout and reuses the VinScanFragment
 * already in the frame, as after recreation, or adds a new one. It then builds a
 * VinScanPresenterImpl from that fragment and hands the presenter back to its view so the two
 * refer to each other. The Up button finishes the activity.
 */
package com.renlario.drasatra.scanner_vin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.vin.scan.VinScanFragment;
import app.vin.scan.VinScanPresenterImpl;

import com.renlario.juicenetenterprise.R;

public class VinScannerActivity extends FragmentActivity {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.fragment_activity );

		VinScanFragment fragment = (VinScanFragment) getSupportFragmentManager()
				.findFragmentById( R.id.frame_layout );
		if ( fragment == null ) {
			fragment = new VinScanFragment();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add( R.id.frame_layout, fragment );
			// The commit lets the add proceed even after state has been saved; it runs later, so
			// the fragment may not be attached yet when the presenter is built below.
			ft.commitAllowingStateLoss();
		}

		VinScanPresenterImpl vinScanPresenter = new VinScanPresenterImpl(
				fragment
		);

		// The presenter was built from the fragment; this gives its view a reference back to the
		// presenter.
		vinScanPresenter.view.setPresenter( vinScanPresenter );

		getActionBar().setDisplayHomeAsUpEnabled( true );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// Respond to the action bar's Up/Home button
		if ( item.getItemId() == android.R.id.home ) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected( item );
	}
}
