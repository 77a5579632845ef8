/*
 * Provides a single shared instance of a focus-change listener whose callback does nothing.
 */
package app.ui.base2;

import android.view.View;


public final class FocusClearListener implements View.OnFocusChangeListener {
    public static final FocusClearListener INSTANCE = new FocusClearListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes are ignored.
    }
}
