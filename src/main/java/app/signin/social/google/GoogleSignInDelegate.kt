/*
 * Builds the list row for the Google sign-in button. The creator inflates google_sign_in_button
 * and wraps it in a holder. bind hands the list's listener to the button and attaches a click
 * listener that keeps the row position.
 */
package app.signin.social.google

import android.view.View
import app.signin.social.buttons.SocialSignInListener
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.google.GoogleSignInButton
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

class GoogleSignInDelegate : ViewHolderCreator(R.layout.google_sign_in_button) {

    override fun createViewHolder(itemView: View):
            BaseViewHolder = GoogleSignInViewHolder(itemView)

    class GoogleSignInViewHolder(rootView: View) : BaseViewHolder(rootView) {

        private val button: GoogleSignInButton by bindView<GoogleSignInButton>(R.id.google_sign_in_button)

        override fun bind(
            position: Int,
            item: ListItem,
            listener: ItemEventListener?
        ) {
            // The item must be a GoogleSignInModel, or this cast throws ClassCastException.
            item as GoogleSignInModel

            with (button) {
                // This cast throws if the listener is null or not a SocialSignInListener.
                this.listener = listener as SocialSignInListener
                setOnClickListener(GoogleSignInClickListener(this, position))
            }
        }
    }
}
