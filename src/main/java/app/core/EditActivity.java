/*
 * Base screen for editing one item of type T tied to a charger box, with parsing, binding and
 * saving left as overridable hooks: buildItem turns the input into a new T or throws, bindItem
 * fills the views, and persistItem stores the result. setItem loads the original item and toggles
 * the loading view and the save action. saveAndFinish and confirmDiscardAndExit then compare the
 * current input against that item. The box connection is looked up from the intent in onCreate,
 * where its listener is registered, and the listener is removed in onDestroy.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renlario.juicenetenterprise.R;

import app.box.cache.ChargeSchedule;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.enterprise.common.UtilsKt;

public class EditActivity<T> extends BaseActivity implements Connection.Listener {

    public boolean hasValue = true;
    public View focusView;
    public View loadingView;
    public String boxId;

    public T item;
    public Connection drasaTra;
    public Exception validationError;


    /**
     * The else-if calls readInput first, which refreshes validationError: input that fails to
     * parse makes readInput return null, so equals is false, and the error check then lets the
     * screen close without asking.
     */
    public void confirmDiscardAndExit() {
        if (item == null) {
            setResult(RESULT_CANCELED);
            finish();
        }

        else if (item.equals(readInput()) || validationError != null) {
            super.onBackPressed();
        }

        else {
            UtilsKt.createAlertDialog(this, getString(R.string.edit_activity_discard_message), null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }


    /**
     * On success both focusView and validationError are cleared. On failure focusView keeps
     * whatever buildItem left there, so the error dialog can focus it, and null is returned.
     */
    public T readInput() {
        try {
            T result = buildItem();

            focusView = null;
            validationError = null;

            return result;
        }

        catch (Exception error) {
            validationError = error;
        }

        return null;
    }

    /**
     * Outcomes in order: invalid input shows an error dialog and the screen stays open, and no
     * item or unchanged input cancels. A successful persistItem finishes with RESULT_OK, plus the
     * box id when a connection exists. If persistItem returns false, the screen stays open.
     */
    public void saveAndFinish() {
        T newItem = readInput();

        if (validationError != null) {
            UtilsKt.createAlertDialog(
                    this,
                    getString(R.string.edit_activity_check_input_message),
                    validationError.getLocalizedMessage())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        }

        else if (item == null || item.equals(newItem)) {
            setResult(RESULT_CANCELED);
            finish();
        }

        else if (persistItem(newItem)) {
            if (drasaTra != null) {
                Intent resultIntent = new Intent();

                resultIntent.putExtra("edited_box_id", drasaTra.getId());
                setResult(RESULT_OK, resultIntent);
            }

            finish();
        }
    }

    /**
     * The default yields null with no error, so without an override any loaded item counts as
     * changed and is passed to persistItem as null.
     */
    public T buildItem() throws Exception {
        return null;
    }

    public void bindItem(T item) { }


    /**
     * bindItem runs before the field is assigned. hasValue and its menu refresh only change when a
     * loading view exists, and invalidateOptionsMenu reruns onCreateOptionsMenu so the save action
     * appears or disappears with the item.
     */
    public void setItem(T item) {
        if (item != null) {
            bindItem(item);
        }

        if (loadingView != null) {
            loadingView.setVisibility(item != null ? View.INVISIBLE : View.VISIBLE);

            if (hasValue != (item != null)) {
                hasValue = (item != null);
                invalidateOptionsMenu();
            }
        }

        this.item = item;
    }

    public boolean persistItem(T item) {
        return true;
    }


    /**
     * Back saves when an item is loaded, whereas the toolbar home button asks whether to discard.
     */
    @Override
    public void onBackPressed() {
        if (item == null) {
            confirmDiscardAndExit();
        }
        else {
            saveAndFinish();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Runs after setContentView, so the loading view is found once the layout exists; it stays
        // null for layouts without that id.
        loadingView = findViewById(R.id.loading_screen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boxId = getIntent().getStringExtra("box.id");
        // The box id may be missing, so drasaTra can be null and is checked before each use.
        drasaTra = BaseApplication2.getDeviceStore().getBoxById(boxId);

        if (drasaTra != null) {
            drasaTra.setListener(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);

        if (!hasValue) {
            menu.removeItem(R.id.action_save);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener set in onCreate before the activity is torn down.
        if (drasaTra != null) {
            drasaTra.removeListener(this);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (R.id.action_save == item.getItemId()) {
            saveAndFinish();
            return true;
        }

        if (android.R.id.home == item.getItemId()) {
            confirmDiscardAndExit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // Connection.Listener

    @Override
    public void onProgress(MisaRelDevice misaRelDevice, int progress) {

    }

    @Override
    public void onSettingsUpdated(Connection connection, ChargeSchedule chargeSchedule) {

    }

    @Override
    public void onStatusChanged(Connection connection, ChargerStatus chargerStatus) {

    }

    @Override
    public void onConnectionChanged(Connection connection, Connection.ConnectionState connectionState) {

    }

    @Override
    public void onChargeChanged(Connection connection, DeviceInfo deviceInfo) {

    }

    @Override
    public void onConnected(Connection connection) {

    }

    @Override
    public void onDisconnected(Connection connection) {

    }

    @Override
    public void onFailure(Connection connection, Exception e) {

    }
}
