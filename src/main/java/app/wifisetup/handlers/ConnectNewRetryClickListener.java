/*
 * On click, only hides the progress view of ConnectNewMisaRelActivity. It starts no new attempt
 * itself and takes the same single step as ConnectNewSkipClickListener.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;

public final class ConnectNewRetryClickListener implements View.OnClickListener {
    public final ConnectNewMisaRelActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.hideProgress();
    }

    public ConnectNewRetryClickListener(ConnectNewMisaRelActivity connectNewMisaRelActivity) {
        this.activity = connectNewMisaRelActivity;
    }
}
