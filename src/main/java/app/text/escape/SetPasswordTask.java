/*
 * Sends the password, hex-escaped through HexEscaper, as a device command via
 * WlanUtil.sendCommandInternal with a 15000 ms timeout. Success is silent; the callback only hears
 * from the later SaveTask. A failure posts onFailure and clears the manager queue, which drops the
 * remaining setup tasks.
 */
package app.text.escape;

public class SetPasswordTask implements Runnable {

    public final WlanManager manager;

    public final WlanCallback callback;

    public final String password;

    public SetPasswordTask(WlanManager manager, String password, WlanCallback callback) {
        this.manager = manager;
        this.password = password;
        this.callback = callback;
    }

    public void run() {
        try {
            // The final false argument is passed to sendCommandInternal, the same value
            // SetSsidTask and fetchWlanListWithRetry use.
            WlanUtil.sendCommandInternal(
                    String.format(
                            "",
                            HexEscaper.INSTANCE.escapeMultibyte(this.password)),
                    Boolean.TRUE, 15000, false);
        } catch (Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    SetPasswordTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            this.manager.queue.clear();
            return;
        }
    }
}
