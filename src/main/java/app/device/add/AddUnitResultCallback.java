/*
 * Handles the result of fetching a unit while a device is being added, and routes each outcome to
 * the host's listener. JBException codes 1400, 1004 and 3101 each take their own branch; any other
 * error is tracked and reported as a failure; success activates the unit and selects it. Code 1004
 * drives a retry loop with AddDeviceRetryTimer, and host.lastAttemptTime and host.retryTimer carry
 * its state across attempts.
 */
package app.device.add;

import app.analytics.Analytics;
import app.analytics.device.AddDeviceFailEvent;
import app.box.cache.Connection;

import com.renlario.drasatra.data.JBException;

public final class AddUnitResultCallback implements AsyncResult.ResultCallback
{
    public final DeviceAdder host;
    public final Connection unit;

    public AddUnitResultCallback(DeviceAdder host, Connection unit)
    {
        this.host = host;
        this.unit = unit;
    }

    @Override
    public void onResult(AsyncResult readResult)
    {
        Exception error = readResult.getError();
        if (error != null)
        {
            if (error instanceof JBException && ((JBException) error).errorCode == 1400)
            {
                // You don't have access to the box
                host.listener.onDeviceReady(unit);
                AppLog.logMessage("User is not the owner of the " + unit.getId() + "BOX. Requesting PIN");
            } else if (error instanceof JBException && ((JBException) error).errorCode == 1004)
            {
                // Retry adding the device for up to 55 seconds
                boolean shouldRetry;
                // The first 1004 error opens the window, and later ones keep retrying until 55000
                // ms have passed since then. With the 10 s timer, errors near 10, 20, 30, 40 and
                // 50 s retry, and one near 60 s ends the attempt.
                if (host.lastAttemptTime == null)
                {
                    shouldRetry = true;
                    host.lastAttemptTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - host.lastAttemptTime < 55000)
                { // 55 seconds
                    shouldRetry = true;
                } else
                {
                    shouldRetry = false;
                }

                if (shouldRetry)
                {
                    // Only one timer is kept, so an error that arrives while one is pending only
                    // logs and schedules no extra fetch.
                    if (host.retryTimer == null)
                    {
                        host.retryTimer = new AddDeviceRetryTimer(host, 10 * 1000, 10000, unit);
                        host.retryTimer.start();
                    }
                    AppLog.warn(String.format("%s. Retrying to add the device", error.getLocalizedMessage()));
                } else
                {
                    // Clearing it lets a later add attempt start a fresh 55-second window.
                    host.lastAttemptTime = null; // reset the retry window
                    host.listener.onFinished();
                }
            } else if (error instanceof JBException && ((JBException) error).errorCode == 3101)
            {
                String desc = error.getLocalizedMessage();
                // The error's message becomes DeviceLookupCallback's lookupId, which is shown if
                // the pending device is still absent after the box list reloads.
                host.deviceStore.refreshBoxes(new DeviceLookupCallback(host, desc));
            } else
            {
                Analytics.getInstance()
                        .track(new AddDeviceFailEvent(error.getLocalizedMessage(), host.pendingDeviceId));
                host.listener.onAddFailed(error.getLocalizedMessage());
                AppLog.warn(error.getLocalizedMessage());
            }
        } else
        {
            // The unit is activated in the store before the listener is told it was selected.
            host.deviceStore.activateBox(unit, true);
            host.listener.onDeviceSelected(unit);
        }
    }
}
