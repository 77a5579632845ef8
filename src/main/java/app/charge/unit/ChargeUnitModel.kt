/*
 * Groups the charging unit and unit list, a context, settings, a status binding, two detail
 * presenters, an upload listener and an action bar as constructor properties. It has no logic, and
 * only actionButtonListener cannot be reassigned.
 */
package app.charge.unit

import android.content.Context
import androidx.appcompat.app.ActionBar
import app.device.model.ChargingUnit
import app.details.di.DeviceDetailsPresenter
import app.enterprise.common.FileUploadViewListener
import app.settings2.DeviceSettings
import app.ui.binding.DeviceStatusBinding

class ChargeUnitModel(
        @JvmField var unitV2: ChargingUnit,
        var context: Context,
        var unitSettings: DeviceStatusBinding?,
        @JvmField var userDataRepository: DeviceSettings,
        var units: List<ChargingUnit>,
        var listener: DeviceDetailsPresenter?,
        val actionButtonListener: DeviceDetailsPresenter,
        var stateHolder: FileUploadViewListener?,
        var callbacks: ActionBar?)
