/*
 * Frame-layout widget that lets the user unlink a Tesla account, working with a
 * TeslaTokenPresenter and a dialog host. attachApplication must create the presenter before
 * inflation finishes, since onFinishInflate binds the view, registers it as the presenter's token
 * view and installs the unlink click listener. setItem then gives the presenter the host's loading
 * view and starts the token fetch, while the TeslaTokenView methods show or hide the widget, open
 * the confirmation dialog and pass dialog completion to the host's onComplete.
 */
package com.renlario.juicenetenterprise.tesla.unlink_tesla_account

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import mvp.widget.PresenterFrameLayout
import app.ui.binding.UnlinkTeslaBinding
import app.ui.clicks.ActionDialogFragment
import app.core.enterprise.tesla.unlink.DaggerUnlinkTeslaAccountComponent
import app.tesla.token.TeslaTokenDialogHost
import app.tesla.token.TeslaTokenPresenter
import app.tesla.token.TeslaTokenView
import app.tesla.token.TeslaTokenFetchCallback
import app.tesla.token.UnlinkClickListener
import app.tesla.token.UnlinkConfirmClickListener
import app.misarel.remote.ApiService
import app.util.setVisibleOrGone
import io.swagger.client.v2.model.TeslaTokenModel
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.R

class UnlinkTeslaAccountWidget(context: Context, attrs: AttributeSet?) : PresenterFrameLayout<TeslaTokenPresenter, TeslaTokenDialogHost>(context, attrs, DEFAULT_VALUE), TeslaTokenView {

    companion object {
        private const val DEFAULT_VALUE = 0
        const val INITIAL_STATE = 0
    }

    private lateinit var binding: UnlinkTeslaBinding

    /**
     * Builds the unlink confirmation dialog in the host's child fragment manager; with no host
     * set, or a dialog already shown under the tag, nothing happens, so repeated calls do not
     * stack dialogs.
     */
    override fun showTokenError(email: String) {
        item?.run {
            if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
                val dialogFragment = ActionDialogFragment().apply {
                    iconResId = R.drawable.ic_vector_unlink
                    title = this@UnlinkTeslaAccountWidget.context.getString(R.string.question_unlink_tesla_account)
                    // The email is formatted into the subtitle string, which therefore needs a
                    // matching format placeholder.
                    setSubtitle(this@UnlinkTeslaAccountWidget.context.getString(R.string.question_unlink_tesla_account_confirm).format(email))
                    positiveLabel = this@UnlinkTeslaAccountWidget.context.getString(R.string.label_unlink)
                    negativeLabel = this@UnlinkTeslaAccountWidget.context.getString(R.string.cancel_text)
                    positiveClickListener = UnlinkConfirmClickListener(this@UnlinkTeslaAccountWidget)
                }
                dialogFragment.show(childFragmentManager, "ACTION_DIALOG")
            }
        }
    }

    override fun setTokenPresent(present: Boolean) {
        // The whole bound layout is shown only while a token is present.
        binding.root.setVisibleOrGone(present)
    }

    override fun attachApplication(application: Application) {
        // The cast fails unless the application is an EnterpriseApplication.
        val appComponent = (application as EnterpriseApplication).appComponent
        // The built component is not kept; the presenter is created straight from the app component
        DaggerUnlinkTeslaAccountComponent.builder()
            .appComponent(appComponent)
            .build()
        mPresenter = TeslaTokenPresenter(appComponent.apiService())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UnlinkTeslaBinding.bind(this)
        // Relies on mPresenter having been assigned in attachApplication before inflation
        // completes.
        mPresenter.tokenView = this
        setOnClickListener(UnlinkClickListener(this))
    }

    /**
     * The host shows the widget for a Tesla vehicle: its loading view follows the unlinking, and
     * the account's token decides whether the widget shows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setItem(item: TeslaTokenDialogHost) {
        super.setItem(item)
        // The loading view goes to the presenter before the fetch starts, so it is in place for
        // that request.
        mPresenter.loadingIndicatorView = item.loadingView
        mPresenter.api.fetchTeslaTokens(TeslaTokenFetchCallback(mPresenter) as ApiService.ApiCallback<List<TeslaTokenModel>>)
    }

    override fun onTokenDialogComplete() {
        // Does nothing when no host is set or the host has no completion callback.
        item?.onComplete?.invoke()
    }

}
