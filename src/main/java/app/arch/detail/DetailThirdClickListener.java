/*
 * Click handler that ignores the clicked view and asks the options fragment's presenter, looked up
 * at click time, to run applyProfileServerType.
 */
package app.arch.detail;

import android.view.View;

public final class DetailThirdClickListener implements View.OnClickListener {
    public final OptionsFragment fragment;

    public DetailThirdClickListener(OptionsFragment optionsFragment) {
        this.fragment = optionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getMPresenter().applyProfileServerType();
    }
}
