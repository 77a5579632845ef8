/*
 * Reads the device's system version through WlanUtil.sendCommand with a 5000 ms timeout and posts
 * the reply, or the exception's message, to the callback on the manager's Handler. A failure here
 * does not clear the manager queue.
 */
package app.text.escape;

public class GetVersionTask implements Runnable {

    public final WlanManager manager;
    public final WlanCallback callback;

    public GetVersionTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String version = "";
        try {
            version = WlanUtil.sendCommand("get%20system.version", Boolean.FALSE, 5000).replaceAll("", "");
        } catch (Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    GetVersionTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            return;
        }
        // A final copy lets the posted Runnable capture the value.
        final String version2 = version;
        this.manager.handler.post(new Runnable() {
            @Override
            public void run() {
                GetVersionTask.this.callback.onSuccess(version2);
            }
        });
    }
}
