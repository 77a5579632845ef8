/*
 * A custom frame layout that shows a device's icon, title and subtitle on behalf of a
 * DeviceInfoPresenter. attachApplication builds that presenter from the application's component.
 * onFinishInflate binds the child views and registers the widget as the presenter's view, so
 * mPresenter must already be set by then. The presenter then pushes values through the three
 * setters.
 */
package com.renlario.juicenetenterprise.device.details.widgets.device_info_widget

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import app.ui.binding.DeviceInfoWidgetBinding
import app.charge.deviceinfo.ChargeBindingImpl
import app.charge.deviceinfo.DeviceInfoPresenter
import app.charge.deviceinfo.DeviceInfoView
import app.charge.deviceinfo.DeviceInfoWidgetItem
import ui.extensions.setTextOrHide
import mvp.widget.PresenterFrameLayout
import app.util.setImageResourceOrHide
import com.renlario.juicenetenterprise.EnterpriseApplication

class DeviceInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : PresenterFrameLayout<DeviceInfoPresenter, DeviceInfoWidgetItem>(context, attrs, 0),
    DeviceInfoView {

    /**
     * Assigned only in onFinishInflate, so a setter called before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceInfoWidgetBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DeviceInfoWidgetBinding.bind(this)
        // Fails if mPresenter has not been assigned yet, for example by attachApplication.
        mPresenter.view = this
    }

    override fun setIconRes(iconRes: Int) {
        binding.icon.setImageResourceOrHide(iconRes)
    }

    override fun setTitle(title: String) {
        binding.title.setTextOrHide(title)
    }

    override fun attachApplication(application: Application) {
        // The cast throws ClassCastException if the application is not an EnterpriseApplication.
        this.mPresenter = ChargeBindingImpl.builder()
            .appComponent((application as EnterpriseApplication).appComponent)
            .build()
            .providesDeviceInfoPresenter()
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitle.setTextOrHide(subtitle)
    }
}
