/*
 * Sends one network's SSID to the device and reports the outcome on the manager's Handler, so the
 * callback runs on the thread that created that Handler rather than on the thread running this
 * task. The SSID is hex-escaped through HexEscaper before WlanUtil.setNveWithRetry is called with
 * a retry count of 0. A failure is reported to the callback only while the phone is still on the
 * device network.
 */
package app.text.escape;

public class ConnectTask implements Runnable {

    public final WlanManager manager;

    public final WifiNetwork network;

    public final String ssid;

    public final WlanCallback callback;

    public ConnectTask(
            WlanManager manager,
            WifiNetwork network,
            String ssid,
            WlanCallback callback) {
        this.manager = manager;
        this.network = network;
        this.ssid = ssid;
        this.callback = callback;
    }

    @Override
    public void run() {
        String response;
        try {
            response =
                    WlanUtil.setNveWithRetry(
                            this.network,
                            HexEscaper.INSTANCE.escapeMultibyte(this.ssid),
                            0);
        } catch (Exception e) {
            // If the phone has left the device network, the callback hears nothing: recovery is
            // polled and the watchdog thread is interrupted, which stops it from draining the
            // queue.
            if(!this.manager.isOnJuiceNetwork()) {
                if (this.manager.recovery != null) {
                    this.manager.recovery.poll();
                    WlanManager.watchdog.interrupt();
                }
                return;
            }
            this.manager.handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            ConnectTask.this.callback.onFailure(e.getLocalizedMessage());
                        }
                    });
            return;
        }

        // response is assigned once in the try block, so the posted Runnable can capture it.
        this.manager.handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        ConnectTask.this.callback.onSuccess(response);
                    }
                });
    }
}
