/*
 * Dismisses the slide-out dialog it was built with, through dismissSafely, whenever the bound view
 * is clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.drawer.SlideOutDialog;

public final class ScreenBackListener implements View.OnClickListener {
    public final SlideOutDialog screen;
    
    public ScreenBackListener(SlideOutDialog slideOutDialog) {
        super();
        this.screen = slideOutDialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.screen.dismissSafely();
    }
}
