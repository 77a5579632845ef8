/*
 * Routes a finished details load to the view: the loaded DeviceInfo fills the form, and an error
 * opens the dialog that closes the screen. Results that arrive after the view was dropped are
 * ignored.
 */
package app.ui.wiring.details;

import app.box.cache.DeviceInfo;
import app.device.add.AsyncResult;

public class DetailsLoadCallback implements AsyncResult.ResultCallback<DeviceInfo> {

    public final BaseDetailsPresenter presenter;

    public DetailsLoadCallback(BaseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(AsyncResult<DeviceInfo> result) {
        if (result.getError() == null) {
            if (presenter.view != null) {
                presenter.view.showDetails(result.getResult());
            }
        } else if (presenter.view != null) {
            presenter.view.showLoadError(result.getError());
        }
    }

}
