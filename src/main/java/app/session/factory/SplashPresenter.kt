/*
 * Calls the splash view makes: session retry, position, country code.
 */
package app.session.factory

import mvp.base.Presenter

interface SplashPresenter : Presenter<SplashView> {
    fun checkSession()

    fun setLocation(latitude: Double, longitude: Double)

    fun setCountry(countryCode: String?)

}
