/*
 * Callback for the version query: it stores the result in the presenter's lastPassword and, on
 * failure, retries by queueing a new GetVersionTask with a fresh RetryCallback that holds one
 * fewer retry.
 */
package app.wifi.setup.list;

import app.text.escape.GetVersionTask;
import app.text.escape.WlanCallback;
import app.text.escape.WlanManager;

public class RetryCallback implements WlanCallback {
    public final WifiSetupPresenterImpl presenter;
    public final int remaining;

    public RetryCallback(final WifiSetupPresenterImpl presenter, final int remaining) {
        this.presenter = presenter;
        this.remaining = remaining;
    }

    @Override
    public final void onFailure(final String message) {
        // With remaining 3, failures queue tasks holding 2, 1 and 0; the callback holding 0 gives
        // up and clears lastPassword, so up to four attempts run in all.
        if (remaining != 0) {
            final WifiSetupPresenterImpl presenter = this.presenter;
            final int remaining = this.remaining;
            
            final WlanManager wlanManager = presenter.dataSource;
            final WlanManager manager = wlanManager;
            WlanCallback wlanCallback = new RetryCallback(presenter, remaining - 1);
            final GetVersionTask task = new GetVersionTask(manager, wlanCallback);
            wlanManager.queue.add(task);
        }
        else {
            this.presenter.lastPassword = null;
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // The cast assumes the task delivers a String.
        presenter.lastPassword = (String)o;
    }
}
