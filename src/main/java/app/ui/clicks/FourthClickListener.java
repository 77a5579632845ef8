/*
 * Passes a negative-button click to the dialog's optional negativeClickListener along with the
 * negativeAction view, then dismisses the dialog through onBackDismissed.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FourthClickListener implements View.OnClickListener {
    public final ActionDialogFragment owner;

    public FourthClickListener(ActionDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ActionDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // onBackDismissed runs whether or not a listener is set, so the dialog closes even with no
        // handler.
        if (owner.negativeClickListener != null) {
            owner.negativeClickListener.onClick(owner.getBinding().negativeAction);
        }

        owner.onBackDismissed();
    }
}
