/*
 * Drives adding a box by id for setup screens. connectToBox shows a loading fragment and hands the
 * id to a DeviceAdder, and the DeviceAdder's listener callbacks come back to this class. Each
 * outcome ends in a dialog, in the ownership PIN screen, or in an OpenHomeUnitDetails event posted
 * on the default EventBus. onDeviceReady starts the PIN screen with request code 101, and its
 * result either attaches the selected device or finishes the activity. pinFlow is created in
 * onCreate, so connectToBox, onActivityResult and the retry listeners need onCreate to have run
 * first. Dialog listeners in this package call back into connectToBox and postBoxEvent.
 */
package app.wifisetup.handlers;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.box.cache.Connection;
import app.device.add.DeviceAdder;
import app.imagepicker.AlertDialogBuilder;
import app.util.ExtensionsKt;
import app.util.views.LoadingViewBinding;
import app.core.BaseActivity;
import app.wifisetup.ui.LoadingFragment;
import mvp.details.OpenHomeUnitDetails;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.juicenetenterprise.R;

public abstract class BaseSetupActivity extends BaseActivity implements DeviceAdder.DeviceAdderListener {
    public static final int DEFAULT_CODE;
    /**
     * Created in onCreate. The retry listeners read its pendingDeviceId to repeat the last add.
     */
    public DeviceAdder pinFlow;
    /**
     * Created lazily by showProgress and reused after that. While it is null, hideProgress does
     * nothing.
     */
    public LoadingFragment progressFragment;

    static {
        DEFAULT_CODE = 0;
    }

    public void connectToBox(String deviceId) {
        // A null message leaves the loading fragment without text.
        showProgress(null);
        this.pinFlow.addDevice(deviceId, null);
    }

    public void hideProgress() {
        // Removal is skipped when the activity is finishing or destroyed. commitAllowingStateLoss
        // lets the removal go through even after state has been saved. The fragment stays
        // referenced, so showProgress can add it again.
        if (this.progressFragment != null && !isFinishing()) {
            if (isDestroyed()) {
                return;
            }
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            beginTransaction.remove(this.progressFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAddFailed(String message) {
        hideProgress();
        // A null message picks the generic cannot-add text. Otherwise the message follows the
        // cannot-locate text after a period, e.g. a message "timeout" gives "<locate text>.
        // timeout".
        String string = message == null ? getString(R.string.add_box_cannot_add_alert) : getString(R.string.add_box_cant_locate_box_alert) + ". " + message;
        AlertDialog.Builder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.cant_add_device_text);
        // Retry runs connectToBox again with the adder's pending id, and the other button only
        // closes the dialog.
        builder.setCancelable(false).setMessage(string).setNeutralButton(R.string.retry, new ResetIdDialogListener(this)).setPositiveButton(17039370, NoOpDialogClickListener.INSTANCE);
        AlertDialog create = builder.create();
        // Any exception from show() is printed and the dialog is dropped, so the activity keeps
        // running.
        try {
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 101 matches the request code that onDeviceReady uses for the PIN screen. Any result
        // other than RESULT_OK, including a cancel, closes this activity.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                this.pinFlow.attachSelectedDevice();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pinFlow = new DeviceAdder(this);
    }

    @Override
    public void onDeviceAlreadyExists(Connection connection) {
        AlertDialog.Builder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.box_already_added_text);
        // Confirming opens the existing box's details through postBoxEvent instead of adding it
        // again.
        builder.setCancelable(false).setPositiveButton(17039370, new AlreadyAddedDialogListener(this, connection));
        AlertDialog create = builder.create();
        try {
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress is hidden after show(), whether show() succeeded or threw.
        hideProgress();
    }

    @Override
    public void onDeviceReady(Connection connection) {
        String name = connection.getName();
        // The id stands in when the box has no name, so the PIN screen gets a name either way.
        if (name == null) {
            name = connection.getId();
        }
        String id = connection.getId();
        Intent intent = new Intent(this, EnterOwnershipPINActivity.class);
        intent.putExtra("box.id", id);
        intent.putExtra("box_name_key", name);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onDeviceSelected(Connection connection) {
        postBoxEvent(connection);
    }

    @Override
    public void onFinished() {
        hideProgress();
        DeviceAdder deviceAdder = this.pinFlow;
        AlertDialog.Builder builder = new AlertDialogBuilder(this);
        // Retry repeats connectToBox with the adder's pending id, and the negative button
        // navigates up to the login activity.
        builder.setTitle(R.string.cant_add_device_text).setMessage(R.string.invalid_id_message).setCancelable(false).setPositiveButton(R.string.retry, new RetryConnectDialogListener(this, deviceAdder)).setNegativeButton(R.string.cancel_setup_label, new NavigateUpClickListener(this));
        AlertDialog create = builder.create();
        try {
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postBoxEvent(Connection connection) {
        String id = connection.getId();
        String zip = null;
        // The flag is true when there is no charge info or its zip is null or empty. E.g. zip ""
        // gives true, and zip "12345" gives false.
        if (connection.getCharge() != null) {
            zip = connection.getCharge().zip;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenHomeUnitDetails(id, zip == null || zip.isEmpty()));
    }

    @Override
    public void showError(Connection connection, String message) {
        hideProgress();
        AlertDialog.Builder builder = new AlertDialogBuilder(this);
        builder.setTitle(message);
        // This dialog has only one button, which opens the box's details through postBoxEvent.
        builder.setCancelable(false).setPositiveButton(17039370, new RetryBoxDialogListener(this, connection));
        AlertDialog create = builder.create();
        try {
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String message) {
        // The first call creates the fragment, and later calls reuse it.
        if (this.progressFragment == null) {
            this.progressFragment = new LoadingFragment();
        }
        // If the fragment is already added, the call returns without changing its message.
        if (!this.progressFragment.isAdded()) {
            LoadingFragment loadingFragment = this.progressFragment;
            loadingFragment.message = message;
            // binding is null until the fragment's view exists. The message field is set in either
            // case, and the visible text is updated only when the view is present.
            LoadingViewBinding binding = loadingFragment.binding;
            if (binding != null) {
                TextView textView = binding.messageView;
                if (textView != null) {
                    textView.setText(message);
                }
            }
            // Adds the fragment into content_frame through the shared addFragment extension.
            ExtensionsKt.addFragment(getFragmentManager(), this.progressFragment, R.id.content_frame);
        }
    }
}
