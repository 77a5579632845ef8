/*
 * Click listener for the Google sign-in button in the social sign-in list: a click sends the item
 * position it was built with to the button's current item event listener, and does nothing while
 * no listener is set.
 */
package app.signin.social.google;

import android.view.View;

import ui.recycler.holder.ItemEventListener;

import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.google.GoogleSignInButton;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final GoogleSignInButton button;
    public final int position;

    public GoogleSignInClickListener(GoogleSignInButton googleSignInButton, int position) {
        this.button = googleSignInButton;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GoogleSignInButton googleSignInButton = this.button;
        int i = this.position;
        ItemEventListener itemEventListener = googleSignInButton.getListener();
        if (itemEventListener != null) {
            itemEventListener.onItemEvent(i);
        }
    }
}
