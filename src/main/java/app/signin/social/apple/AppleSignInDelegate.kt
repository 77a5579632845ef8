/*
 * Builds the list row for the Apple sign-in button. The creator inflates apple_sign_in_button into
 * a holder, and bind passes the list's listener to the button and sets a click listener that
 * carries the row position.
 */
package app.signin.social.apple

import android.view.View
import app.signin.social.buttons.SocialSignInListener
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.apple.AppleSignInButton
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

class AppleSignInDelegate : ViewHolderCreator(R.layout.apple_sign_in_button) {

    override fun createViewHolder(itemView: View):
            BaseViewHolder = AppleSignInViewHolder(itemView)

    class AppleSignInViewHolder(rootView: View) : BaseViewHolder(rootView) {

        private val button: AppleSignInButton by bindView<AppleSignInButton>(R.id.apple_sign_in_button)

        override fun bind(
            position: Int,
            item: ListItem,
            listener: ItemEventListener?
        ) {
            // The cast only checks the type: any other item throws ClassCastException.
            item as AppleSignInModel

            with (button) {
                // The listener must be a non-null SocialSignInListener, or this cast throws.
                this.listener = listener as SocialSignInListener
                setOnClickListener(AppleSignInClickListener(this, position))
            }
        }
    }
}
