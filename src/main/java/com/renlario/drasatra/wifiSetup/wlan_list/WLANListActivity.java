/*
 * Builds one vertical column in code (status text, spinner, network rows, a button for the saved
 * network and a refresh button) and leaves the Wi-Fi work to a WifiSetupPresenter, which answers
 * through the WifiSetupView methods below. The presenter is made once in onCreate, given the view
 * in onResume, where access is checked, and loses it in onPause. Scan results arrive as text in
 * showToken, which rebuilds the rows. Tapping a row opens the password dialog, whose OK button
 * submits through the presenter, and showCredentialSaved hands the SSID back to the caller.
 */
package com.renlario.drasatra.wifiSetup.wlan_list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.BaseActivity;
import app.imagepicker.AlertDialogBuilder;
import app.text.escape.WifiNetwork;
import app.text.escape.WlanManager;
import app.wifi.setup.list.WifiSetupPresenter;
import app.wifi.setup.list.WifiSetupPresenterImpl;
import app.wifi.setup.list.WifiSetupView;
import app.wifisetup.handlers.wlanlist.WlanItemClickListener;
import app.wifisetup.handlers.wlanlist.WlanListRefreshClickListener;
import app.wifisetup.handlers.wlanlist.WlanRescanClickListener;
import app.wifisetup.ui.WifiCredentialStore;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

/**
 * Lists the Wi-Fi networks the charger sees, through its hotspot, and sends the one the user picks
 * with its password to the charger. The saved network can be sent again without typing.
 */
public class WLANListActivity extends BaseActivity implements WifiSetupView {

    public WifiSetupPresenter presenter;
    /**
     * Set when a row is tapped; showToken uses it to label rescanButton, so it stays null until
     * the user picks a network.
     */
    public WifiNetwork selectedNetwork;
    public LinearLayout listLayout;
    public TextView statusText;
    public ProgressBar progressBar;
    /**
     * Hidden until showToken finds both stored credentials and a selected network.
     */
    public Button rescanButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusText = new TextView(this);
        progressBar = new ProgressBar(this);
        // Hidden at start; setBusy, showAccessGranted and the loading-indicator methods toggle it.
        progressBar.setVisibility(View.GONE);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        Button refreshButton = new Button(this);
        refreshButton.setText(R.string.rescan_now);
        refreshButton.setOnClickListener(new WlanListRefreshClickListener(this));
        rescanButton = new Button(this);
        rescanButton.setVisibility(View.GONE);
        rescanButton.setOnClickListener(new WlanRescanClickListener(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(statusText);
        root.addView(progressBar);
        root.addView(listLayout);
        root.addView(rescanButton);
        root.addView(refreshButton);
        setContentView(root);
        // onResume calls into the presenter, so it has to be set here first.
        setPresenter(new WifiSetupPresenterImpl(this, WlanManager.getInstance(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before checkAccess so that any results checkAccess reports have
        // somewhere to go.
        presenter.takeView(this);
        presenter.checkAccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with takeView in onResume.
        presenter.dropView();
    }

    /**
     * Asks for the network's password, then sends both to the charger and saves them.
     */
    public void onNetworkSelected(final WifiNetwork network) {
        // Kept for showToken, which later shows this network's name on the rescan button.
        selectedNetwork = network;
        final EditText passwordInput = new EditText(this);
        // The password variation hides the typed characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialogBuilder(this)
                .setTitle(getString(R.string.set_wlan_enter_password) + " " + network.getDecodedSsid())
                .setView(passwordInput)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The password is read when OK is pressed, not when the dialog opens;
                        // Cancel has no listener and only closes the dialog.
                        presenter.submitPassword(network, true, network.ssid, passwordInput.getText().toString(), WLANListActivity.this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void setPresenter(WifiSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setBusy(boolean isBusy) {
        // GONE rather than INVISIBLE, so the bar takes no space while idle.
        progressBar.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccessGranted() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showWlanName(String name) {
        statusText.setText(name);
    }

    @Override
    public void showSsidError(String message, int recovery, String password) {
        // Only the message is used; recovery and password are ignored.
        showErrorMessage(message);
    }

    /**
     * The scan result: one row per network the charger sees.
     */
    @Override
    public void showToken(String content) {
        // Clearing first keeps a rescan from adding the same networks twice.
        listLayout.removeAllViews();
        ArrayList<WifiNetwork> networks = WifiNetwork.parseAll(content);
        for (WifiNetwork network : networks) {
            TextView row = new TextView(this);
            row.setText(network.getDecodedSsid());
            // Padding is in pixels, 24 above and below, not in dp.
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new WlanItemClickListener(this, network));
            listLayout.addView(row);
        }
        // The status text changes, but the list stays empty.
        if (networks.isEmpty()) {
            statusText.setText(R.string.cant_load_wlans);
        }
        // Both are needed: credentials must be stored and a network must have been tapped in this
        // activity.
        if (WifiCredentialStore.getInstance(this).loadCredentials() != null && selectedNetwork != null) {
            rescanButton.setText(selectedNetwork.getDecodedSsid());
            rescanButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPasswordError(boolean save, String password, String key) {
        // Shows a fixed text; all three arguments are ignored.
        showErrorMessage(getString(R.string.wlan_util_wrong_credential));
    }

    /**
     * The charger takes the network; the setup goes back to its caller.
     */
    @Override
    public void showCredentialSaved(String ssid) {
        // The caller reads the chosen SSID from the "ssid" extra.
        setResult(RESULT_OK, new Intent().putExtra("ssid", ssid));
        finish();
    }

    @Override
    public void showConnecting(boolean save, String password, String key) {
        statusText.setText(R.string.wlan_list_cant_connect_to_wifi);
    }

    @Override
    public void showLoading() {
        statusText.setText(R.string.setup_wlan_searching_message);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view has focus, and the check avoids calling
        // getWindowToken on null.
        if (getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        // A long toast, since these messages report a failed step.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
