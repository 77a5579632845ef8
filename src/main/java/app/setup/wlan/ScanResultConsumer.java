/*
 * RxJava consumer that calls onWlanConnected on the presenter's current view and ignores the
 * emitted value.
 */
package app.setup.wlan;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultConsumer implements io.reactivex.functions.Consumer {
    public final WlanSetupPresenterImpl owner;

    public ScanResultConsumer(WlanSetupPresenterImpl wlanSetupPresenterImpl) {
        this.owner = wlanSetupPresenterImpl;
    }

    @Override
    public final void accept(Object result) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        WlanSetupView wlanSetupView = this.owner.view;
        // When no view is attached, the result is dropped silently.
        if (wlanSetupView != null) {
            wlanSetupView.onWlanConnected();
        }
    }
}
