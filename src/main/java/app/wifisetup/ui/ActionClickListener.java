/*
 * Click listener that sends every click on its view to the owning SetWlanPasswordFragment's
 * returnResult, whichever view was clicked.
 */
package app.wifisetup.ui;

import android.view.View;

public final class ActionClickListener
        implements View.OnClickListener {
    public final SetWlanPasswordFragment owner;

    public ActionClickListener(SetWlanPasswordFragment setWlanPasswordFragment) {
        this.owner = setWlanPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        owner.returnResult();
    }
}
