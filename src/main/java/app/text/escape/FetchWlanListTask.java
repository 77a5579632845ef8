/*
 * Asks the device for its WLAN list through WlanUtil.sendCommand with a 5000 ms timeout and posts
 * the raw reply, or the exception's message, to the callback on the manager's Handler. The multi
 * flag chooses which of the two commands is sent.
 */
package app.text.escape;

public class FetchWlanListTask implements Runnable {

    public final WlanManager manager;

    public final boolean multi;

    public final WlanCallback callback;

    public FetchWlanListTask(WlanManager manager, boolean multi, WlanCallback callback) {
        this.manager = manager;
        this.multi = multi;
        this.callback = callback;
    }

    public void run() {
        String response;
        try {
            if (this.multi) {
                response = WlanUtil.sendCommand("dfuu -i wlan --multi", Boolean.TRUE, 5000);
            } else {
                response = WlanUtil.sendCommand("", Boolean.TRUE, 5000);
            }

        } catch (final Exception e) {
            // A failed fetch empties the manager's whole queue before reporting, so no task queued
            // behind this one runs.
            this.manager.queue.clear();
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    FetchWlanListTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            return;
        }

        // A final copy lets the posted Runnable capture the reply.
        final String result = response;
        this.manager.handler.post(new Runnable() {
            public void run() {
                FetchWlanListTask.this.callback.onSuccess(result);
            }
        });
    }
}
