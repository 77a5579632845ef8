/*
 * Sends the save command with the longer 15000 ms timeout. It is the last of the tasks queued by
 * WlanManager.queueSetupTasks, and the only one of them that reports success, posting the reply to
 * the callback. On failure, it posts onFailure and then clears the queue.
 */
package app.text.escape;

public class SaveTask implements Runnable {

    public final WlanManager manager;

    public final WlanCallback callback;

    public SaveTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String response = "";
        try {
            response = WlanUtil.sendCommand("save", Boolean.TRUE, 15000);
        } catch (final Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    SaveTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            this.manager.queue.clear();
            return;
        }

        // A final copy lets the posted Runnable capture the reply.
        final String response2 = response;
        this.manager.handler.post(new Runnable() {
            @Override
            public void run() {
                SaveTask.this.callback.onSuccess(response2);
            }
        });
    }
}
