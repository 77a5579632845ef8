/*
 * Sends the SSID to the device as a command via WlanUtil.sendCommandInternal with a 15000 ms
 * timeout. Success posts nothing. A failure posts onFailure and clears the queue, so the password,
 * setup and save tasks behind it never run.
 */
package app.text.escape;

public class SetSsidTask implements Runnable {
    public final WlanManager manager;
    public final String ssid;
    public final WlanCallback callback;

    public SetSsidTask(WlanManager manager, String ssid, WlanCallback callback) {
        this.manager = manager;
        this.ssid = ssid;
        this.callback = callback;
    }

    public void run() {
        try {
            // The SSID goes into the command unescaped, whereas SetPasswordTask and ConnectTask
            // pass their values through HexEscaper.
            WlanUtil.sendCommandInternal(
                    String.format(
                            "",
                            this.ssid),
                    Boolean.TRUE, 15000, false);
        } catch (Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    SetSsidTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            this.manager.queue.clear();
            return;
        }
    }
}
