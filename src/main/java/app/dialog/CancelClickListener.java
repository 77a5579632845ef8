/*
 * Negative-button handler for ActionDialog: it calls the dialog's negative listener when one is
 * set, then always starts the animated dismiss, so the dialog closes even without a listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ActionDialog owner;

    public CancelClickListener(final ActionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final ActionDialog owner = this.owner;
        // Fails fast with a NullPointerException if the dialog reference is null.
        owner.getClass();
        if (owner.negativeListener != null) {
            final ActionDialog.NegativeActionListener negativeListener = owner.negativeListener;
            Intrinsics.checkNotNull(negativeListener);
            negativeListener.onNegativeClick();
        }
        owner.animateDismiss();
    }
}
