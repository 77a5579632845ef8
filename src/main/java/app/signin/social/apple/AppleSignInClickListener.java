/*
 * Click listener for the Apple sign-in button in the social sign-in list: a click sends the item
 * position it was built with to the button's current item event listener, and does nothing while
 * no listener is set.
 */
package app.signin.social.apple;

import android.view.View;

import ui.recycler.holder.ItemEventListener;

import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.apple.AppleSignInButton;

public final class AppleSignInClickListener implements View.OnClickListener {
    public final AppleSignInButton button;
    public final int position;

    public AppleSignInClickListener(AppleSignInButton appleSignInButton, int position) {
        this.button = appleSignInButton;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppleSignInButton appleSignInButton = this.button;
        int i = this.position;
        ItemEventListener itemEventListener = appleSignInButton.getListener();
        if (itemEventListener != null) {
            itemEventListener.onItemEvent(i);
        }
    }
}
