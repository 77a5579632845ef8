/*
 * Lets a presenter set an icon resource and two text labels.
 */
package app.charge.deviceinfo

import mvp.widget.contract.ExtendedView

interface DeviceInfoView : ExtendedView {
    fun setIconRes(it: Int)

    fun setSubtitle(it: String)

    fun setTitle(it: String)
}
