/*
 * Passes a right neutral-button click to the dialog's optional neutralRightClickListener along
 * with the neutralActionRight view, then dismisses the dialog.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdClickListener implements View.OnClickListener {
    public final ActionDialogFragment owner;

    public ThirdClickListener(ActionDialogFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v) {
        ActionDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The handler runs before onBackDismissed, so the dialog is still open while it runs; a
        // null handler only skips the callback.
        if (owner.neutralRightClickListener != null) {
            owner.neutralRightClickListener.onClick(owner.getBinding().neutralActionRight);
        }

        owner.onBackDismissed();
    }
}
