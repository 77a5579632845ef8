/*
 * Each scan result stops the fragment's camera, then goes to its presenter as an entered VIN.
 */
package app.tesla.vehicle.select

import app.camera.scan.BarcodeTextAnalyzer

internal class VinScannerListener(private val fragment: VinScannerFragment) : BarcodeTextAnalyzer.ScanListener {

    override fun onScanResult(vin: String) {
        fragment.stopCamera()
        fragment.mPresenter.onVinEntered(vin)
    }

}
