/*
 * Forwards every click on the view it is set on to the owning fragment's presenter as an
 * add-charger request.
 */
package app.drasatra.add;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final AddChargerFragment owner;

    public OwnerClickListener(AddChargerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getMPresenter().onAddChargerClicked();
    }
}
