/*
 * Keeps a nullable, Java-visible field for the DeviceInfoView it presents to.
 */
package app.charge.deviceinfo

import mvp.base.Presenter

class DeviceInfoPresenter : Presenter<DeviceInfoView> {

    @JvmField var view: DeviceInfoView? = null
}
