/*
 * Marks a list item whose row uses the WeChat sign-in layout.
 */
package app.signin.social.wechat

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

class WeChatSignInModel : ListItem {
    override fun getLayoutResId() = R.layout.we_chat_sign_in_button
}
