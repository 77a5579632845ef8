/*
 * Click handler bound to a StartChargingFragment. Each click calls unlockDevice() on the
 * fragment's presenter, whichever view was clicked.
 */
package app.charge.wait;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {
    public final StartChargingFragment owner;

    @Override
    public final void onClick(View view) {
        StartChargingFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().unlockDevice();
    }

    public OwnerClickListener(StartChargingFragment owner) {
        this.owner = owner;
    }
}
