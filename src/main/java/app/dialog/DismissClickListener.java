/*
 * Click handler that closes the owning ActionDialog through its animated dismiss without calling
 * either action listener.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ActionDialog owner;

    public DismissClickListener(final ActionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final ActionDialog owner = this.owner;
        owner.getClass();
        owner.animateDismiss();
    }
}
