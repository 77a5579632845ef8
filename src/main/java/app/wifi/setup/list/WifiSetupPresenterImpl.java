/*
 * Drives Wi-Fi setup on a device by queueing tasks on a WlanManager and routing each result to the
 * attached view. takeView starts an SSID fetch, and each successful fetch chains a version query
 * that fills lastPassword; lastSsid and lastPassword are the shared state the other flows read.
 * submitPassword connects and, on success, saveWifiCredential reports or refetches the SSID and
 * may persist credentials. connectWlan runs the setup tasks, then either polls access or
 * reconnects. Callbacks check view for null because dropView can clear it while tasks are pending.
 */
package app.wifi.setup.list;

import android.content.Context;
import android.os.Looper;

import app.box.cache.BoxIdentifier;
import app.text.escape.ConnectTask;
import app.text.escape.GetEmailTask;
import app.text.escape.GetVersionTask;
import app.text.escape.RebootTask;
import app.text.escape.ScanTask;
import app.text.escape.WifiNetwork;
import app.text.escape.WlanCallback;
import app.text.escape.WlanManager;
import app.wifisetup.ui.WifiCredentialStore;
import app.wifisetup.ui.WifiCredentials;

public class WifiSetupPresenterImpl implements WifiSetupPresenter {

    /**
     * SSID read back by fetchSsid; null until a fetch succeeds, and set to null again once all
     * retries fail.
     */
    public String lastSsid;
    /**
     * Holds the GetVersionTask result, set through RetryCallback; null if it has not been fetched
     * or every retry failed.
     */
    public String lastPassword;
    /**
     * Null after dropView; submitPassword and checkAccess require it to be non-null when they are
     * called.
     */
    public WifiSetupView view;
    public WlanManager dataSource;

    public WifiSetupPresenterImpl(final WifiSetupView view, final WlanManager dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void connectWlan(final WifiNetwork wlan, final String password, final int recovery) {
        dataSource.queueSetupTasks(wlan.ssid, password, new WlanCallback() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showSsidError(message, 0, password);
                }
            }

            @Override
            public void onSuccess(Object result) {
                dataSource.recovery = null;
                // Polls access when no version is known or lastSsid passes the model check;
                // otherwise it refetches the WLAN list. Example: with lastPassword null it calls
                // pollAccess(3), which makes a single reboot attempt because 3 is already past the
                // retry limit of 2.
                if (lastPassword == null || lastPassword.isEmpty() || BoxIdentifier.isDrasaTraModel35(lastSsid)) {
                    pollAccess(3);
                } else {
                    // lastPassword is already known to be non-empty here, so no_ssid is true
                    // exactly when the version is not supported; it becomes both the fetch flag
                    // and the ReconnectCallback's wasEnabled.
                    boolean no_ssid = lastPassword != null && !lastPassword.isEmpty() && !dataSource.isGeckoVersionSupported(lastPassword);
                    dataSource.fetchWlanList(no_ssid, new ReconnectCallback(WifiSetupPresenterImpl.this, no_ssid));
                }
            }
        });

    }

    @Override
    public void dropView() {
        // Only detaches the view; tasks already queued still run, and their callbacks skip the
        // view while it is null.
        view = null;
    }

    /**
     * Retries retriesLeft more times, so fetchSsid(key, 3) tries up to 4 times; the saved message shows only
     * for a non-null key.
     */
    public void fetchSsid(final String key, final int retriesLeft) {
        dataSource.queue.add(new GetEmailTask(dataSource, new WlanCallback() {
            @Override
            public void onFailure(String message) {
                if (retriesLeft != 0) {
                    fetchSsid(key, retriesLeft - 1);
                } else {
                    lastSsid = null;
                    if (key != null && view != null) {
                        view.showCredentialSaved(key);
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                lastSsid = (String) result;
                // Passes on the retries left at this point, so a success after failures leaves
                // fewer version retries. Example: success on the second try of fetchSsid(key, 3)
                // gives RetryCallback 2.
                dataSource.queue.add(new GetVersionTask(dataSource, new RetryCallback(WifiSetupPresenterImpl.this, retriesLeft)));
                if (key != null && view != null) {
                    view.showCredentialSaved(key);
                }
            }
        }));
    }
    
    @Override
    public void submitPassword(final WifiNetwork wlan, final boolean save, final String password, final String key, final Context context) {
        // Requires an attached view; it is used before any null check.
        view.hideKeyboard();

        // Stops early when a version is known and not supported; an unknown (null) version lets
        // the connect go ahead.
        if (lastPassword != null && !dataSource.isGeckoVersionSupported(lastPassword)) {
            view.showPasswordError(save, password, key);
            return;
        }

        WlanCallback callback = new WlanCallback() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showConnecting(save, password, key);
                }
            }

            @Override
            public void onSuccess(Object result) {
                saveWifiCredential(save, password, key, context);
            }
        };
        // Looper.prepare throws if a thread already has a Looper, so it runs only when none exists
        // yet, before the task is queued.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        dataSource.queue.add(new ConnectTask(dataSource, wlan, key, callback));
    }

    @Override
    public void saveWifiCredential(boolean save, String password, String key, Context context) {
        // With no SSID known yet, fetchSsid shows the saved message after its fetch ends, which
        // can take up to four tries; otherwise the message shows at once.
        if (lastSsid == null) {
            fetchSsid(key, 3);
        } else if (view != null) {
            view.showCredentialSaved(key);
        }

        // Stores password and key together as one JSON string under the WIFI_CREDENTIAL key.
        if (save) {
            WifiCredentialStore store = WifiCredentialStore.getInstance(context);
            String json = store.gson.toJson(new WifiCredentials(password, key));
            store.editor.putString("WIFI_CREDENTIAL", json);
            store.editor.commit();
        }
    }

    @Override
    public void checkAccess() {
        // Requires an attached view; busy is cleared in both callbacks, but only if a view is
        // still attached by then.
        view.setBusy(true);
        dataSource.queue.add(new ScanTask(dataSource, new WlanCallback() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.setBusy(false);
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The scan result is cast to String and handed to the view as the token.
                String content = (String) result;
                if (view != null) {
                    view.setBusy(false);
                    view.showToken(content);
                    view.showAccessGranted();
                }
            }
        }));
    }

    @Override
    public void takeView(final WifiSetupView view) {
        this.view = view;
        // Each attach starts a fresh SSID fetch with 3 retries and a null key, so no saved message
        // is shown.
        fetchSsid(null, 3);
    }

    /**
     * Callers pass 0 (ReconnectCallback) for up to three reboot tries, or 3 (connectWlan) for
     * exactly one.
     */
    public void pollAccess(final int attempt) {
        dataSource.queue.add(new RebootTask(dataSource, new WlanCallback() {
            public void onFailure(String message) {
                // Counts up from attempt; pollAccess(0) tries 3 times (0, 1, 2) before showing the name
                // anyway.
                if (attempt < 2) {
                    pollAccess(attempt + 1);
                } else if (view != null) {
                    view.showWlanName(lastSsid);
                }
            }

            public void onSuccess(Object o) {
                if (view != null) {
                    view.showWlanName(lastSsid);
                }
            }
        }));
    }
}
