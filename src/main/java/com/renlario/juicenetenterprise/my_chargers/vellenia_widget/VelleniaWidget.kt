/*
 * Presenter-driven frame layout that shows a card with title, subtitle, info text and one action
 * button, whose look and click handling depend on the model's widget type. attachApplication
 * creates the VelleniaController. onFinishInflate then binds the child views and registers this
 * view as the controller's callbacks. bindItem fills the texts and wires the button for one
 * holder. The callbacks open the start screen, open native sign-in, or show the logout dialog.
 */
package com.renlario.juicenetenterprise.my_chargers.vellenia_widget

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import mvp.widget.PresenterFrameLayout
import ui.extensions.setTextOrHide
import app.ui.binding.VelleniaBinding
import app.chargers.ui.vellenia.VelleniaCallbacks
import common.core.main.widgets.doorkeeper.DoorkeeperComponent
import app.chargers.ui.vellenia.VelleniaController
import app.chargers.ui.vellenia.VelleniaItemClickListener
import app.chargers.ui.vellenia.VelleniaWidgetHolder
import app.vellenia.model.VelleniaWidgetModel.WidgetType
import app.core.BaseApplication
import app.core.BaseApplication2
import app.util.getDrawableCompat
import com.renlario.drasatra.StartActivity
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity

class VelleniaWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    PresenterFrameLayout<VelleniaController, VelleniaWidgetHolder>(context, attrs, 0), VelleniaCallbacks {

    /**
     * Set only in onFinishInflate. Reading it earlier, for example calling bindItem before
     * inflation ends, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VelleniaBinding

    override fun attachApplication(application: Application) {
        // The cast throws ClassCastException unless the application is an EnterpriseApplication,
        // and this happens before any controller exists.
        DoorkeeperComponent.create((application as EnterpriseApplication).appComponent)
        // onFinishInflate dereferences mPresenter to set its callbacks, so this must have run
        // before then.
        mPresenter = VelleniaController()
    }

    fun bindItem(item: VelleniaWidgetHolder) {
        // All three texts come from string resource ids held on the type, so every holder of one
        // type shows the same text.
        binding.titleText.setTextOrHide(resources.getString(item.model.type.title))
        binding.subtitleText.setTextOrHide(resources.getString(item.model.type.subtitle))
        binding.infoText.setTextOrHide(resources.getString(item.model.type.info))
        setupActionButtonStyle(item.model.type)
        // This replaces any earlier listener, so a rebound view acts only on its latest item.
        binding.actionButton.setOnClickListener(VelleniaItemClickListener(this, item))
    }

    private fun setupActionButtonStyle(type: WidgetType) {
        // Every branch sets background, text colour and text, so a reused view keeps no styling
        // from its last type. Both sign-in types look the same.
        when (type) {
            WidgetType.B2B_SIGN_IN -> {
                with(binding.actionButton) {
                    background = resources.getDrawableCompat(R.drawable.background_action_button)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    text = context.getString(R.string.sign_in)
                }
            }
            WidgetType.B2C_SIGN_IN -> {
                with(binding.actionButton) {
                    background = resources.getDrawableCompat(R.drawable.background_action_button)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    text = context.getString(R.string.sign_in)
                }
            }
            WidgetType.B2C_SIGN_OUT -> {
                with(binding.actionButton) {
                    background = resources.getDrawableCompat(R.drawable.dark_violet_stroke_rounded_background)
                    setTextColor(ContextCompat.getColor(context, R.color.dark_violet))
                    text = context.getString(R.string.sign_out)
                }
            }
        }
    }

    override fun onOpened() {
        // An explicit intent with no extras and no options bundle.
        ContextCompat.startActivity(context, Intent(context, StartActivity::class.java), null)
    }

    override fun onClosed() {
        ContextCompat.startActivity(context, Intent(context, NativeSignInActivity::class.java), null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind looks up child views, so it can only run once inflation has finished.
        binding = VelleniaBinding.bind(this)
        mPresenter.callbacks = this
    }

    /**
     * Throws if BaseApplication.instance is not a BaseApplication2.
     */
    override fun refresh() {
        (BaseApplication.instance as BaseApplication2).showLogoutDialog(context)
    }
}
