/*
 * Marks a list item whose row uses the Apple sign-in layout.
 */
package app.signin.social.apple

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

class AppleSignInModel : ListItem {
    override fun getLayoutResId() = R.layout.apple_sign_in_button
}
