/*
 * Builds the Apple authorization request and watches the WebView's traffic for the redirect that
 * carries the tokens. takeView stores the view, creates a fresh random state value, and asks the
 * view to load the page with an AppleRedirectClient. That client reads state, id_token and the
 * email claim from the redirect, and reports them through the view only when the state matches.
 * The pending state is shared between the two and is cleared after one match.
 */
package app.applesignin

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.JwtDecoder
import app.settings2.DeviceSettings
import com.google.gson.JsonParser
import java.util.UUID

class AppleSignInPresenterImpl(
    private var userDataRepository: DeviceSettings,
    private val jwtUtil: JwtDecoder
) : AppleSignInPresenter {

    private var view: AppleSignInView? = null

    /**
     * Set on each takeView and cleared after the first matching redirect, so a later redirect with
     * the same state gets no result.
     */
    private var expectedState: String? = null

    override fun takeView(view: AppleSignInView) {
        this.view = view

        val state = UUID.randomUUID().toString()
        expectedState = state
        val url = StringBuilder()
        url.append("https://appleid.apple.com/auth/authorize")
        url.append("?response_type=")
        url.append("code id_token")
        url.append("&response_mode=")
        url.append("fragment")
        url.append("&client_id=")
        url.append("YOUR_APPLE_CLIENT_ID")
        url.append("&scope=")
        url.append("")
        url.append("&state=")
        url.append(state)
        url.append("&redirect_uri=")

        val prod = userDataRepository.environment
        val activityContext = prod.dashboardUrl
        // No separator is added here, so dashboardUrl needs its own trailing slash for the path to
        // come out as intended.
        val uri = url.append(activityContext).append("signin-apple").toString()

        this.view?.loadAuthPage(uri, AppleRedirectClient())
    }

    inner class AppleRedirectClient : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url.toString()

            // Any request whose URL contains id_token= is treated as the redirect, and all other
            // requests go straight to the default handling.
            if (url.contains("id_token=")) {
                // The tokens arrive in the URL fragment; read it as a query string.
                val uri = Uri.parse(url.replace("#", "?"))
                val returnedState = uri.getQueryParameter("state")
                val pendingState = expectedState
                // When there is no pending state, or the state does not match, the request is left
                // alone and nothing is reported.
                if (pendingState == null || returnedState != pendingState) {
                    return super.shouldInterceptRequest(view, request)
                }
                expectedState = null
                var idToken = uri.getQueryParameter("id_token")
                if (idToken == null) idToken = ""

                // A missing token becomes an empty string, and a null decodePayload result falls
                // back to an empty JSON object, so email ends up as an empty string.
                val decodedJson = jwtUtil.decodePayload(idToken) ?: "{}"

                val jsonParser = JsonParser()
                val json = jsonParser.parse(decodedJson)
                val jsonObject = json.asJsonObject

                var email = jsonObject.get("email")?.asString
                if (email == null) email = ""

                // stopLoading is posted to the WebView's own thread because shouldInterceptRequest
                // runs off the UI thread.
                view?.post {
                    view.stopLoading()
                }

                this@AppleSignInPresenterImpl.view?.returnResult(email, idToken)
            }

            return super.shouldInterceptRequest(view, request)
        }
    }
}
