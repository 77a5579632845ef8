/*
 * Starts a local box scan from the scan button. A progress view with the scan-loading message is
 * shown, then loadLocalList runs. LocalListCallback hides the progress and fills the list when the
 * lookup ends.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.renlario.drasatra.wifiSetup.AddMisaRelFromLocalListActivity;
import com.renlario.juicenetenterprise.R;

public final class ScanButtonClickListener implements View.OnClickListener {
    public final AddMisaRelFromLocalListActivity activity;

    @Override
    public final void onClick(View view) {
        AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity = this.activity;
        addMisaRelFromLocalListActivity.showProgress(addMisaRelFromLocalListActivity.getString(R.string.scan_loading_message));
        addMisaRelFromLocalListActivity.loadLocalList();
    }

    public ScanButtonClickListener(AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity) {
        this.activity = addMisaRelFromLocalListActivity;
    }
}
