package app.setup.manual;

import h.c.c_2;

public final class NavFragmentFactory implements c_2 {

    public static final class InstanceHolder {
        public static final NavFragmentFactory INSTANCE = new NavFragmentFactory();
    }

    /**
     * Each call builds a separate presenter; no instance is shared between callers.
     */
    @Override
    public Object get() {
        return new ManualSetupPresenterImpl();
    }
}
