package app.charging.start

import app.charger.ChargerSummary
import app.device.state.DeviceModel
import app.device.state.DeviceModelSource
import dagger.internal.Factory
import javax.inject.Provider

class DeviceModelInfoFactory(private val deviceModelProvider: Provider<ChargerSummary>) : Factory<DeviceModelSource> {
    private var instance: DeviceModelSource? = null
    override fun get(): DeviceModelSource {
        val chargerSummary = deviceModelProvider.get()
        // Only the first call on this factory (one per start-charging screen) builds a
        // DeviceModel. Later calls return that same instance and ignore the charger they are given.
        if(instance == null){
            instance = DeviceModel(chargerSummary)
        }
        return instance as DeviceModelSource
    }
}
