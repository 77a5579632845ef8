/*
 * WLAN callback run after the setup tasks succeed on the reconnect path. On failure it fetches the
 * WLAN list again with the flag inverted from wasEnabled, then polls access from attempt 0
 * whatever that fetch returns. On success it queues a reboot task and, one second later, shows the
 * presenter's last SSID on its view.
 */
package app.wifi.setup.list;

import android.os.CountDownTimer;

import app.text.escape.RebootTask;
import app.text.escape.WlanCallback;
import app.text.escape.WlanManager;

public class ReconnectCallback implements WlanCallback {
    public final WifiSetupPresenterImpl presenter;
    /**
     * Flag that was passed to the first fetchWlanList call; its negation is passed on the second
     * fetch in onFailure.
     */
    public final boolean wasEnabled;

    public ReconnectCallback(final WifiSetupPresenterImpl presenter, final boolean wasEnabled) {
        this.presenter = presenter;
        this.wasEnabled = wasEnabled;
    }

    @Override
    public final void onFailure(final String message) {
        // Both outcomes of this second fetch lead to the same pollAccess(0), which makes up to
        // three reboot attempts.
        presenter.dataSource.fetchWlanList((!this.wasEnabled), new WlanCallback() {
            @Override
            public void onFailure(String message) {
                presenter.pollAccess(0);
            }
            @Override
            public void onSuccess(Object o) {
                presenter.pollAccess(0);
            }
        });
    }

    @Override
    public final void onSuccess(final Object o) {
        final WifiSetupPresenterImpl presenter = this.presenter;

        final WlanManager manager = presenter.dataSource;
        // the reboot result is not used
        manager.queue.add(new RebootTask(manager, new WlanCallback() {
            public void onFailure(String message) {
            }
            public void onSuccess(Object o) {
            }
        }));
        // Shows the name once, 1000 ms later, if a view is still attached; lastSsid is read at
        // that time.
        new CountDownTimer(1000L, 1000L) {
            @Override
            public final void onFinish() {
                final WifiSetupPresenterImpl current = ReconnectCallback.this.presenter;
                if (current.view != null) current.view.showWlanName(current.lastSsid);
            }

            @Override
            public final void onTick(final long n) {
            }
        }.start();
    }
}
