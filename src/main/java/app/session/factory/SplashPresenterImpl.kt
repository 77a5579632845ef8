/*
 * Presenter for the splash startup sequence. A reported position is reverse geocoded to a country
 * code, and the app config for that code is fetched. DirectoryProfileCallback stores the config
 * and calls resolveProfile, which continues to checkLogin only when the new config equals, or is a
 * subset of, the earlier one. checkLogin refreshes the token when a refresh token is stored. A
 * successful refresh starts the account, organization id, Stripe key and session requests; the
 * session result leads through the station and charger lookups to the charging screen. The
 * callbacks read and write userDataRepository, directoryServiceProfile and view on this one
 * instance.
 */
package app.session.factory

import api.model.AppConfig
import app.api.model.B2BAuth
import app.api.v2.ResponseHandler
import app.api.v2.geocode.GeocodeClient
import c.a.d.f0.auth.GrantType
import app.core.BaseApplication2
import app.misarel.remote.ApiService
import app.settings2.DeviceInfoPoller
import app.settings2.DeviceSettings
import java.util.Locale

class SplashPresenterImpl(
    val userDataRepository: DeviceSettings,
    var api: ApiService,
    var currentSessionKeeper: DeviceInfoPoller,
    val reverseGeocodingService: GeocodeClient
)
    : SplashPresenter {

    /**
     * Holds the config stored before the latest fetch, which resolveProfile compares new configs
     * against; it stays null until a DirectoryProfileCallback sets it.
     */
    var directoryServiceProfile: AppConfig? = null

    var view: SplashView? = null

    override fun takeView(splashView: SplashView) {
        view = splashView
        // A null stored config marks the first run; proceed then lets the view start location
        // updates.
        splashView.setFirstRun(userDataRepository.getAppConfig() == null)
        view?.proceed()
    }

    override fun dropView() {
        view = null
    }

    override fun checkSession() {
        if (!userDataRepository.isAuthenticated) {
            val displayProfile = userDataRepository.getAppConfig()
            resolveProfile(displayProfile, directoryServiceProfile)
        }
    }

    fun checkLogin() {
        // Whether or not the token has expired, a stored refresh token leads to refreshToken and
        // its absence to onError.
        if (userDataRepository.isTokenExpired()) {
            if (userDataRepository.hasRefreshToken()) {
                refreshToken()
            } else {
                view?.onError()
            }
        } else if (userDataRepository.hasRefreshToken()) {
            refreshToken()
        } else {
            view?.onError()
        }
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        reverseGeocodingService.reverseGeocode(latitude,
                longitude,
                object : ResponseHandler<Any>() {
                    override fun onSuccess(result: Any?) {
                        val countryCode: String? = result as String?
                        setCountry(countryCode)
                    }

                    override fun onError(errorMessage: String?) {
                        setCountry(Locale.getDefault().country)
                    }
                }
        )
    }

    override fun setCountry(countryCode: String?) {
        // When the geo country code matches the saved country, the reported code is stored and its
        // config fetched. Otherwise the geo code is used, so with geo "DE" and saved "FR" a
        // reported "US" still fetches the "DE" config.
        if (userDataRepository.geoCountryCode == userDataRepository.getSavedCountry()) {
            userDataRepository.setCountryCode(countryCode)
            api.fetchAppConfig(countryCode, DirectoryProfileCallback(this,countryCode))
        } else {
            val saved = userDataRepository.geoCountryCode
            api.fetchAppConfig(saved, DirectoryProfileCallback(this,saved))
        }
    }

    fun resolveProfile(profile: AppConfig, currentProfile: AppConfig?) {
        // Equal configs, or a new config that equalsSubset accepts against the current one,
        // continue to the login check; anything else ends in onError.
        if (profile == currentProfile) {
            checkLogin()
        } else if (profile.equalsSubset(currentProfile)) {
            checkLogin()
        } else {
            view?.onError()
        }
    }

    fun refreshToken() {
        api.refreshB2BToken(
            GrantType.REFRESH_TOKEN.grantType,
            userDataRepository.getRefreshToken(),
            object : ApiService.ApiCallback<B2BAuth>() {
                override fun onSuccess(result: B2BAuth?) {
                    val assetDetail = result as B2BAuth
                    // The new tokens are saved before any of the follow-up requests are issued.
                    userDataRepository.setAuthToken(assetDetail.accessToken)
                    userDataRepository.setRefreshToken(assetDetail.refreshToken)
                    userDataRepository.let {
                        // These four requests are issued together; only the session result
                        // continues the chain, through DeviceListCallback, while the others just
                        // store data.
                        api.fetchAccount(UserInfoCallback(this@SplashPresenterImpl))
                        api.fetchOrganizationId(AccessTokenCallback(this@SplashPresenterImpl))
                        api.fetchStripeKey(UserIdCallback(this@SplashPresenterImpl))
                        currentSessionKeeper.getSession(DeviceListCallback(this@SplashPresenterImpl))
                    }
                }

                override fun onError(s: String?) {
                    // Both tokens are set to null before the view is told of the failure.
                    userDataRepository.setAuthToken(null)
                    userDataRepository.setRefreshToken(null)
                    view?.onError()
                }
            }
        )
    }

    companion object {

        // Stores a changed profile; when it is not a subset of the saved one the user is logged out first
        fun applyDirectoryProfile(presenter: SplashPresenterImpl, countryCode: String?, profile: AppConfig) {
            val userDataRepository = presenter.userDataRepository
            val savedProfile = userDataRepository.getAppConfig()

            // An equal config leaves both the country preference and the stored config untouched.
            if (!profile.equals(savedProfile)) {
                if (profile.equalsSubset(savedProfile)) {
                    BaseApplication2.getSettings().putPreference("COUNTRY_CODE_KEY", countryCode)
                    userDataRepository.saveAppConfig(profile)
                } else {
                    presenter.view?.onLogoutRequired()
                    BaseApplication2.getSettings().putPreference("COUNTRY_CODE_KEY", countryCode)
                    userDataRepository.applyAppConfig(profile)
                }
            }
        }
    }
}
