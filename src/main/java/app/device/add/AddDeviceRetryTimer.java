/*
 * Waits out a countdown, then fetches the unit again with a fresh AddUnitResultCallback, which
 * closes the retry loop that the callback's 1004 branch starts.
 */
package app.device.add;

import android.os.CountDownTimer;

import app.box.cache.Connection;

public class AddDeviceRetryTimer extends CountDownTimer
{
    public final DeviceAdder host;
    public final Connection unit;

    public AddDeviceRetryTimer(DeviceAdder host, long millisInFuture, long countDownInterval,
                               Connection unit)
    {
        super(millisInFuture, countDownInterval);

        this.host = host;
        this.unit = unit;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {

    }

    @Override
    public void onFinish()
    {
        // Cleared before the fetch because AddUnitResultCallback only starts a new timer while
        // this field is null; otherwise the next retry would never be scheduled.
        host.retryTimer = null;
        unit.fetchString(unit.getId(), new AddUnitResultCallback(host, unit));
    }
}
