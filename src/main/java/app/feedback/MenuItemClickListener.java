/*
 * Routes a plain view click into the fragment's options-menu handler, passing the menu item
 * captured at construction.
 */
package app.feedback;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public final MenuItem item;

    public MenuItemClickListener(FeedbackFragment feedbackFragment, MenuItem menuItem) {
        this.fragment = feedbackFragment;
        this.item = menuItem;
    }

    @Override
    public final void onClick(View view) {
        fragment.onOptionsItemSelected(item);
    }
}
