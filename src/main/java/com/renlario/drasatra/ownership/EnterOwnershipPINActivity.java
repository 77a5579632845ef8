/*
 * An activity where the user types a four-digit ownership PIN for a device found by the "box.id"
 * intent extra. onCreate resolves the device and its display name, creates an OwnershipPairing
 * presenter with this activity as its listener, and wires the PIN view, continue button and reset
 * view to listener classes that receive this activity. submitPin checks the length, shows the
 * loading view and passes the PIN to the device with a PinPairCallback. The presenter reports
 * through onError, which sets ownershipGranted; finish() turns that flag into RESULT_OK or
 * RESULT_CANCELED, and onReset closes the activity.
 */
package com.renlario.drasatra.ownership;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.box.cache.Connection;
import app.box.cache.PinChangeTask;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.enterprise.common.UtilsKt;
import app.imagepicker.AlertDialogBuilder;
import app.ownership.pin.EnterPinClickListener;
import app.ownership.pin.OwnershipPairing;
import app.ownership.pin.OwnershipPinCallback;
import app.ownership.pin.PairPinClickListener;
import app.ownership.pin.PinDialogDismissListener;
import app.ownership.pin.PinPairCallback;
import device.notification.AppHelper;

import com.renlario.drasatra.pinentry.PinEntryView;
import com.renlario.juicenetenterprise.R;

/**
 * Enter ownership PIN activity
 */
public class EnterOwnershipPINActivity extends BaseActivity implements OwnershipPairing.PairingListener {
	public static final int DEFAULT_RESULT = RESULT_CANCELED;
	
    /**
     * Becomes true only when onError is called with a null exception.
     */
    public boolean ownershipGranted = false;
    public OwnershipPairing presenter;

	public Connection drasaTra;

	public TextView boxNameView;

	public PinEntryView pinEntryView;

	public Button continueButton;

	public View resetOwnershipView;
	public View loadingView;

	public String boxName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_pin_layout);

		// The device is looked up by the "box.id" extra. Without it, drasaTra stays null.
		if (getIntent().hasExtra("box.id")) {
			String boxId = getIntent().getStringExtra("box.id");
			drasaTra = BaseApplication2.getDeviceStore().findBox(boxId);
		}
		// The display name comes from the extra if present, otherwise from the device id, and is
		// null when no device was found.
		if (getIntent().hasExtra("box_name_key")) {
			boxName = getIntent().getStringExtra("box_name_key");
		} else {
			boxName = drasaTra != null ? drasaTra.getId() : null;
		}

        // The presenter is created before the null check, so it exists even without a device and
        // finish() can still clear its reset task callback.
        presenter = new OwnershipPairing(this, drasaTra);

        presenter.listener = this;

		// With no device, an alert whose button finishes the activity is shown, and the return
		// skips the view setup, leaving the view fields null.
		if (drasaTra == null) {
			UtilsKt.createAlertDialog(EnterOwnershipPINActivity.this,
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

		pinEntryView = findViewById(R.id.pin_input);
		pinEntryView.setOnPinEnteredListener(new OwnershipPinCallback(this));
		
		boxNameView = findViewById(R.id.box_name);
		boxNameView.setText(boxName);

		continueButton = findViewById(R.id.continue_btn);
		continueButton.setOnClickListener(new EnterPinClickListener(this));
		resetOwnershipView = findViewById(R.id.reset_ownership);
		resetOwnershipView.setOnClickListener(new PairPinClickListener(this));

		loadingView = findViewById(R.id.loading_screen);
		TextView textView = loadingView.findViewById(R.id.status);
		textView.setText(R.string.enter_pin_loading_message);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("");
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.info_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// finish() replaces this result with one chosen from ownershipGranted.
			setResult(DEFAULT_RESULT);
			finish();
			return true;
		} else if (id == R.id.action_car_selector_info) {
			// The info dialog is only shown while the activity is not finishing; either way the
			// item then falls through to the superclass.
			if (!isFinishing()) {
				new AlertDialogBuilder(this)
						.setTitle(R.string.paring_pin_message)
						.setMessage(getString(R.string.pin_info_text))
						.setPositiveButton(getText(android.R.string.ok),
								new PinDialogDismissListener(this))
						.show();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Static and given the activity explicitly; text shorter than four characters only shows an
	 * alert, and since PinEntryView caps input at four, only exactly four characters reach the
	 * device.
	 */
	public static void submitPin(EnterOwnershipPINActivity instance){
		if (instance.pinEntryView.getText().toString().length() < 4){
			UtilsKt.createAlertDialog(instance,
					instance.getString(R.string.pin_not_entered_message),
					instance.getString(R.string.enter_your_pin_message)).show();
		} else {
			AppHelper.hideKeyboard(instance);
			instance.loadingView.setVisibility(View.VISIBLE);
			String pin = instance.pinEntryView.getText().toString();
			instance.drasaTra.readStringValue(
					pin,
					new PinPairCallback(instance));
		}
	}

	@Override
	public void finish(){
        // The result always reflects ownershipGranted, overriding any earlier setResult call.
        if (ownershipGranted)
            setResult(RESULT_OK);
		else
			setResult(RESULT_CANCELED);
        if (presenter != null) {
            // A pending reset task has its callback cleared so it no longer holds a reference back
            // into this finishing activity.
            PinChangeTask resetTask = presenter.resetTask;
            if (resetTask != null)
                resetTask.callback = null;
        }
		super.finish();
	}

    @Override
    public void onReset() {
        finish();
    }

    @Override
    public void onError(Exception e) {
        // A null exception means the pairing succeeded and grants ownership; any non-null
        // exception revokes it.
        if (e == null)
            ownershipGranted = true;
        else
            ownershipGranted = false;
    }

}
