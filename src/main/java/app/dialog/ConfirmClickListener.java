/*
 * Positive-button handler for ActionDialog: it calls the dialog's positive listener when one is
 * set, then always starts the animated dismiss, so the dialog closes even without a listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ActionDialog owner;

    public ConfirmClickListener(final ActionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final ActionDialog owner = this.owner;
        // Fails fast with a NullPointerException if the dialog reference is null.
        owner.getClass();
        if (owner.positiveListener != null) {
            final ActionDialog.PositiveActionListener positiveListener = owner.positiveListener;
            Intrinsics.checkNotNull(positiveListener);
            positiveListener.onPositiveClick();
        }
        owner.animateDismiss();
    }
}
