/*
 * Presenter contract for the card list, with one load method that takes a search string.
 */
package app.rfid.list;

import mvp.base.Presenter;

public interface RfidListPresenter extends Presenter<RfidListView> {

    void loadCards(String search);

}
