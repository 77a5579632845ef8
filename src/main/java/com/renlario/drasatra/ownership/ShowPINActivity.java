/*
 * An activity that shows the pairing PIN of a device found by the "box.id" intent extra. Once the
 * device is found, it shows the charge name or a default name and passes the charge's sharePin
 * restriction to a GrayOutProvider bound to the gray-out view. If the provider then has a URL or a
 * label, the PIN is hidden and an "unavailable" message is shown; otherwise the loading view is
 * shown and the device's fetchId is called with a ShowPinCallback that receives this activity. A
 * long press on the PIN goes to CopyPinLongClickListener.
 */
package com.renlario.drasatra.ownership;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.box.cache.Connection;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.enterprise.common.UtilsKt;
import app.grayout.GrayOutProvider;
import app.ownership.pin.CopyPinLongClickListener;
import app.ownership.pin.ShowPinCallback;

import com.renlario.drasatra.gray_out.GrayOutView;
import com.renlario.juicenetenterprise.R;

public class ShowPINActivity extends BaseActivity {
	public static final int DEFAULT_RESULT = RESULT_CANCELED;
	/**
	 * Juice Box for pin code
	 */
	public Connection drasaTra;

	public TextView errorView;
	public TextView boxNameView;
	public TextView pinView;

	public View loadingView;
	public GrayOutView grayOutView;
	public GrayOutProvider grayOutProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pin_layout);

		if (getIntent().hasExtra("box.id")) {
			String boxId = getIntent().getStringExtra("box.id");
			drasaTra = BaseApplication2.getDeviceStore().findBox(boxId);
		}

		// With no device, an alert whose button finishes the activity is shown, and the return
		// skips all view setup.
		if (drasaTra == null) {
			UtilsKt.createAlertDialog(ShowPINActivity.this,
					getString(R.string.cant_find_jn_device_message),
					getString(R.string.no_device_alert),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return;
		}

		pinView = (TextView)findViewById(R.id.pin_input);
		pinView.setOnLongClickListener(new CopyPinLongClickListener(ShowPINActivity.this));
		errorView = (TextView)findViewById(R.id.errorText);
		boxNameView = findViewById(R.id.box_name);

		String boxName = getString(R.string.default_jb_name);
		// A null or empty charge name keeps the default name.
		if (drasaTra.getCharge() != null && drasaTra.getCharge().name != null && !drasaTra.getCharge().name.isEmpty()) {
			boxName = drasaTra.getCharge().name;
		}
		boxNameView.setText(boxName);
		
		loadingView = findViewById(R.id.loading_screen);
		loadingView.setBackgroundColor(getResources().getColor(R.color.white));
		TextView textView = loadingView.findViewById(R.id.status);
		textView.setText(R.string.enter_pin_loading_message);
        
		grayOutView = findViewById(R.id.gray_out_view);
		// The provider is created only if none was assigned, and it targets this layout's gray-out
		// view.
		if (grayOutProvider == null) {
			grayOutProvider = new GrayOutProvider();
			grayOutProvider.target = grayOutView;
		}

		// Without restrictions on the charge, no sharePin data is passed, so the provider keeps
		// whatever data it had.
		if (drasaTra != null && drasaTra.getCharge() != null && drasaTra.getCharge().restrictions != null) {
			grayOutProvider.setData(drasaTra.getCharge().restrictions.sharePin);
		}

		grayOutView.setProvider(grayOutProvider);


		// A URL or a label from the provider means sharing is restricted: the loading view and the
		// PIN are hidden and the error text shows "unavailable".
		if (grayOutProvider.getUrl() != null || grayOutProvider.getLabel() != null){
			loadingView.setVisibility(View.INVISIBLE);
			pinView.setVisibility(View.GONE);
			errorView.setText(R.string.unavailable);
			errorView.setVisibility(View.VISIBLE);
		}

		// This condition is the exact opposite of the one above, so exactly one branch runs and
		// the PIN is fetched only when unrestricted.
		if (grayOutProvider.getUrl() == null && grayOutProvider.getLabel() == null) {
			loadingView.animate().translationY(0);
			drasaTra.fetchId(new ShowPinCallback(this));
		}

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("   ");
	}


	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int itemId = item.getItemId();
		// Home finishes the activity, and the event is still passed on to the superclass.
		if (itemId == android.R.id.home) {
			finish();
		}
		return super.onMenuItemSelected(featureId, item);
	}
}
