package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on the left neutral button to the caller's listener, then dismisses the dialog.
 */
public final class FirstClickListener implements View.OnClickListener {
    public final ActionDialogFragment owner;

    public FirstClickListener(ActionDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ActionDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (owner.neutralLeftClickListener != null) {
            owner.neutralLeftClickListener.onClick(owner.getBinding().neutralActionLeft);
        }

        owner.onBackDismissed();
    }
}
