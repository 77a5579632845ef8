/*
 * Builds the list row for the Facebook sign-in button. createViewHolder wraps the view inflated
 * from facebook_sign_in_button in a holder. Each bind gives the button the list's listener and a
 * click listener that holds the bound position.
 */
package app.signin.social.facebook

import android.view.View
import app.signin.social.buttons.SocialSignInListener
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.facebook.FacebookSignInButton
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

/**
 * This item view creator handles a button that initiates social sign in using the
 * Facebook service
 */
class FacebookSignInDelegate : ViewHolderCreator(R.layout.facebook_sign_in_button) {

    override fun createViewHolder(itemView: View):
            BaseViewHolder = FacebookSignInViewHolder(itemView)

    class FacebookSignInViewHolder(rootView: View) : BaseViewHolder(rootView) {

        private val button: FacebookSignInButton by bindView<FacebookSignInButton>(R.id.facebook_sign_in_button)

        override fun bind(
            position: Int,
            item: ListItem,
            listener: ItemEventListener?
        ) {
            // The cast is only a type check, since item is not read afterwards; a non-Facebook
            // item throws ClassCastException.
            item as FacebookSignInModel

            with (button) {
                // A null listener, or one of another type, makes this cast throw.
                this.listener = listener as SocialSignInListener
                // The click listener is rebuilt on every bind, so it always holds the latest
                // position for the row.
                setOnClickListener(FacebookSignInClickListener(this, position))
            }
        }
    }
}
