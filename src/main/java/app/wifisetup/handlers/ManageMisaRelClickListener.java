/*
 * On click, opens ManageMisaRelConnectedActivity from ConnectNewMisaRelActivity. The stored
 * activity serves both as the intent's context and as the caller of startActivity. No extras or
 * request code are passed, so the new screen gets no data from this one.
 */
package app.wifisetup.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.drasatra.wifiSetup.ManageMisaRelConnectedActivity;

public final class ManageMisaRelClickListener implements View.OnClickListener {
    public final ConnectNewMisaRelActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Starts on top of the current screen and does not finish ConnectNewMisaRelActivity.
        activity.startActivity(new Intent(activity, ManageMisaRelConnectedActivity.class));
    }

    public ManageMisaRelClickListener(ConnectNewMisaRelActivity connectNewMisaRelActivity) {
        this.activity = connectNewMisaRelActivity;
    }
}
