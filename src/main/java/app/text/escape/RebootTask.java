/*
 * Sends the reboot command with a 5000 ms timeout and posts the reply, or the exception's message,
 * to the callback on the manager's Handler. A failure clears the manager's whole queue before
 * reporting, so nothing queued behind it runs.
 */
package app.text.escape;

public class RebootTask implements Runnable {

    public final WlanManager manager;
    public final WlanCallback callback;

    public RebootTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String response = "";
        try {
            response = WlanUtil.sendCommand("reboot", Boolean.TRUE, 5000);
        } catch (final Exception e) {
            this.manager.queue.clear();
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    RebootTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            return;
        }

        // A final copy lets the posted Runnable capture the reply.
        final String response2 = response;
        this.manager.handler.post(new Runnable() {
            @Override
            public void run() {
                RebootTask.this.callback.onSuccess(response2);
            }
        });
    }
}
