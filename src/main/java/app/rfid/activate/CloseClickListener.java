/*
 * Click handler that finishes the RfidActivateActivity passed in at construction, closing that
 * screen together with the fragments it hosts.
 */
package app.rfid.activate;

import android.view.View;

import com.renlario.juicenetenterprise.rfid.activate.RfidActivateActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final RfidActivateActivity activity;

    public CloseClickListener(RfidActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
