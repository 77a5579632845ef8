/*
 * Dialog button handler that calls fetchIsCharging with a null argument on the given box
 * connection, then removes that box from the device store by its id.
 */
package app.core;

import android.content.DialogInterface;

import app.box.cache.Connection;

public final class RemoveBoxClickListener implements android.content.DialogInterface.OnClickListener {


    public final Connection drasaTra;


    public RemoveBoxClickListener(Connection drasaTra) {
        this.drasaTra = drasaTra;
    }


    @Override
    final public void onClick(DialogInterface dialog, int which) {
        drasaTra.fetchIsCharging(null);
        BaseApplication2.getDeviceStore().removeBoxById(drasaTra.getId());
    }
}
