/*
 * View contract the details presenter drives: render a card and close the screen.
 */
package app.rfid.details;

import c.a.d.f0.session.Session;
import mvp.base.BaseView;

public interface RfidDetailsView extends BaseView {

    void showCard(Session card);

    void close();

}
