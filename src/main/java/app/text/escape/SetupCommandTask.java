/*
 * Sends a fixed setup command with a 15000 ms timeout. Success is silent. A failure posts
 * onFailure and clears the queue, so the SaveTask queued after it never runs.
 */
package app.text.escape;

public class SetupCommandTask implements Runnable {

    public final WlanManager manager;
    public final WlanCallback callback;

    public SetupCommandTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        try {
            WlanUtil.sendCommand("", Boolean.TRUE, 15000);
        } catch (Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    SetupCommandTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            this.manager.queue.clear();
            return;
        }
    }
}
