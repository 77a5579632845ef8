package app.qrcode.entry

import app.settings2.DeviceSettings
import app.misarel.remote.ApiService
import java.util.regex.Pattern

// Regex to test for partial station id
// Regex to strip url
class ScanPresenter(val api: ApiService, val userDataRepository: DeviceSettings) : EnterCodePresenter {
    override fun validateCode(qrCode: String): Boolean {
        // Any code not starting with "http" is accepted as is.
        return !qrCode.startsWith("http")
    }

    override fun onPermissionDenied() {
        if (view?.isActive() == true) {
            view?.apply {
                finish()
            }
        }
    }

    override fun onPermissionGranted() {
        if (view?.isActive() == true) {
            view?.apply {
                startScanner()
            }
        }
    }

    var view: EnterCodeView? = null
    override fun dropView() {
        view = null
    }


    override fun onCodeScanned(code: String) {
        // Scanning stays paused after this point. The unmatched URL branch below resumes it, and
        // so does StationLookupCallback when the lookup fails or finds no station.
        view?.pauseScanning()
        // These two fixed codes only set flags and never reach the API.
        if (code == showMapCode) {
            userDataRepository.setStationsMapAdmin(true)
            view?.openStationsMap()
        } else if (code == showRfidCode){
            userDataRepository.setRfidAdmin(true)
        }else {
            val pattern = Pattern.compile("\\s")
            // Whitespace is removed before any matching, so the patterns see the stripped code.
            var qrCode = pattern.matcher(code).replaceAll("")
            // First strip out whitespace
            // if the qrcode is just the station code, aka 10 characters and 1 b
            // then we want to append that value to the format
            if (stationIdPattern.matcher(qrCode).matches()) {
                // Example: "0123456789B1234567" has 18 characters with 'B' eleventh, so it is put
                // into deviceIdFormat. The result does not start with "http", so the URL branch
                // below is skipped.
                qrCode = deviceIdFormat.format(qrCode)
            }
            // if it starts with http then we want to get the last text after /
            if (qrCode.startsWith("http")) {
                val matcher = urlPattern.matcher(qrCode)
                if (!matcher.matches()) {
                    if (view?.isActive() == true) {
                        view?.apply {
                            showScanToast()
                            resumeScanning()
                        }
                    }
                    return
                }
                qrCode = matcher.group(1) ?: ""
            }
            if (view?.isActive() == true) {
                view?.apply {
                    showLoadingIndicator()
                }
            }

            // This lookup runs even when the view is inactive. The callbacks decide what to show.
            api.fetchUnitDetails(qrCode, StationLookupCallback(this))
        }
    }

    override fun onCodeEntered(deviceId: String) {
        // Typed ids skip the whitespace stripping and the formatting that scanned codes get.
        api.fetchChargerDetails(deviceId, DeviceLookupCallback(this, deviceId))
    }

    override fun takeView(enterCodeView: EnterCodeView) {
        view = enterCodeView
        // The scanner starts here only if permission is already held. Otherwise
        // onPermissionGranted starts it.
        if (!view!!.hasPermission()) {
            view?.requestPermission()
        } else {
            view?.startScanner()
        }
    }

    val showMapCode = "show_map"

    val showRfidCode = "show_rfid"

    val deviceIdFormat = "3737OCPP-drasatra7kwv1eastg1-eastups-%s-U1"
    /**
     * This matches exactly 18 characters, with 'b', 'B' or ',' in position 11.
     */
    val stationIdPattern = Pattern.compile("^.{10}[b,B].{7}$")
    var urlPattern = Pattern.compile("\\S*/(\\S*)")

}
