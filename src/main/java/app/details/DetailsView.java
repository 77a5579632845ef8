/*
 * Operations the details presenter offers the screen. Listeners in this package call
 * requestReload, setMaxAmps, releaseTouch, confirmRemove and confirmDisable.
 */
package app.details;

import android.view.Menu;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.core.PresenterView;

public interface DetailsView extends PresenterView {
    boolean createOptionsMenu(Menu menu);

    void dismissWarning();

    void releaseTouch();

    void requestReload();

    void scheduleUpdate();

    void setMaxAmps(String amps);

    void showDetails(Connection cxn, DeviceInfo device);

    void showProgress();

    public void start();

    public void confirmDisable(String disableValue);

    /**
     * Receives the string stored in ConfirmActionListener.
     */
    public void confirmRemove(String deviceId);
}
