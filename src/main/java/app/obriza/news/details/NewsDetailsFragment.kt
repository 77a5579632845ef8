/*
 * Shows one article's HTML in a WebView. onCreateView inflates and configures the WebView,
 * onViewCreated attaches the injected presenter, which starts the fetch, and onDestroy detaches
 * it. The loading indicator is hidden when the response arrives and again once the page has
 * finished rendering.
 */
package app.obriza.news.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base2.BaseScreenFragment
import app.ui.binding.WebViewBinding
import javax.inject.Inject

class NewsDetailsFragment: BaseScreenFragment(), NewsDetailsView {

    @Inject lateinit var mPresenter: NewsDetailsPresenter

    override fun getScreenName(): String = "ObriZa news details"

    lateinit var binding: WebViewBinding

    override fun showHtml(html: String) {
        // Empty content, as after a failed or missing response, loads nothing and leaves the
        // WebView blank.
        if (html.isNotEmpty()){
            // loadData reads "%" and "#" as URL syntax, so both are escaped
            binding.webView.loadData(html.replace("%", "%25").replace("#", "%23"), "text/html", "utf-8")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // Hides the loading indicator once rendering ends, in addition to the callback hiding it
        // when the response arrives.
        binding.webView.webViewClient = DetailsWebViewClient()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only here, after binding exists, because showHtml writes to
        // binding.
        mPresenter.takeView(this)
    }

    inner class DetailsWebViewClient: WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoadingIndicator()
        }
    }
}
