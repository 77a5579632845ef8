/*
 * Presenter contract for the details screen: show the card it holds and save it.
 */
package app.rfid.details;

import mvp.base.Presenter;

public interface RfidDetailsPresenter extends Presenter<RfidDetailsView> {

    void showCard();

    void saveCard();

}
