/*
 * Routes a click on the empty-state view to the fragment presenter's addDevice, which asks the
 * view to open new-device setup.
 */
package app.ui.devices;

import android.view.View;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final DevicesFragment fragment;

    public EmptyStateClickListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.addDevice();
    }
}
