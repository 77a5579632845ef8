/*
 * Runs its step by handing the inherited step value and itself to charger.updateSchedule, passing
 * null as the parent's second argument.
 */
package app.box.cache;

import app.device.add.AsyncResult;

public class CallbackRequest extends PinChangeTask {
    public CallbackRequest(Connection conn, AsyncResult.FilteringResultCallback<Void, String> cb) {
        super(conn, null, cb);
    }

    @Override
    public void runStep() {
        charger.updateSchedule(step, this);
    }
}
