/*
 * What the presenter needs from the screen: load the page and return the result.
 */
package app.applesignin

import android.webkit.WebViewClient
import mvp.base.BaseView

interface AppleSignInView : BaseView {
    fun returnResult(email: String, idToken: String)
    fun loadAuthPage(appleAuthUrl: String, appleWebViewClient: WebViewClient)
}
