/*
 * Click handler for the manual setup fragment that forwards the tap to its presenter's
 * onInstallerRequested; the clicked view is ignored.
 */
package app.setup.manual;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final ManualSetupFragment navFragment;

    public NavClickListener(ManualSetupFragment manualSetupFragment) {
        this.navFragment = manualSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.navFragment, "this$0");
        this.navFragment.getPresenter().onInstallerRequested();
    }
}
