/*
 * Passes a button click to the owning fragment's presenter with the pager's current page index, so
 * the fragment's presenter and binding must already be set.
 */
package app.tutorial;

import android.view.View;

public final class NextButtonListener implements View.OnClickListener {
    public final TutorialsFragment owner;

    public NextButtonListener(TutorialsFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        owner.presenter.onPageChosen(owner.binding.viewPager.getCurrentItem());
    }
}
