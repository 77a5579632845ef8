/*
 * Click handler on the error view that asks the fragment's presenter to load notifications again
 * through loadItems.
 */
package app.notifications;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public RetryClickListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.loadNotifications();
    }
}
