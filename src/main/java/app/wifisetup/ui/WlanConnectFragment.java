/*
 * Base screen for joining the device's Wi-Fi. It shows a connecting animation and, while resumed,
 * runs the connection attempt through the WifiCredentialStore singleton, reacting to its
 * callbacks. onConnected starts the WlanManager watchdog and queues a scan whose result goes to
 * WlanConnectCallback. onError posts a ShowErrorDialogTask whose buttons retry, open manual setup
 * or cancel. When manual setup returns, a ConnectionListener and connect timer are started. The
 * callbacks read views set in onCreateView, so those views must exist before any callback arrives.
 */
package app.wifisetup.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.wifisetup.core.util.wlan.ConnectionListener;
import app.text.escape.ScanTask;
import app.text.escape.WifiSetupCallback;
import app.text.escape.WifiSetupManager;
import app.text.escape.WifiSetupStatus;
import app.text.escape.WlanManager;

import com.renlario.juicenetenterprise.R;

public abstract class WlanConnectFragment extends Fragment
        implements WifiSetupCallback {

    public static final int defaultState;
    public ImageView wifiLogo;
    public TextView stateHeader;
    public TextView description;
    public AnimationDrawable connectingAnimation;
    public TextView statusLabel;
    public String ssid;
    public WlanManager wifiManager;
    /**
     * Set in onAttach, and restored from the activity by RetryClickListener when it is null.
     */
    public Context context;
    /**
     * The dialog shown most recently; onError checks it so that error dialogs do not stack.
     */
    public AlertDialog errorDialog;




    /**
     * Does nothing when the fragment is detached or any view is missing, so a call before
     * onCreateView changes nothing.
     */
    public void showConnectingState() {
        WifiSetupStatus status = WifiSetupStatus.CONNECTING;
        if (!this.isAdded() || this.stateHeader == null || this.statusLabel == null || this.description
                == null || this.wifiLogo == null) {
            return;
        }
        this.stateHeader.setText(R.string.connection_to_jb_message);
        this.stateHeader.setVisibility(View.VISIBLE);
        // The header and the label show the same connecting text, with "..." added to the label.
        this.statusLabel
                .setText(this.getString(R.string.connection_to_jb_message) + "...");
        this.statusLabel.setVisibility(View.VISIBLE);
        // INVISIBLE: the description keeps its space, so the layout does not shift.
        this.description.setVisibility(View.INVISIBLE);
        this.wifiLogo.setImageDrawable(this.connectingAnimation);
        this.connectingAnimation.start();
    }

    @Override
    public void onSearching() {

    }

    @Override
    public void onError(final String string) {
        // A dialog is posted only when the activity exists and is not finishing and no error
        // dialog is showing; errors that arrive while one is open are dropped.
        if (WlanConnectFragment.this.getActivity() != null && !WlanConnectFragment.this
                .getActivity()
                .isFinishing() && (WlanConnectFragment.this.errorDialog == null || !WlanConnectFragment.this.errorDialog.isShowing())) {
            // Posted on stateHeader so that the dialog is built on the main thread.
            WlanConnectFragment.this.stateHeader.post(new ShowErrorDialogTask(WlanConnectFragment.this, string));
        }
    }

    @Override
    public void onConnected() {
        // A detached fragment ignores the callback.
        if (WlanConnectFragment.this.getActivity() == null) {
            return;
        }
        (WlanConnectFragment.this.wifiManager = WlanManager
                .getInstance(WlanConnectFragment.this.getActivity())).startWatchdog();
        WifiSetupStatus status = WifiSetupStatus.SEARCHING_WIFI;
        // Switches to the searching look: the header is hidden and the description is shown.
        WlanConnectFragment.this.statusLabel
                .setText(R.string.setup_wlan_searching_message);
        WlanConnectFragment.this.stateHeader.setVisibility(View.INVISIBLE);
        WlanConnectFragment.this.description.setVisibility(View.VISIBLE);
        WlanManager manager = WlanConnectFragment.this.wifiManager;
        WlanConnectCallback callback = new WlanConnectCallback(WlanConnectFragment.this);
        ScanTask scanTask = new ScanTask(manager, callback);
        // The scan runs from WlanManager's queue. Its result reaches WlanConnectCallback, which
        // either opens the WLAN list or calls onError.
        manager.queue.add(scanTask);
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 369 is the request code openManualSetup uses, so this runs whenever ManualSetupActivity
        // returns, whatever the result code.
        if (requestCode == 369) {
            WifiCredentialStore store = WifiCredentialStore.getInstance(this.getActivity());
            // The listener and the timer go into static fields of WifiSetupManager, replacing any
            // earlier ones.
            WifiSetupManager.callback = new ConnectionListener(store, this);
            (WifiSetupManager.connectTimer = store.new WifiConnectTimer(WifiSetupManager.callback)).start();
        }
    }

    @Override
    public void onAttach(
            Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        View view;
        view = layoutInflater.inflate(R.layout.connected_screen, viewGroup, false);
        this.wifiLogo = view.findViewById(R.id.wifi_logo_animator);
        // A fresh AnimationDrawable from resources; showConnectingState puts it on wifiLogo and
        // starts it.
        this.connectingAnimation = (AnimationDrawable) this.getResources()
                .getDrawable(R.drawable.connecting_animation);
        this.stateHeader = view.findViewById(R.id.state_header);
        this.description = view.findViewById(R.id.description);
        this.description
                .setText(Html.fromHtml(this.getString(R.string.connected_screen_id_description_text)));
        this.statusLabel = view.findViewById(R.id.status_label);
        // Applies the connecting look at once; the attempt itself starts in onResume.
        this.showConnectingState();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause stops the attempt and every resume restarts it, so connecting runs only
        // while the fragment is in the foreground.
        WifiCredentialStore.getInstance(this.getActivity()).cancelConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the view before restarting, undoing any searching or error look from before the
        // pause.
        this.showConnectingState();
        WifiCredentialStore.getInstance(this.getActivity()).startConnecting(this);
    }

    public WlanConnectFragment() {
        WifiSetupStatus status = WifiSetupStatus.CONNECTING;
    }

    static {
        defaultState = 0;
    }
}
