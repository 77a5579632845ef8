/*
 * Screen contract for session details: shows or hides the receipt area, renders receipt and fee
 * data with unit labels, and reports load errors.
 */
package app.history.details

import app.charging.start.StartChargingView
import c.a.d.f0.receipt.Receipt

interface DetailsView : StartChargingView {

    fun hideContent()
    fun showReceipt(receiptDetailsV2: Receipt, powerUnitShortName: String?)
    fun showContent()
    fun showFees(receiptDetails: Receipt, energyUnitShortName: String)

    fun showReceiptLoadError(message: String?)
}
