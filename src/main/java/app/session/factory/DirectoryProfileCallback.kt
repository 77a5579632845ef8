/*
 * Handles the app config fetched for a country code. Success stores the fetched config through
 * applyDirectoryProfile; failure does the same with the default config. Either config then goes to
 * resolveProfile, which compares it with the config stored before the fetch. On success, an
 * authenticated user with a session is shown the terms dialog instead.
 */
package app.session.factory

import api.model.AppConfig
import app.misarel.remote.ApiService

internal class DirectoryProfileCallback(private val presenter: SplashPresenterImpl, private val countryCode: String?) : ApiService.ApiCallback<AppConfig>() {
    override fun onSuccess(result: AppConfig?) {
        val profile = result as AppConfig

        // This read happens before applyDirectoryProfile, so resolveProfile compares against the
        // previously stored config rather than the one just saved.
        presenter.directoryServiceProfile = presenter.userDataRepository.getAppConfig()

        SplashPresenterImpl.applyDirectoryProfile(presenter, countryCode, profile)

        if (presenter.userDataRepository.isAuthenticated && presenter.userDataRepository.hasSession()) {
            presenter.view?.showTermsDialog()
        } else {
            presenter.resolveProfile(profile, presenter.directoryServiceProfile)
        }
    }

    override fun onError(s: String?) {
        presenter.directoryServiceProfile = presenter.userDataRepository.getAppConfig()

        val displayProfile = presenter.userDataRepository.getDefaultAppConfig()

        SplashPresenterImpl.applyDirectoryProfile(presenter, countryCode, displayProfile)

        presenter.resolveProfile(displayProfile, presenter.directoryServiceProfile)
    }
}
