package app.wifisetup.ble;

public final class DeviceStateMapper implements i.c.f0.o_2 {
    public static final DeviceStateMapper INSTANCE = new DeviceStateMapper();

    // Only the state mapped to case 1 passes; every other state becomes an error.
    @Override
    public final Object apply(Object obj) {
        c.n.a.d0.a bleClientState = (c.n.a.d0.a) obj;
        // Goes through the WhenMappings table, so the enum order itself does not decide which
        // state passes.
        switch (BleWifiConnector.WhenMappings.CLIENT_STATE[bleClientState.ordinal()]) {
            case 1:
                return i.c.m_2.just(bleClientState);
            default:
                // This bare Exception has no message, so getLocalizedMessage() returns null.
                return i.c.m_2.error(new Exception());
        }
    }
}
