/*
 * Presenter variant that sets up the amps picker when asked and, when a load starts, shows the
 * progress section instead of hiding it. Everything else comes from BaseDetailsPresenter.
 */
package app.ui.wiring.details;

import android.content.Context;

import app.core.CarsProvider;
import app.box.cache.Connection;
import app.ownership.pin.OwnershipPairing;

public class DetailsPresenter extends BaseDetailsPresenter {

    public DetailsPresenter(Connection device, CarsProvider connectionsProvider, OwnershipPairing pairing, Context ctx) {
        super(device, connectionsProvider, pairing, ctx);
    }

    @Override
    public void onAmpsPickerReady() {
        if (view != null) {
            view.setupAmpsPicker();
        }
    }

    @Override
    public void onLoadStarted() {
        if (view != null) {
            view.showProgress();
        }
    }
}
