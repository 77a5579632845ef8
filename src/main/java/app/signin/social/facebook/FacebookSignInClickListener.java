/*
 * Click listener for the Facebook sign-in button in the social sign-in list: a click sends the
 * fixed item position to the button's item event listener, read at click time, and is dropped
 * while that listener is null.
 */
package app.signin.social.facebook;

import android.view.View;

import ui.recycler.holder.ItemEventListener;

import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.facebook.FacebookSignInButton;

public final class FacebookSignInClickListener implements View.OnClickListener {
    public final FacebookSignInButton button;
    public final int position;

    public FacebookSignInClickListener(FacebookSignInButton facebookSignInButton, int position) {
        this.button = facebookSignInButton;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FacebookSignInButton facebookSignInButton = this.button;
        int i = this.position;
        ItemEventListener itemEventListener = facebookSignInButton.getListener();
        if (itemEventListener != null) {
            itemEventListener.onItemEvent(i);
        }
    }
}
