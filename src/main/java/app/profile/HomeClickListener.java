/*
 * Home row click handler; the fragment's presenter decides whether the home user info screen
 * opens.
 */
package app.profile;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public HomeClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.onHomeAccountClicked();
    }
}
