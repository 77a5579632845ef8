/*
 * Chooses the details presenter for the device settings screen. An online device gets the fuller
 * DetailsPresenter, and a null or offline device gets the plain BaseDetailsPresenter. Both receive
 * the same device, box list source, ownership pairing helper and activity, so callers only handle
 * the BaseDetailsPresenter type.
 */
package app.drasatra.add.contract;

import app.core.CarsProvider;
import app.box.cache.BoxManager;
import app.box.cache.Connection;
import app.ownership.pin.OwnershipPairing;
import app.ui.wiring.details.BaseDetailsPresenter;
import app.ui.wiring.details.DetailsPresenter;

import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class that assists in the creation of consistently named {@link
 * BaseDetailsPresenter} instances.
 */
public final class DeviceSettingsPresenterFactory
    implements Factory<BaseDetailsPresenter> {
    public final Provider<Connection> deviceProvider;

    public final Provider<BoxManager> deviceManagerProvider;

    public final Provider<JNDeviceSettingsActivity>
            activityProvider;

    public DeviceSettingsPresenterFactory(Provider<Connection> deviceProvider,
                                          Provider<BoxManager> deviceManagerProvider, Provider<JNDeviceSettingsActivity>
                                                  activityProvider) {
        this.deviceProvider = deviceProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public BaseDetailsPresenter get() {
        Connection device = deviceProvider.get();
        BoxManager deviceManager = deviceManagerProvider.get();
        JNDeviceSettingsActivity activity = activityProvider.get();

        // The lambda calls getBoxes each time it is asked, so the presenter sees the manager's box
        // list at that moment rather than a list taken while the presenter is built.
        CarsProvider carProvider = () -> deviceManager.getBoxes();
        OwnershipPairing pairing = new OwnershipPairing(activity, device);

        // The null check comes first, so isOnline is never called on a missing device. The online
        // check runs once, at build time, and this factory never revisits the choice.
        BaseDetailsPresenter presenter = (device != null && device.isOnline())
                ? new DetailsPresenter(device, carProvider,
                pairing, activity)
                : new BaseDetailsPresenter(device,
                carProvider, pairing, activity);

        return presenter;
    }
}
