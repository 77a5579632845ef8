/*
 * Converts a ReceiptDetails response into a Receipt. toReceipt checks required fields, copies
 * header values, joins the address, builds line items through the private helper, and maps enums
 * by ordinal. Any NullPointerException raised while reading the response is rethrown as
 * IllegalServerResponseException.
 */
package c.a.d.f0.receipt

import app.api.model.ChargingService
import app.api.model.ReceiptDetails
import app.charger.connector.VehicleConverter
import app.device.model.CurrentType
import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException
import com.google.common.base.Preconditions
import java.util.Date

object ReceiptMapper {
    /**
     * Epoch seconds are multiplied by 1000 because Date takes milliseconds, so 5 seconds becomes
     * Date(5000) and sub-second precision is lost.
     */
    private fun toReceiptItems(items: List<ChargingService>) =
        items.map { chargingService ->
            ReceiptItem(
                quantity = chargingService.cost.toDouble(),
                startTime = Date(chargingService.startTime.toEpochSecond() * 1000),
                endTime = Date(chargingService.endTime.toEpochSecond() * 1000),
                rate = chargingService.price.toDouble(),
                // TariffComponentType constants in declaration order
                type = when (chargingService.type.ordinal) {
                    // A source ordinal above 4 throws NoWhenBranchMatchedException, which the
                    // NullPointerException catch in toReceipt does not wrap.
                    0 -> ReceiptItemType.ENERGY
                    1 -> ReceiptItemType.TIME
                    2 -> ReceiptItemType.FLAT
                    3 -> ReceiptItemType.CHARGINGTIME
                    4 -> ReceiptItemType.IDLETIME
                    else -> throw NoWhenBranchMatchedException()
                },
                unitOfMeasure = chargingService.unitOfMeasure ?: "",
                cost = chargingService.volume.toDouble()
            )
        }.toMutableList()

    @JvmStatic
    @Throws(IllegalServerResponseException::class)
    fun toReceipt(receiptDetails: ReceiptDetails): Receipt {
        try {
            // checkNotNull throws NullPointerException with this message, which the catch below
            // wraps.
            Preconditions.checkNotNull(
                receiptDetails.items,
                "ChargingServices list is missed in ReceiptDetails response"
            )
            Preconditions.checkNotNull(
                receiptDetails.unit,
                "Unit field is missed in ReceiptDetails response"
            )
            val receipt: Receipt = Receipt()
            receipt.reference = receiptDetails.receiptIdentifier ?: ""
            receipt.description = receiptDetails.stationName
            receipt.items = toReceiptItems(receiptDetails.items)
            receipt.currency = receiptDetails.currency
            receipt.totalAmount = receiptDetails.totalCost.toDouble()
            val address = receiptDetails.location.address
            // A null street, city or state appears as the text "null", e.g. "Main St, null, CA".
            receipt.address = String.format(
                "%s, %s, %s",
                address.street,
                address.city,
                address.state
            )
            receipt.stationName = receiptDetails.location.stationName
            receipt.organizationName = receiptDetails.organization?.name
            // value is read but not stored
            receiptDetails.unit.nodeId
            receipt.unitName = receiptDetails.unit.name

            // UnitType constants in declaration order
            receipt.powerType = when (receiptDetails.unit.powerType.ordinal) {
                // Ordinal 0 gives AC and 1 gives DC; any other ordinal throws unwrapped.
                0 -> CurrentType.AC
                1 -> CurrentType.DC
                else -> throw NoWhenBranchMatchedException()
            }

            // toInt drops any fraction, e.g. 7.4 becomes 7; a null plug or descriptor raises
            // NullPointerException here.
            receipt.maxPower = receiptDetails.unit.plug.descriptor.max.toInt()
            receipt.plugType = VehicleConverter.getInstance().toConnector(receiptDetails.unit.plug?.plugType)

            return receipt
        } catch (e: NullPointerException) {
            // The original NullPointerException is kept as the cause.
            throw IllegalServerResponseException(e)
        }
    }
}
