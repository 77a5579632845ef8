package app.wifi.hiddenssid;

import h.c.c_2;

public final class SetupFragmentFactory implements c_2 {

    public static final class InstanceHolder {
        public static final SetupFragmentFactory INSTANCE = new SetupFragmentFactory();
    }

    /**
     * Returns a new presenter on every call. INSTANCE is created only when the holder class is
     * first used.
     */
    @Override
    public Object get() {
        return new HiddenSsidPresenterImpl();
    }
}
