/*
 * Wraps one view, which the constructor stores once and getRoot returns.
 */
package app.ui.binding;

import android.view.View;

public final class SingleViewBinding {
    public final View rootView;

    public SingleViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
