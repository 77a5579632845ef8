package app.charge.deviceinfo

import mvp.base.Presenter

class DeviceInfoPresenter : Presenter {

    /**
     * Nullable, so every caller must allow for no attached view.
     */
    var view: DeviceInfoView? = null
}
