/*
 * Click handler in the hidden network fragment that calls the fragment's submitForm, where all the
 * work happens; the clicked view is ignored.
 */
package app.wifi.hiddenssid;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SetupRetryListener implements View.OnClickListener {
    public final HiddenSsidFragment setupFragment;

    public SetupRetryListener(HiddenSsidFragment hiddenSsidFragment) {
        this.setupFragment = hiddenSsidFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.setupFragment, "this$0");
        this.setupFragment.submitForm();
    }
}
