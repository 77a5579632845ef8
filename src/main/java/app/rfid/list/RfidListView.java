/*
 * View contract for the list: receive the fetched cards, which may be empty or null.
 */
package app.rfid.list;

import java.util.List;

import c.a.d.f0.session.Session;
import mvp.base.BaseView;

public interface RfidListView extends BaseView {

    void showCards(List<Session> cards);

}
