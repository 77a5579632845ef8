/*
 * Runs WlanManager.fetchWlanListWithRetry starting at retry 0 on the thread executing it. That
 * means up to four attempts, with 500 ms pauses between them, happen on that thread.
 */
package app.text.escape;

public class ScanTask implements Runnable {

    public final WlanManager manager;

    public final WlanCallback callback;

    public ScanTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        this.manager.fetchWlanListWithRetry(this.callback, 0);
    }
}
