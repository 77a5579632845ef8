/*
 * Reports the outcome of an asynchronous add-device call to analytics and the log. An error
 * records a failure event that carries the error message and the host's pending device id, then
 * logs a warning. No error records a success event and logs a message. The host's listener is not
 * notified here.
 */
package app.device.add;

import app.analytics.Analytics;
import app.analytics.device.AddDeviceFailEvent;
import app.analytics.device.AddDeviceSuccessEvent;

public final class AddDeviceResultCallback implements AsyncResult.ResultCallback
{
    public final DeviceAdder host;

    public AddDeviceResultCallback(DeviceAdder host)
    {
        this.host = host;
    }

    @Override
    public void onResult(AsyncResult asyncResult)
    {
        if (asyncResult.getError() != null)
        {
            asyncResult.getError()
                    .getMessage();
            Analytics.getInstance()
                    .track(new AddDeviceFailEvent(asyncResult.getError()
                            .getMessage(), host.pendingDeviceId));
            AppLog.warn(asyncResult.getError()
                    .getMessage());
        } else
        {
            Analytics.getInstance()
                    .track(new AddDeviceSuccessEvent());
            AppLog.logMessage("MisaRel Device has been successfully added!!!");
        }
    }
}
