package app.wifisetup.ble;

import java.util.concurrent.TimeUnit;

public final class DelayTransformer implements c.n.a.g0.c_2 {
    public static final DelayTransformer INSTANCE = new DelayTransformer();

    @Override
    public final i.c.r apply(i.c.m_2 upstream) {
        // Shifts each emission by 500 ms before it reaches downstream.
        return upstream.delay(500L, TimeUnit.MILLISECONDS);
    }
}
