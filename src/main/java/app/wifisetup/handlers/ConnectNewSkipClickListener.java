/*
 * On click, only calls hideProgress on ConnectNewMisaRelActivity, the same single step that
 * ConnectNewRetryClickListener takes. Nothing is skipped or recorded here.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;

public final class ConnectNewSkipClickListener implements View.OnClickListener {
    public final ConnectNewMisaRelActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.hideProgress();
    }

    public ConnectNewSkipClickListener(ConnectNewMisaRelActivity connectNewMisaRelActivity) {
        this.activity = connectNewMisaRelActivity;
    }
}
