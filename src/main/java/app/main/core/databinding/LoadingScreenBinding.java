/*
 * Wraps the root LinearLayout of the overlay so that screen bindings can hold it as one field.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of the loading_screen overlay.
 */
public final class LoadingScreenBinding {
    public final LinearLayout root;

    public LoadingScreenBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * The cast is unchecked, so a view that is not a LinearLayout throws ClassCastException.
     */
    public static LoadingScreenBinding bind(View view) {
        return new LoadingScreenBinding((LinearLayout) view);
    }
}
