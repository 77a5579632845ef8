/*
 * Screen for choosing between a start flow and sign-in, with an optional help link. Clicks are
 * forwarded to the presenter, which calls back to open activities, open a URL, adjust padding or
 * show help. The presenter attaches in every onResume and detaches only in onDestroy.
 */
package app.session.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base2.BaseScreenFragment
import app.ui.binding.ChartBinding
import app.util.setVisibleOrGone
import com.renlario.drasatra.StartActivity
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity

class ExperienceSwitcherFragment : BaseScreenFragment(), ExperienceSwitcherView {
    /**
     * Set in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChartBinding

    /**
     * Must be assigned from outside before the first click or onResume.
     */
    lateinit var mPresenter: ExperienceSwitcherPresenter

    /**
     * Returned as the screen name.
     */
    private var title: String? = "Select your experience"

    override fun getScreenName(): String? {
        return title
    }

    override fun openStart() {
        startActivity(Intent(context, StartActivity::class.java))
    }

    override fun openSignIn() {
        startActivity(Intent(context, NativeSignInActivity::class.java))
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Removes only the top padding and keeps left, right and bottom.
     */
    override fun applyAlphaPadding() {
        binding.root.setPadding(binding.root.paddingLeft, 0, binding.root.paddingRight, binding.root.paddingBottom)
    }

    override fun setHelpVisible(show: Boolean) {
        setVisibleOrGone(binding.helpView.help, show)
    }

    /**
     * Enterprise widget clicks go to onStartClicked, home widget clicks to onSignInClicked, and
     * help clicks to onHelpClicked.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         binding = ChartBinding.inflate(inflater)
         binding.chartView.enterpriseWidget.root.setOnClickListener {
             mPresenter.onStartClicked()
         }
         binding.chartView.homeWidget.root.setOnClickListener {
             mPresenter.onSignInClicked()
         }
         binding.helpView.help.setOnClickListener {
             mPresenter.onHelpClicked()
         }
        return binding.root
    }

    /**
     * Detaching before super.onDestroy stops the presenter from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        mPresenter.dropView()
        super.onDestroy()
    }

    /**
     * Every resume calls takeView again, which reapplies the padding and help visibility.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    /**
     * The presenter the click listeners call.
     */
    fun getPresenter(): ExperienceSwitcherPresenter = mPresenter

    companion object {
        @JvmField val STATE_DEFAULT = 0
    }
}
