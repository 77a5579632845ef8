/*
 * Marks a list item whose row uses the Google sign-in layout.
 */
package app.signin.social.google

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

class GoogleSignInModel : ListItem {
    override fun getLayoutResId() = R.layout.google_sign_in_button
}
