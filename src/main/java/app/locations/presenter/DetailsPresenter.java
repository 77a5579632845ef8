package app.locations.presenter;

import mvp.base.Presenter;

/**
 * Contract between View and Presenter.
 */
public interface DetailsPresenter
    extends Presenter<DetailsView> {

    void loadLocation();

    /**
     * Invoked by QrCodeClickListener when the QR code button is tapped.
     */
    void onScanRequested();

}
