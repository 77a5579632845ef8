/*
 * onCreateView loads the authorize page in a WebView and watches every navigation for the redirect
 * address. The page carries the SHA-256 challenge of this instance's verifier. A redirect with a
 * code sends the code and the same verifier to apiService.loginTesla. Success closes the activity
 * with RESULT_OK; a missing code or an API error shows a message and keeps the screen open.
 * finishWithSkip is a separate exit that also returns RESULT_OK, marked by an extra.
 */
package app.core.enterprise.tesla.weblogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.misarel.remote.ApiService
import app.ui.base2.BaseScreenFragment
import app.ui.binding.WebViewBinding
import com.renlario.juicenetenterprise.R
import io.swagger.client.v2.model.TeslaTokenModel
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Signs in to Tesla in a web page (OAuth with a PKCE code verifier). The code the page redirects
 * with is exchanged for the account's token, which is saved for the user.
 */
class TeslaWebLoginFragment : BaseScreenFragment() {

    companion object {
        const val REDIRECT_URL = "https://auth.tesla.com/void/callback"
        const val AUTHORIZE_URL = "https://auth.tesla.com/oauth2/v3/authorize"
    }

    /**
     * Must be assigned before the page loads; the app graph sets it.
     */
    lateinit var apiService: ApiService

    /**
     * Made once per fragment instance from 64 random bytes. In unpadded URL-safe Base64 that is 86
     * characters: 21 full groups of 3 bytes give 84, and the last byte gives 2. The same value
     * goes into the challenge and into the code exchange, so the two must come from one instance.
     */
    private val codeVerifier = randomUrlSafe(64)

    override fun getScreenName(): String = "Tesla web login screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebViewBinding.inflate(inflater).webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any other address loads normally in the WebView.
                if (!url.startsWith(REDIRECT_URL)) return false
                val code = Uri.parse(url).getQueryParameter("code")
                // Returning true keeps the WebView from loading the redirect address itself, both
                // when the code is missing and when it is exchanged.
                if (code == null) showErrorMessage(getString(R.string.error_unsuccessful_binding_to_tesla_ev)) else exchangeCode(code)
                return true
            }
        }
        webView.loadUrl(authorizeUrl())
        return webView
    }

    private fun authorizeUrl(): String {
        // The verifier's ASCII bytes are hashed, and the 32-byte digest becomes 43 characters of
        // unpadded URL-safe Base64.
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        return Uri.parse(AUTHORIZE_URL).buildUpon()
            .appendQueryParameter("client_id", "ownerapi")
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("redirect_uri", REDIRECT_URL)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "openid email offline_access")
            .appendQueryParameter("state", randomUrlSafe(16))
            .build().toString()
    }

    private fun exchangeCode(code: String) {
        showLoadingIndicator()
        // The verifier must be the one whose challenge the page received.
        apiService.loginTesla(code, codeVerifier, object : ApiService.ApiCallback<TeslaTokenModel>() {
            override fun onSuccess(t: TeslaTokenModel?) {
                hideLoadingIndicator()
                // activity is null once the fragment is detached, and then the result and finish
                // calls are skipped.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }

            override fun onError(message: String?) {
                hideLoadingIndicator()
                showErrorMessage(message)
            }
        })
    }

    /**
     * Closes the screen with the result that tells the caller the login was skipped.
     */
    fun finishWithSkip() {
        // The caller sees RESULT_OK in both exits and can tell a skip only by this boolean extra.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("SKIP_TESLA_LOGIN", true))
        activity?.finish()
    }

    private fun randomUrlSafe(byteCount: Int): String {
        val bytes = ByteArray(byteCount)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
