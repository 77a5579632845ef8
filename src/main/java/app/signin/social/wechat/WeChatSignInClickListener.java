/*
 * Click listener for the WeChat sign-in button in the social sign-in list: a click sends the item
 * position it was built with to the button's current item event listener, and does nothing while
 * no listener is set.
 */
package app.signin.social.wechat;

import android.view.View;

import ui.recycler.holder.ItemEventListener;

import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.we_chat.WeChatSignInButton;

public final class WeChatSignInClickListener implements View.OnClickListener {
    public final WeChatSignInButton button;
    public final int position;

    public WeChatSignInClickListener(WeChatSignInButton weChatSignInButton, int position) {
        this.button = weChatSignInButton;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeChatSignInButton weChatSignInButton = this.button;
        int i = this.position;
        ItemEventListener itemEventListener = weChatSignInButton.getListener();
        if (itemEventListener != null) {
            itemEventListener.onItemEvent(i);
        }
    }
}
