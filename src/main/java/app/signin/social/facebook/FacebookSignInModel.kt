/*
 * Marks a list item whose row uses the Facebook sign-in layout.
 */
package app.signin.social.facebook

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

class FacebookSignInModel : ListItem {
    override fun getLayoutResId() = R.layout.facebook_sign_in_button
}
