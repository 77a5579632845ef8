/*
 * Routes switcher clicks to the attached view and sets up the view when it attaches. The help URL
 * comes from device settings, and it decides both what opens and whether help is shown. While no
 * view is attached, the ?. calls make every callback do nothing.
 */
package app.session.screen

import app.settings2.DeviceSettings as SettingsDataSource
import com.renlario.juicenetenterprise.BuildConfig

class ExperienceSwitcherPresenterImpl(private val userDataRepository: SettingsDataSource) : ExperienceSwitcherPresenter {

    /**
     * Null before takeView and after dropView.
     */
    var view: ExperienceSwitcherView? = null

    override fun onSignInClicked() {
        view?.openSignIn()
    }

    override fun onStartClicked() {
        view?.openStart()
    }


    override fun onHelpClicked() {

        // Reads the help URL fresh on each click.
        view?.openUrl(userDataRepository.getHelpUrl())
    }



    override fun takeView(view: ExperienceSwitcherView) {
        this.view = view
        // Only the "alpha" build flavor removes the top padding.
        if (BuildConfig.FLAVOR == "alpha") {
            this.view?.applyAlphaPadding()
        }
        // Help is shown only when the URL is neither null nor empty.
        this.view?.setHelpVisible(userDataRepository.getHelpUrl().isNullOrEmpty() != true)
    }

    override fun dropView() {
        view = null
    }

}
