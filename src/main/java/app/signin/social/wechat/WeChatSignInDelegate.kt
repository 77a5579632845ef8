/*
 * Creates the list row for the WeChat sign-in button. The view inflated from
 * we_chat_sign_in_button is wrapped in a holder. On each bind, the holder passes the list's
 * listener to the button and sets a click listener that records the position.
 */
package app.signin.social.wechat

import android.view.View
import app.signin.social.buttons.SocialSignInListener
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.we_chat.WeChatSignInButton
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

/**
 * This item view creator handles a button that initiates social sign in using the
 * WeChat service
 */
class WeChatSignInDelegate : ViewHolderCreator(R.layout.we_chat_sign_in_button) {

    override fun createViewHolder(itemView: View) :
            BaseViewHolder = WeChatSignInViewHolder(itemView)

    class WeChatSignInViewHolder(rootView: View) : BaseViewHolder(rootView) {

        private val button: WeChatSignInButton by bindView<WeChatSignInButton>(R.id.we_chat_sign_in_button)

        override fun bind(
            position: Int,
            item: ListItem,
            listener: ItemEventListener?
        ) {
            // The cast only checks the type, since item is not used afterwards; any other item
            // throws.
            item as WeChatSignInModel

            with (button) {
                // The listener must be a non-null SocialSignInListener, or this cast throws.
                this.listener = listener as SocialSignInListener
                // A new click listener is set on every bind, so a recycled row carries its current
                // position.
                setOnClickListener(WeChatSignInClickListener(this, position))
            }
        }
    }
}
