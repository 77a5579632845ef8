/*
 * Gives each Connection.Listener callback it overrides an empty body, so a subclass can override
 * only the events it cares about and leave the rest as no-ops.
 */
package app.box.cache;

public class ChargerListenerAdapter implements Connection.Listener {
    @Override
    public void onConnected(Connection connection) {

    }

    @Override
    public void onDisconnected(Connection connection) {

    }

    @Override
    public void onFailure(Connection connection, Exception ex) {

    }

    /**
     * Unlike the other callbacks, this one receives a MisaRelDevice and an int rather than a
     * Connection.
     */
    @Override
    public void onProgress(MisaRelDevice device, int i) {

    }
    @Override
    public void onSettingsUpdated(Connection connection, ChargeSchedule chargeSchedule) {

    }

    @Override
    public void onConnectionChanged(Connection connection, Connection.ConnectionState connectionState) {

    }

    @Override
    public void onStatusChanged(Connection connection, ChargerStatus chargerStatus) {

    }

    @Override
    public void onChargeChanged(Connection connection, DeviceInfo deviceInfo) {

    }
}
