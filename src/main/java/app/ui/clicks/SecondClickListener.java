/*
 * Passes a positive-button click to the dialog's optional positiveClickListener along with the
 * positiveAction view, then dismisses the dialog through onBackDismissed.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondClickListener implements View.OnClickListener {
    public final ActionDialogFragment owner;

    public SecondClickListener(ActionDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ActionDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The listener receives the binding's positiveAction view rather than v, and dismissal
        // still follows when no listener is set.
        if (owner.positiveClickListener != null) {
            owner.positiveClickListener.onClick(owner.getBinding().positiveAction);
        }

        owner.onBackDismissed();
    }
}
