package app.setup.manual

import app.core.PresenterView

/**
 * Presenter of the manual setup guide: the installer link leads on to the installer's setup.
 */
class ManualSetupPresenterImpl : PresenterView<ManualSetupFragment> {

    var view: ManualSetupFragment? = null

    override fun takeView(view: ManualSetupFragment) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    fun onInstallerRequested() {
        view?.openInstallerSetup()
    }
}
