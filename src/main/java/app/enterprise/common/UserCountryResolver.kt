/*
 * Resolves the user's country code, preferring the stored geo code.
 */
package app.enterprise.common

import app.settings2.DeviceSettings
import java.util.Locale

public open class UserCountryResolver(val userDataRepository: DeviceSettings) {

	public val country: String
		get() {
			// Read again on each access, and used only when geoCountryCode is null.
			val defaultCountry = Locale.getDefault().country
			return userDataRepository.geoCountryCode ?: defaultCountry
		}
}
