/*
 * Hosts the sign-in web page in a WebView and hands the outcome back to the hosting activity.
 * onCreateView inflates the binding before calling takeView, and takeView in turn calls
 * loadAuthPage, so the binding must exist first. returnResult finishes the activity with the email
 * and token as result extras.
 */
package app.applesignin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.ui.base2.BaseScreenFragment
import app.ui.binding.WebViewBinding

class AppleSignInFragment : BaseScreenFragment(), AppleSignInView {
    override fun getScreenName(): String? = "Sign in with Apple"

    private lateinit var binding: WebViewBinding
    lateinit var mPresenter: AppleSignInPresenter

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadAuthPage(appleAuthUrl: String, appleWebViewClient: WebViewClient) {
        binding.webViewCopy.isHorizontalScrollBarEnabled = false
        binding.webViewCopy.isVerticalScrollBarEnabled = false
        binding.webViewCopy.settings.javaScriptEnabled = true
        // The client is set before loadUrl so that it sees every request the page makes, including
        // the first.
        binding.webViewCopy.webViewClient = appleWebViewClient
        binding.webViewCopy.loadUrl(appleAuthUrl)
    }

    override fun returnResult(email: String, idToken: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("email", email)
        returnIntent.putExtra("id_token", idToken)
        // Both calls are skipped when the fragment has no activity, and the result is then
        // dropped.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebViewBinding.inflate(inflater)
        mPresenter.takeView(this)
        return binding.root
    }
}
